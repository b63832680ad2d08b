/*
 * Callback contract with two methods, onReady and trigger.
 */
package app.scanner;

public interface ReadyListener {

    void onReady();

    void trigger();
}
