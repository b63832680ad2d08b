package app.scanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * The camera scan screen: the camera preview under the viewfinder. Once the preview surface
 * exists it opens the camera (CameraManager) and starts a ScanHandler, which has the preview
 * frames decoded; a decoded barcode ends the screen with its text (Intent.EXTRA_TEXT) as the result.
 */
public class ScanActivity extends Activity implements ClickAction, SurfaceHolder.Callback {
    public static final String TAG = ScanActivity.class.getSimpleName();

    public ViewfinderView viewfinder;
    public ScanHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraManager.init(getApplication());
        SurfaceView preview = new SurfaceView(this);
        viewfinder = new ViewfinderView(this, null);
        FrameLayout layout = new FrameLayout(this);
        layout.addView(preview);
        layout.addView(viewfinder);
        setContentView(layout);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            CameraManager.getInstance().openCamera(holder, -1);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, String.valueOf(e));
            finish();
            return;
        }
        handler = new ScanHandler(this, null, null);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // the preview size is the one CameraConfig chose when the camera opened
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (handler != null) {
            handler.shutdown();
            handler = null;
        }
        CameraManager.getInstance().closeCamera();
    }

    public ViewfinderView getEventTarget() {
        return viewfinder;
    }

    public void showViewfinder() {
        viewfinder.clearResultBitmap();
    }

    public void onDecoded(Payload result, Bitmap barcode) {
        viewfinder.setResultBitmap(barcode);
        setResult(RESULT_OK, new Intent().putExtra(Intent.EXTRA_TEXT, result.getName()));
        finish();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /** A click on the screen ends the scan without a result. */
    @Override
    public void perform() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
