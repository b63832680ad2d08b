/*
 * Turns dialog button clicks, dialog cancellation and plain Runnable execution into one action,
 * finishing the held activity; both dialog callbacks ignore their arguments and delegate to run.
 */
package app.scanner;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog listener that closes an activity.
 */
public final class CloseActivityListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {
    public final Activity activity;

    public CloseActivityListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        this.run();
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.run();
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
