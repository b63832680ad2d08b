package app.scanner;

/**
 * Receives what a printer search finds: each device, the end of the search, or its error.
 */
public interface Callback {
    void onDeviceFound(BaseRecord record);

    void onComplete();

    void onError(String message);
}
