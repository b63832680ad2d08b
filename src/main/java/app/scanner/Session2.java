package app.scanner;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.velmelia.camera.CameraFactorySingleton;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The camera module's host: a Rho listener that registers the camera factory and hands the result of a
 * picture taken in another activity to the page (IntentTask). The camera object that starts the activity
 * sets the call's params and its callback; the picture callback sets the picture's uri, width and height.
 */
public class Session2 extends AbstractRhoListener {

    public static final String TAG = Session2.class.getSimpleName();

    public static int statusCode;
    public static int errorCode;

    public Map<String, String> params = new HashMap<String, String>();
    public IMethodResult callback;
    public Uri pictureUri;

    public static String getTag() {
        return TAG;
    }

    public static int getStatusCode() {
        return statusCode;
    }

    public static int getErrorCode() {
        return errorCode;
    }

    public static Uri currentUrl(Session2 session) {
        return session.pictureUri;
    }

    // the picture as a data uri
    public static String describe(Session2 session) {
        try {
            InputStream in = new FileInputStream(session.pictureUri.getPath());
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return "";
        }
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void flush() {
        callback = null;
        params = new HashMap<String, String>();
        pictureUri = null;
        statusCode = 0;
        errorCode = 0;
    }

    @Override
    public void onCreateApplication(IRhoExtManager manager) {
        CameraFactorySingleton.setInstance(new CameraFactory(this));
    }

    @Override
    public void onActivityResult(RhodesActivity activity, int requestCode, int resultCode, Intent intent) {
        if (callback == null) {
            return;
        }
        new IntentTask(this, callback, new HashMap<String, Object>(), intent, resultCode).execute();
    }
}
