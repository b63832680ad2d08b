/*
 * Declares callbacks a listener implements for reset, range and event notifications.
 */
package app.scanner;

public interface BitEventListener {

    void onReset();

    void onRange(int event, int constant);

    void onEvent(Document2 source, String message);
}
