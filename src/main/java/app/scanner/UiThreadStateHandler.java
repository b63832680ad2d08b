/*
 * Rhodes application state handler bound to a Channel. When run, it wraps itself in a new RunTask
 * and hands it to PerformOnUiThread.exec for the UI thread.
 */
package app.scanner;

import com.rhomobile.rhodes.RhodesApplication;
import com.rhomobile.rhodes.util.PerformOnUiThread;

public class UiThreadStateHandler extends RhodesApplication.StateHandler {
    public final Channel owner;

    @Override
    public void run() {
        PerformOnUiThread.exec(new RunTask(this));
    }

    public UiThreadStateHandler(Channel owner, boolean state) {
        super(state);
        this.owner = owner;
    }
}
