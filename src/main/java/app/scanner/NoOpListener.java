/*
 * A BitEventListener whose event, reset and range callbacks all return at once without doing
 * anything.
 */
package app.scanner;

public final class NoOpListener implements BitEventListener {

    @Override
    public void onEvent(Document2 event, String jsScript) {
        // do nothing
    }

    @Override
    public void onReset() {
        // do nothing
    }

    @Override
    public void onRange(int index, int length) {
        // do nothing
    }

}
