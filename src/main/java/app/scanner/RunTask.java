package app.scanner;

/**
 * Shows the popup of a UiThreadStateHandler on the UI thread once the app's state is reached.
 */
public class RunTask implements Runnable {
    public final UiThreadStateHandler handler;

    public RunTask(UiThreadStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Channel.showDialog(handler.owner);
    }
}
