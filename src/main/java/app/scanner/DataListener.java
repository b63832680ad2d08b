/*
 * Callback for received bytes and for typed events with a cause.
 */
package app.scanner;

public interface DataListener extends KeyValueStore {
    void onData(byte[] data);
    void onEvent(String eventType, String cause);
}
