package app.scanner;

/**
 * Gathers the reports of the search tasks that DefaultService runs for one search and hands them to
 * the caller's callback. When the last task completes, DelayedTask2 waits out the rest of the
 * search time and then reports the search complete (onStart).
 */
public class TimeoutListener implements ReadCallback {
    public final DefaultService service;
    public final ReadCallback callback;
    public final long startTime;
    public final long timeoutMillis;
    public int pending;

    public TimeoutListener(DefaultService service, ReadCallback callback, long startTime, long timeoutMillis, int taskCount) {
        this.service = service;
        this.callback = callback;
        this.startTime = startTime;
        this.timeoutMillis = timeoutMillis;
        this.pending = taskCount;
    }

    public static long getStartTime(TimeoutListener listener) {
        return listener.startTime;
    }

    public static long getTimeoutMillis(TimeoutListener listener) {
        return listener.timeoutMillis;
    }

    @Override
    public void onResult(String format) {
        callback.onResult(format);
    }

    @Override
    public void onStatus(String status) {
        callback.onStatus(status);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }

    @Override
    public synchronized void onComplete() {
        pending--;
        if (pending == 0) {
            new Thread(new DelayedTask2(this, service)).start();
        }
    }

    /** The search time is over: the search is complete. */
    public void onStart() {
        callback.onComplete();
    }
}
