/*
 * Wraps either a file path or an Android Bitmap in a new BitmapImage and returns it as a Sized.
 */
package app.scanner;

import android.graphics.Bitmap;

import java.io.IOException;

public class ImageSourceFactory {
    public static Sized fromString(final String filePath) throws IOException {
        return new BitmapImage(filePath);
    }

    public static Sized fromBitmap(final Bitmap bitmap) throws IOException {
        return new BitmapImage(bitmap);
    }
}
