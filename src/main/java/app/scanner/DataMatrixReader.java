package app.scanner;

import java.util.Hashtable;

/**
 * Reads Data Matrix codes by handing the image to the served zxing Data Matrix reader.
 */
public final class DataMatrixReader implements BarcodeReader2 {
    public final com.google.zxing.datamatrix.DataMatrixReader reader = new com.google.zxing.datamatrix.DataMatrixReader();

    @Override
    public Payload decode(BitmapWrapper image) throws NoMatchException, Singleton, SharedInstance {
        return decodeWithHints(image, null);
    }

    @Override
    public Payload decodeWithHints(BitmapWrapper image, Hashtable hints) throws NoMatchException, Singleton, SharedInstance {
        return OneDReader.decodeWith(reader, image, hints);
    }

    @Override
    public void reset() {
        reader.reset();
    }
}
