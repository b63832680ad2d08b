/*
 * Holds the CameraPreview it was built with and receives autofocus results from the camera, but
 * takes no action on them.
 */
package app.scanner;

import android.hardware.Camera;

public class AutoFocusListener implements Camera.AutoFocusCallback{

    public final CameraPreview mScannerView;

    public AutoFocusListener(CameraPreview aScannerView) {
        mScannerView = aScannerView;
    }

    /**
     * Both the success flag and the camera are ignored, so a failed focus triggers no retry.
     */
    @Override
    public void onAutoFocus(boolean aIsSuccess, Camera aCamera) {
    }
}
