package app.scanner;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.velmelia.camera.CameraFactorySingleton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the JPEG that the camera took into the activity's files (under the name that the call's params give, else
 * a time stamp), hands its uri and size to the camera host (Session2) and ends the camera activity with the result.
 */
@SuppressWarnings("deprecation")
public class PictureCallback implements android.hardware.Camera.PictureCallback {

    public final CameraManager2 manager;
    public final Activity activity;
    public String fileName;

    public PictureCallback(CameraManager2 manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static void applyParam(PictureCallback callback, String fileName) {
        callback.fileName = fileName;
    }

    @Override
    public void onPictureTaken(byte[] data, android.hardware.Camera camera) {
        Session2 host = ((CameraFactory) CameraFactorySingleton.getInstance()).getHost();
        new ParamUpdateTask(this, host.getParams()).run();
        String name = fileName != null && fileName.length() > 0 ? fileName : String.valueOf(System.currentTimeMillis());
        File file = new File(activity.getFilesDir(), name.endsWith(".jpg") ? name : name + ".jpg");
        int result = Activity.RESULT_CANCELED;
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            host.pictureUri = Uri.fromFile(file);
            Session2.statusCode = bounds.outWidth;
            Session2.errorCode = bounds.outHeight;
            result = Activity.RESULT_OK;
        } catch (IOException e) {
            file.delete();
        }
        activity.setResult(result);
        activity.finish();
    }
}
