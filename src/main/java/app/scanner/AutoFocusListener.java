package app.scanner;

import android.hardware.Camera;

public class AutoFocusListener implements Camera.AutoFocusCallback{

    public final ScannerView mScannerView;

    public AutoFocusListener(ScannerView aScannerView) {
        mScannerView = aScannerView;
    }

    @Override
    public void onAutoFocus(boolean aIsSuccess, Camera aCamera) {
    }
}
