/*
 * Runnable that unbinds the device's addon service connection from the current RhodesActivity; any
 * exception during the unbind is caught and its stack trace printed.
 */
package app.scanner;

import com.rhomobile.rhodes.RhodesActivity;

public class UnbindServiceTask implements Runnable {
    public final RhoDevice connection;

    public UnbindServiceTask(RhoDevice connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        try {
            RhodesActivity.getInstance().unbindService(this.connection.addonServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
