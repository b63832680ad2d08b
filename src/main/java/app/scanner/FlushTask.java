/*
 * Runnable that calls ActivityHolder.release() on whatever thread executes it.
 */
package app.scanner;

public class FlushTask implements Runnable {
    public final BackgroundService flusher;

    public FlushTask(BackgroundService flusher) {
        this.flusher = flusher;
    }

    @Override
    public void run() {
        ActivityHolder.release();
    }
}
