package app.scanner;

/**
 * Gets the images that a scanner sends (EventDispatcher hands each on when image events are subscribed).
 */
public interface ImageEventListener {
    void onImageEventReceived(ByteBuffer2 image);
}
