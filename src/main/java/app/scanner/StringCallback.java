/*
 * Receives one text value through a single callback method.
 */
package app.scanner;

public interface StringCallback {
    void onString(String text);
}
