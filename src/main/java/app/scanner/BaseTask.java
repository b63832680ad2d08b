package app.scanner;

/**
 * A task on one printer (Session4) that reports to its listener.
 */
public abstract class BaseTask implements Runnable {
    public final Session4 session;
    public final ResultListener listener;

    public BaseTask(Session4 session, ResultListener listener) {
        this.session = session;
        this.listener = listener;
    }

    public ResultListener getListener() {
        return listener;
    }
}
