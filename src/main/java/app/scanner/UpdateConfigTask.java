package app.scanner;

import android.os.Bundle;

/**
 * Runs on the UI thread: applies each setting of the bundle an injecting app sent (name to value) to the app's config.
 */
public class UpdateConfigTask implements Runnable {

    public final InjectionCallback host;
    public final Bundle bundle;

    public UpdateConfigTask(InjectionCallback host, Bundle bundle) {
        this.host = host;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (bundle == null) {
            return;
        }
        for (String name : bundle.keySet()) {
            Object value = bundle.get(name);
            if (value != null) {
                RhoConfigHandler.getInstance().updateEB(name, value.toString());
            }
        }
    }
}
