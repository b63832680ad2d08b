/*
 * Drives a camera preview inside a SurfaceView. attach stores the camera object and context and
 * registers this object as the holder's callback. The system then calls surfaceCreated, which
 * starts the preview, sets the display orientation, asks the camera for a preview size near the
 * surface size, centres the view with margins that keep the preview's aspect ratio, and after a
 * short wait starts autofocus. surfaceDestroyed and release stop the preview, and release also
 * drops the camera object. Log text is built at run time by mapping inline strings through
 * CharTable with keys derived from seed values.
 */
package app.scanner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.velmelia.camera.ICameraObject;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;

@SuppressWarnings("deprecation")
public class CameraPreview implements SurfaceHolder.Callback {
    public static final String TAG = CameraPreview.class.getSimpleName();

    /**
     * Set by attach only when a camera is given; it is the holder whose surface events arrive
     * here.
     */
    public SurfaceHolder surfaceHolder;
    /**
     * Null until attach gets a camera, and null again after release; both surface callbacks read
     * it.
     */
    public ICameraObject cameraObject;
    /**
     * Passed to Camera.getCameraInfo to learn the sensor's mounting angle and facing.
     */
    public int cameraId;
    /**
     * Must be an Activity, since surfaceCreated casts it to reach the window manager.
     */
    public Context context;
    public SurfaceView surfaceView;

    public CameraPreview(SurfaceView surfaceView, int cameraId) {
        Logger.T(TAG, ScannerHelpers.decodeXorIndex("", (short) (ScrambledRandom.getSeedInt() ^ 0x6d3b)));
        this.cameraId = cameraId;
        this.surfaceView = surfaceView;
    }

