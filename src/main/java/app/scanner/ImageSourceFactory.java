package app.scanner;

import android.graphics.Bitmap;

import java.io.IOException;

public class ImageSourceFactory {
    public static Sized fromString(final String pspect) throws IOException {
        return new BitmapImage(pspect);
    }

    public static Sized fromBitmap(final Bitmap bitmap) throws IOException {
        return new BitmapImage(bitmap);
    }
}
