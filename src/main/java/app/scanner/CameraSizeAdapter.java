/*
 * Wraps an Android camera size so it can be used through the ISize interface, reading width and
 * height from the wrapped object on each call instead of copying them.
 */
package app.scanner;

import android.hardware.Camera;

import com.velmelia.camera.ICameraObject;

/**
 * Adapts a {@link Camera.Size} to {@link ICameraObject.ISize}.
 */
public class CameraSizeAdapter implements ICameraObject.ISize {
    public Camera.Size size;

    public CameraSizeAdapter(Camera.Size size) {
        this.size = size;
    }

    public int getWidth() {
        return size.width;
    }

    public int getHeight() {
        return size.height;
    }

    /**
     * Returns the squared diagonal, width² + height², without a square root; for 640 by 480 that
     * is 409600 + 230400 = 640000.
     */
    public int D2() {
        return size.width*size.width + size.height*size.height;
    }

    /**
     * Builds the text as width, then a separator decoded at run time from seed-derived shift and
     * step values, then height.
     */
    public String toString() {
        short shift = (short)(XorKeyD.getSeedInt() ^ 0x45a1);
        short step = (short)(XorKeyD.getSeedInt() ^ 0x3b4a);
        return this.size.width + ScannerHelpers.decodeAddDifference("?", shift, step) + this.size.height;
    }
}
