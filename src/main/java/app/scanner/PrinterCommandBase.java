package app.scanner;

/**
 * The base of the printers' graphics senders: a label and a picture at an origin, and the scaling of a picture to
 * the size asked for (a side given as 0 or less follows the other one's ratio; both so, the picture keeps its size).
 */
public abstract class PrinterCommandBase {

    public abstract void sendLabel(String lang, Source params, int x, int y) throws ServiceException, TimeoutException2;

    public abstract void writeGraphic(Source params, int x, int y, int width, int height, boolean compression)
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
}
