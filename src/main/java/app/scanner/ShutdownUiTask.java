package app.scanner;

import android.app.ProgressDialog;

import com.rhomobile.rhodes.RhodesActivity;

/**
 * Runs on the UI thread when the watched host is lost: shows the connection checker's message until it is back.
 */
public class ShutdownUiTask implements Runnable {

    public static ProgressDialog dialog;

    public final BackgroundService service;

    public ShutdownUiTask(BackgroundService service) {
        this.service = service;
    }

    @Override
    public void run() {
        RhodesActivity activity = RhodesActivity.safeGetInstance();
        if (activity == null || dialog != null) {
            return;
        }
        dialog = ProgressDialog.show(activity, null, ConnectionChecker2.message, true, false);
    }
}
