package app.scanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.velmelia.camera.CameraFactorySingleton;
import com.velmelia.camera.ICameraObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * One camera (by the index in its id): opens it on first use, shows its preview in a surface and takes a picture
 * after focusing (AutoFocusHandler2 then PictureCallback). A page's takePicture keeps its params and callback on the
 * camera host (Session2) and starts CameraActivity for a result, which the host hands back to the page.
 */
@SuppressWarnings("deprecation")
public class CameraManager2 implements ICameraObject {

    public final String id;
    public final int index;
    public Camera camera;
    public int rotation;
    public boolean capturing;

    public CameraManager2(String id) {
        this.id = id;
        this.index = FallbackCameraSingleton.parseCameraIndex(id);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Camera getCameraInstance() {
        if (camera == null) {
            camera = index < Camera.getNumberOfCameras() ? Camera.open(index) : Camera.open();
        }
        return camera;
    }

    public Camera getCamera() {
        return getCameraInstance();
    }

    @Override
    public void startPreview(SurfaceHolder holder) {
        Camera c = getCameraInstance();
        try {
            c.setPreviewDisplay(holder);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        c.startPreview();
    }

    @Override
    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public ISize setPreviewSize(int width, int height) {
        Camera c = getCameraInstance();
        Camera.Parameters parameters = c.getParameters();
        Point size = CameraConfig.findPreviewSize(parameters, new Point(width, height));
        parameters.setPreviewSize(size.x, size.y);
        c.setParameters(parameters);
        return new CameraSize(size.x, size.y);
    }

    @Override
    public void setDisplayOrientation(int rotation) {
        getCameraInstance().setDisplayOrientation(rotation);
    }

    @Override
    public void setFocus(Activity activity) {
        Camera c = getCameraInstance();
        Camera.Parameters parameters = c.getParameters();
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            c.setParameters(parameters);
        }
    }

    @Override
    public void doTakePicture(Activity activity, int rotation) {
        this.rotation = rotation;
        getCameraInstance().autoFocus(new AutoFocusHandler2(this, activity));
    }

    @Override
    public void takePicture(Map<String, String> propertyMap, IMethodResult result) {
        Session2 host = ((CameraFactory) CameraFactorySingleton.getInstance()).getHost();
        host.params = propertyMap;
        host.callback = result;
        RhodesActivity activity = RhodesActivity.safeGetInstance();
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(ApkIntegrityChecker.decodeCipher("", (short) (2457 ^ PcgRandom.getSalt())), id);
        activity.startActivityForResult(intent, index);
    }

    // the picture is taken turned as the screen was
    public void prepareCapture() {
        capturing = true;
        Camera c = getCameraInstance();
        Camera.Parameters parameters = c.getParameters();
        parameters.setRotation(rotation);
        c.setParameters(parameters);
    }

    public void releaseCapture() {
        capturing = false;
    }
}
