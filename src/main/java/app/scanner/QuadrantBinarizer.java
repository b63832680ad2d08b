/*
 * Wraps another reader and tries it on five crops of the image in turn: the top-left, top-right,
 * bottom-left and bottom-right quarters, then a centred crop of quarter size. The first crop the
 * delegate decodes wins. A NoMatchException from one of the first four crops is swallowed, but the
 * last crop's exception reaches the caller. Other exception types from any crop propagate at once.
 */
package app.scanner;

import java.util.Hashtable;

public final class QuadrantBinarizer implements BarcodeReader2 {
    public final BarcodeReader2 delegate;

    public QuadrantBinarizer(BarcodeReader2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Payload decode(BitmapWrapper image) throws NoMatchException, Singleton, SharedInstance {
        return decodeWithHints(image, null);
    }

    @Override
    public Payload decodeWithHints(BitmapWrapper image, Hashtable hints) throws NoMatchException, Singleton, SharedInstance {
        int width = image.getWidth();
        int height = image.getHeight();
        // Integer division: for a 101 by 51 image each crop is 50 by 25, so the last column and
        // row of an odd-sized image lie in no corner crop.
        int quadWidth = width / 2;
        int quadHeight = height / 2;

        BitmapWrapper quadrant = image.crop(0, 0, quadWidth, quadHeight);
        try {
            return delegate.decodeWithHints(quadrant, hints);
        } catch (NoMatchException ignored) {
        }

        quadrant = image.crop(quadWidth, 0, quadWidth, quadHeight);
        try {
            return delegate.decodeWithHints(quadrant, hints);
        } catch (NoMatchException ignored) {
        }

        quadrant = image.crop(0, quadHeight, quadWidth, quadHeight);
        try {
            return delegate.decodeWithHints(quadrant, hints);
        } catch (NoMatchException ignored) {
        }

        quadrant = image.crop(quadWidth, quadHeight, quadWidth, quadHeight);
        try {
            return delegate.decodeWithHints(quadrant, hints);
        } catch (NoMatchException ignored) {
        }

        // The centred crop starts at a quarter of each dimension; for a 100 by 60 image it starts
        // at (25, 15) and is 50 by 30.
        quadrant = image.crop(quadWidth / 2, quadHeight / 2, quadWidth, quadHeight);
        return delegate.decodeWithHints(quadrant, hints);
    }

    @Override
    public void reset() {
        // Resetting is forwarded, since the wrapper keeps no state of its own.
        delegate.reset();
    }
}
