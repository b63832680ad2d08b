package app.scanner;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * A printer's graphics (ImageDrawer) over its ChannelHolder: stores or prints a bitmap, prints an image file at a
 * place and size, or at a place.
 */
public class ImageWriterAdapter implements ImageDrawer {
    public final ChannelHolder host;

    public ImageWriterAdapter(ChannelHolder host) {
        this.host = host;
    }

    @Override
    public void drawImage(String src, Bitmap image, int x, int y) throws ConfigException3, ScanException4 {
        try {
            host.setSymbolParams(src, ImageSourceFactory.fromBitmap(image), x, y);
        } catch (ReaderException | IOException e) {
            throw new ConfigException3(e.getMessage());
        } catch (ConfigException7 e) {
            throw new ScanException4(e.getMessage());
        }
    }

    @Override
    public void drawText(String text, int startX, int startY, int width, int height, boolean bold) throws ConfigException3 {
        try {
            host.configureSymbology(text, startX, startY, width, height, bold);
        } catch (ReaderException | IOException e) {
            throw new ConfigException3(e.getMessage());
        }
    }

    @Override
    public void drawString(String text, int startX, int startY) throws ConfigException3 {
        try {
            host.setSymbolLimit(text, startX, startY);
        } catch (ReaderException | IOException e) {
            throw new ConfigException3(e.getMessage());
        }
    }

    @Override
    public void drawBitmapRegion(Bitmap image, int width, int height, int startX, int startY, boolean addTag) throws ConfigException3 {
        try {
            host.applySymbolParams(ImageSourceFactory.fromBitmap(image), width, height, startX, startY, addTag);
        } catch (ReaderException | IOException e) {
            throw new ConfigException3(e.getMessage());
        }
    }
}
