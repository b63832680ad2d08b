package app.scanner;

/**
 * Told of each USB device source a search finds, and when the search is over.
 */
public interface AppCallback {
    void onSourceFound(UsbReaderSource source);

    void onSearchFinished();
}
