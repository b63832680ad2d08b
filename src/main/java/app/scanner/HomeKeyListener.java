/*
 * Declares one callback, onHomePressed, taking nothing and returning nothing.
 */
package app.scanner;

public interface HomeKeyListener {
    void onHomePressed();
}
