package app.scanner;

import java.io.IOException;

/**
 * The base of the printers' graphics senders: a label and a picture at an origin, and the scaling of a picture to
 * the size asked for (a side given as 0 or less follows the other one's ratio; both so, the picture keeps its size).
 * A printer (ForwardingScanner.symbolDecoder) prints a picture, from memory or a file, or stores it under a name.
 */
public abstract class PrinterCommandBase {

    public abstract void sendLabel(String lang, Sized params, int x, int y) throws ServiceException, ConfigException7;

    public abstract void writeGraphic(Sized params, int x, int y, int width, int height, boolean compression)
            throws ServiceException;

    public ByteSource scaleImage(int width, int height, ByteSource image) {
        if (width <= 0 && height <= 0) {
            return image;
        }
        if (width <= 0) {
            width = (int) ((long) image.getWidth() * height / Math.max(1, image.getHeight()));
        } else if (height <= 0) {
            height = (int) ((long) image.getHeight() * width / Math.max(1, image.getWidth()));
        }
        image.matches(width, height);
        return image;
    }

    // a picture in memory at x, y (scaled to width x height); outside a format it makes a label of its own
    public void applySymbolParams(Sized image, int x, int y, int width, int height, boolean insideFormat)
            throws ReaderException {
        writeGraphic(image, x, y, width, height, insideFormat);
    }

    public void configureSymbology(String imagePath, int x, int y, int width, int height, boolean insideFormat)
            throws ReaderException, IOException {
        applySymbolParams(new BitmapImage(imagePath), x, y, width, height, insideFormat);
    }

    public void setSymbolLimit(String imagePath, int x, int y) throws ReaderException, IOException {
        configureSymbology(imagePath, x, y, 0, 0, false);
    }

    // stores a picture on the printer under the given name
    public void setSymbolParams(String name, Sized image, int width, int height)
            throws ReaderException, ConfigException7 {
        try {
            sendLabel(name, image, width, height);
        } catch (ConfigException7 e) {
            throw new ReaderException(e.getMessage());
        }
    }

    public void setSymbolRange(String name, String imagePath, int width, int height)
            throws ReaderException, ConfigException7, IOException {
        setSymbolParams(name, new BitmapImage(imagePath), width, height);
    }
}
