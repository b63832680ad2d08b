/*
 * Runnable whose run method only calls ActivityHolder.launch, keeping the BackgroundService it was
 * built with.
 */
package app.scanner;

public class AsyncStarter implements Runnable {
    public final BackgroundService target;

    public AsyncStarter(BackgroundService target2) {
        this.target = target2;
    }

    @Override
    public void run() {
        ActivityHolder.launch();
    }
}
