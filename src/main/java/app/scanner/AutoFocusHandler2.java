/*
 * Once auto-focus finishes, this callback asks the camera manager to prepare a capture, takes a
 * picture whose JPEG data goes to a new PictureCallback, and then releases the capture.
 */
package app.scanner;

import android.app.Activity;
import android.hardware.Camera;

/**
 * Handles the result of the auto-focus operations
 *
 */
public class AutoFocusHandler2 implements Camera.AutoFocusCallback {

    public final CameraManager2 manager;
    public final Activity activity;

    public AutoFocusHandler2(CameraManager2 cameraManager, Activity activity) {
        this.manager = cameraManager;
        this.activity = activity;
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public void onAutoFocus(final boolean success, final Camera camera) {
        // This runs whether or not focusing succeeded. The picture is taken with the manager's
        // camera, not with the camera passed to this callback.
        manager.prepareCapture();
        Camera realCamera = manager.getCamera();
        realCamera.takePicture(null, null, new PictureCallback(manager, activity));
        manager.releaseCapture();
    }

}
