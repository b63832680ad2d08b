package app.scanner;

/**
 * Runs on the UI thread when the watched host answers again: takes the connection message away.
 */
public class StartupUiTask implements Runnable {

    public final BackgroundService service;

    public StartupUiTask(BackgroundService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (ShutdownUiTask.dialog != null) {
            ShutdownUiTask.dialog.dismiss();
            ShutdownUiTask.dialog = null;
        }
    }
}