    public void attach(ICameraObject camera, Context ctx) {
        // Each value the reader yields is found in its CharTable and replaced by the entry whose
        // index is shifted back by three times the key plus the value's position, so the output
        // depends on the seed as well as on the text; the same pattern, with other key formulas,
        // recurs throughout this class.
        short key = (short) (SeedSource.getSeedInt() ^ 0x3897);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            CharTable table = CharTable.of(cp);
            codes[count] = table.charAt(table.indexOf(cp) - (key + key + key + count));
            count++;
        }
        Logger.T(TAG, new String(codes, 0, count));
        this.context = ctx;
        // With a camera, the holder is wired up and the method returns early; without one, only
        // the context is stored and an error is logged, and this call registers no surface
        // callback.
        if (camera != null) {
            this.cameraObject = camera;
            this.surfaceHolder = this.surfaceView.getHolder();
            this.surfaceHolder.addCallback(this);
            this.surfaceHolder.setSizeFromLayout();
            // 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS, the type older Android versions need
            // for a surface that receives camera preview frames.
            this.surfaceHolder.setType(3);
            return;
        }
        String TAG2 = TAG;
        short key1 = (short) (SeedProvider.getSeedInt() ^ 0x1304);
        short key2 = (short) (SeedProvider.getSeedInt() ^ 0x6071);
        int[] errorCodes = new int["".length()];
        CodePointReader errorReader = new CodePointReader("");
        int errorCount = 0;
        while (errorReader.hasNext()) {
            int cp = errorReader.next();
            CharTable table = CharTable.of(cp);
            errorCodes[errorCount] = table.charAt(key1 + errorCount + table.indexOf(cp) + key2);
            errorCount++;
        }
        Logger.E(TAG2, new String(errorCodes, 0, errorCount));
    }

    public void release() {
        Logger.T(TAG, TextDecoder.decodePair("", (short) (SeedHolder.getSeedInt() ^ 0xffffb110), (short) (SeedHolder.getSeedInt() ^ 0xffffb5c7)));
        // Stopping and then nulling the camera object makes a second release, or a later
        // surfaceDestroyed, skip stopPreview.
        if (this.cameraObject != null) {
            this.cameraObject.stopPreview();
            this.cameraObject = null;
        } else {
            Logger.T(TAG, MessageDecoder.unmask("", (short) (SeedHolder.getSeedInt() ^ 0xffffff81)));
        }
    }

    // Logs the given sizes and rotation, then picks a string by the frame's shape and rotation.
    public static String buildDebugMessage(int width, int height, int rotation) {
        String TAG2 = TAG;
        StringBuilder a = new StringBuilder();
        short key = (short) (SeedHolder.getSeedInt() ^ 0xffffdb1f);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            CharTable table = CharTable.of(cp);
            codes[count] = table.charAt(key + key + key + count + table.indexOf(cp));
            count++;
        }
        Logger.I(TAG2, a.append(new String(codes, 0, count)).append(width).toString());
        String TAG3 = TAG;
        StringBuilder a2 = new StringBuilder();
        short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x25ef);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int cp = reader2.next();
            CharTable table = CharTable.of(cp);
            int index = table.indexOf(cp);
            short[] keys = XorKeys.TABLE;
            codes2[count2] = table.charAt(index - (keys[count2 % keys.length] ^ key2 + count2));
            count2++;
        }
        Logger.I(TAG3, a2.append(new String(codes2, 0, count2)).append(height).toString());
        String TAG4 = TAG;
        StringBuilder a3 = new StringBuilder();
        short key3 = (short) (SeedTable.getSeedInt() ^ 0x79d2);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int count3 = 0;
        while (reader3.hasNext()) {
            int cp = reader3.next();
            CharTable table = CharTable.of(cp);
            codes3[count3] = table.charAt(key3 + count3 + table.indexOf(cp));
            count3++;
        }
        Logger.I(TAG4, a3.append(new String(codes3, 0, count3)).append(rotation).toString());
        short key4 = (short) (SeedSource.getSeedInt() ^ 0x4a66);
        int[] codes4 = new int["".length()];
        CodePointReader reader4 = new CodePointReader("");
        int count4 = 0;
        while (reader4.hasNext()) {
            int cp = reader4.next();
            CharTable table = CharTable.of(cp);
            codes4[count4] = table.charAt(key4 + key4 + count4 + table.indexOf(cp));
            count4++;
        }
        new String(codes4, 0, count4);
        String result;
        // Four cases follow: width greater than height or not, crossed with rotation 0 or 2
        // (Surface.ROTATION_0 and ROTATION_180, the natural and upside-down positions) or any
        // other rotation. For example, width 1920, height 1080 and rotation 1 take the first
        // branch, which logs one decoded line and returns another.
        if (width > height) {
            if (rotation != 0 && rotation != 2) {
                short key5 = (short) (SeedValue.getSeedInt() ^ 0x399d);
                int[] codes5 = new int["".length()];
                CodePointReader reader5 = new CodePointReader("");
                int count5 = 0;
                while (reader5.hasNext()) {
                    int cp = reader5.next();
                    CharTable table = CharTable.of(cp);
                    codes5[count5] = table.charAt(table.indexOf(cp) - (key5 + count5));
                    count5++;
                }
                Logger.I(TAG, new String(codes5, 0, count5));
                result = ScannerHelpers.decodeWithOffset("", (short) (SeedStore.getSeedInt() ^ 0xffffbd9b), (short) (SeedStore.getSeedInt() ^ 0xffffde8b));
            } else {
                Logger.I(TAG, LogDecoder.restore("", (short) (SeedHolder.getSeedInt() ^ 0xffffde95)));
                short key5 = (short) (ScrambledRandom.getSeedInt() ^ 0x61dc);
                short key6 = (short) (ScrambledRandom.getSeedInt() ^ 0x330d);
                int[] codes5 = new int["".length()];
                CodePointReader reader5 = new CodePointReader("");
                int count5 = 0;
                while (reader5.hasNext()) {
                    int cp = reader5.next();
                    CharTable table = CharTable.of(cp);
                    codes5[count5] = table.charAt(table.indexOf(cp) - (key5 + count5) - key6);
                    count5++;
                }
                result = new String(codes5, 0, count5);
            }
        } else if (rotation != 0 && rotation != 2) {
            short key5 = (short) (SeedValue.getSeedInt() ^ 0x5a85);
            short key6 = (short) (SeedValue.getSeedInt() ^ 0x1747);
            int[] codes5 = new int["".length()];
            CodePointReader reader5 = new CodePointReader("");
            int count5 = 0;
            while (reader5.hasNext()) {
                int cp = reader5.next();
                CharTable table = CharTable.of(cp);
                codes5[count5] = table.charAt(table.indexOf(cp) - (count5 * key6 ^ key5));
                count5++;
            }
            Logger.I(TAG, new String(codes5, 0, count5));
            short key7 = (short) (ScrambledRandom.getSeedInt() ^ 0x4324);
            short key8 = (short) (ScrambledRandom.getSeedInt() ^ 0x1f67);
            int[] codes6 = new int["".length()];
            CodePointReader reader6 = new CodePointReader("");
            int count6 = 0;
            while (reader6.hasNext()) {
                int cp = reader6.next();
                CharTable table = CharTable.of(cp);
                codes6[count6] = table.charAt(table.indexOf(cp) - (key7 + count6) + key8);
                count6++;
            }
            result = new String(codes6, 0, count6);
        } else {
            short key5 = (short) (SeedHolder.getSeedInt() ^ 0xffff9898);
            short key6 = (short) (SeedHolder.getSeedInt() ^ 0xfffff079);
            int[] codes5 = new int["".length()];
            CodePointReader reader5 = new CodePointReader("");
            int count5 = 0;
            while (reader5.hasNext()) {
                int cp = reader5.next();
                CharTable table = CharTable.of(cp);
                int index = table.indexOf(cp);
                short[] keys = XorKeys.TABLE;
                codes5[count5] = table.charAt(index - (keys[count5 % keys.length] ^ count5 * key6 + key5));
                count5++;
            }
            Logger.I(TAG, new String(codes5, 0, count5));
            result = LogDecoder.unshift("", (short) (SeedValue.getSeedInt() ^ 0x4346));
        }
        return result;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The code treats rect.right and rect.bottom as the surface width and height in pixels.
        Rect rect = holder.getSurfaceFrame();
        Logger.T(TAG, ScannerHelpers.decodeWithStep("", (short) (ScrambledRandom.getSeedInt() ^ 0x6f72), (short) (ScrambledRandom.getSeedInt() ^ 0x4939)) + rect.right + ScannerHelpers.decodeXorIndex("", (short) (SeedStore.getSeedInt() ^ 0xffffdcbb)) + rect.bottom);
        try {
            // Only a RuntimeException from startPreview is caught and ignored, so orientation and
            // sizing still run if the preview fails to start.
            if (this.cameraObject != null) {
                this.cameraObject.startPreview(holder);
            }
        } catch (RuntimeException e) {
        }
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getRotation();
        applyDisplayOrientation(RhodesActivity.safeGetInstance());
        // setPreviewSize returns the size the camera chose for the requested surface dimensions;
        // that size's aspect ratio, not the surface's, decides the margins.
        ICameraObject.ISize pictureSize = this.cameraObject.setPreviewSize(rect.right, rect.bottom);
        double aspectScreen = ((double) pictureSize.getWidth()) / ((double) pictureSize.getHeight());
        // A positive delta means the preview is wider than the surface, so the vertical margins
        // are computed; otherwise the horizontal ones are. For a 1080x1920 surface and a 1920x1080
        // preview, aspectScreen is about 1.778 and delta about 1.215, giving offsetY (1920 - 1080
        // / 1.778) / 2, about 656. For a 480x960 preview on the same surface, delta is -0.0625 and
        // offsetX is (1080 - 1920 * 0.5) / 2 = 60.
        double aspectDelta = aspectScreen - ((double) rect.right) / ((double) rect.bottom);
        // The axis that is not computed keeps -4 for both of its margins.
        int offsetX = -4;
        int offsetY = -4;
        if (aspectDelta > 0.0d) {
            offsetY = (int) ((rect.bottom - ((double) rect.right) / aspectScreen) / 2.0d);
        } else if (aspectDelta < 1.0d) {
            offsetX = (int) ((rect.right - ((double) rect.bottom) * aspectScreen) / 2.0d);
        }
        // The cast assumes the SurfaceView sits in a FrameLayout; equal margins on opposite sides
        // centre the preview.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.surfaceView.getLayoutParams();
        layoutParams.leftMargin = offsetX;
        layoutParams.rightMargin = offsetX;
        layoutParams.topMargin = offsetY;
        layoutParams.bottomMargin = offsetY;
        this.surfaceView.setLayoutParams(layoutParams);
        this.surfaceView.requestLayout();
        try {
            // Waits 500 ms before asking for focus, on whatever thread delivered surfaceCreated;
            // an interrupt skips the focus request and is logged.
            Thread.sleep(500);
            Logger.T(TAG, TextDecoder.decodeSingle("", (short) (SeedValue.getSeedInt() ^ 0xe0)));
            // getCameraInstance gives the underlying Camera; a RuntimeException from it or from
            // autoFocus is logged with the exception appended.
            this.cameraObject.getCameraInstance().autoFocus(new AutoFocusListener2(this));
        } catch (RuntimeException e2) {
            String TAG2 = TAG;
            StringBuilder a = new StringBuilder();
            short key = (short) (SeedStore.getSeedInt() ^ 0xffffde8c);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharTable table = CharTable.of(cp);
                int index = table.indexOf(cp);
                short[] keys = XorKeys.TABLE;
                codes[count] = table.charAt(index - (keys[count % keys.length] ^ key + count));
                count++;
            }
            Logger.T(TAG2, a.append(new String(codes, 0, count)).append(e2).toString());
        } catch (InterruptedException e3) {
            Logger.T(TAG, MessageDecoder.unscramble("", (short) (SeedValue.getSeedInt() ^ 0x1ae4)) + e3);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.T(TAG, LogDecoder.unwrap("", (short) (SeedStore.getSeedInt() ^ 0xfffff49e)));
        // Stops the preview when the surface goes away but keeps cameraObject, so a later
        // surfaceCreated can start it again.
        if (this.cameraObject != null) {
            this.cameraObject.stopPreview();
        }
    }

    /**
     * Size and format changes are ignored; margins are computed only once, in surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void applyDisplayOrientation(Activity activity) {
        int degrees;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, info);
        // Display rotation constants 0 to 3 map to 0, 90, 180 and 270 degrees; any other value
        // counts as 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        // A front-facing camera (facing == 1) is mirrored, so its angle is inverted.
        int result = info.facing == 1 ? (360 - (info.orientation + degrees) % 360) % 360 : ((info.orientation - degrees) + 360) % 360;
        // For a back camera mounted at 90 degrees with the display at rotation 1 (90), the result
        // is (90 - 90 + 360) % 360 = 0; for a front camera at 270 with rotation 0 it is (360 -
        // 270) % 360 = 90.
        this.cameraObject.setDisplayOrientation(result);
    }
}
