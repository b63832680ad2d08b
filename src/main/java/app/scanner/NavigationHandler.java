package app.scanner;

import android.media.MediaRecorder;

import com.velmelia.audiocapture.IAudioCapture;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The audio capture object: records the microphone into a file from start until stop (or until the recorder's
 * longest duration is reached, RecorderInfoListener) and hands the file to the page's callback. A navigation while
 * it records cancels it (NavigationExtension); the navigation of its own result is allowed.
 */
public class NavigationHandler implements IAudioCapture {

    public static final String TAG = NavigationHandler.class.getSimpleName();

    public final String id;
    public MediaRecorder recorder;
    public File file;
    public IMethodResult callback;
    public boolean navigationAllowed;

    public NavigationHandler(String id) {
        this.id = id;
        RhoExtManager.getInstance().registerExtension(TAG + id, new NavigationExtension(this));
    }

    @Override
    public String getId() {
        return id;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static boolean isNavigationAllowed(NavigationHandler handler) {
        return handler.navigationAllowed;
    }

    public static void setNavigationAllowed(NavigationHandler handler, boolean allowed) {
        handler.navigationAllowed = allowed;
    }

    // props: "fileName" (in the app's files, else a time stamp) and "maxDuration" (ms)
    @Override
    public void start(Map<String, String> props, IMethodResult result) {
        if (recorder != null) {
            return;
        }
        String name = props != null ? props.get("fileName") : null;
        file = new File(RhodesActivity.getContext().getFilesDir(),
                name != null && name.length() > 0 ? name : System.currentTimeMillis() + ".3gp");
        callback = result;
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getPath());
        String maxDuration = props != null ? props.get("maxDuration") : null;
        if (maxDuration != null) {
            recorder.setMaxDuration(Integer.parseInt(maxDuration));
        }
        recorder.setOnInfoListener(new RecorderInfoListener(this));
        recorder.setOnErrorListener(new RecorderErrorListener(this));
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            reportError(this, e.getMessage());
        }
    }

    @Override
    public void stop(IMethodResult result) {
        finish("ok", "fileName", file != null ? file.getPath() : null);
    }

    @Override
    public void cancel(IMethodResult result) {
        finish("cancel", null, null);
    }

    public static void reportError(NavigationHandler handler, String message) {
        Logger.E(TAG, message);
        handler.finish("error", "message", message);
    }

    private void finish(String status, String name, String value) {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            status = "error"; // nothing was recorded
            name = null;
        }
        recorder.release();
        recorder = null;
        if (!"ok".equals(status)) {
            file.delete();
        }
        IMethodResult result = callback;
        callback = null;
        if (result != null) {
            Map<String, Object> event = new HashMap<String, Object>();
            event.put("status", status);
            if (name != null) {
                event.put(name, value);
            }
            navigationAllowed = true;
            result.set(event);
        }
    }
}
