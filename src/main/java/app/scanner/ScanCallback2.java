/*
 * Extends ReadCallback with start and stop notifications.
 */
package app.scanner;

public interface ScanCallback2 extends ReadCallback {

    void onStart();

    void onStop();
}
