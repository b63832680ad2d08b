package app.scanner;

import android.os.Bundle;

/**
 * Runs on the UI thread: loads each url of the bundle an injecting app sent in the service's web view.
 */
public class LoadUrlTask2 implements Runnable {

    public final InjectionCallback host;
    public final Bundle bundle;

    public LoadUrlTask2(InjectionCallback host, Bundle bundle) {
        this.host = host;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (bundle == null) {
            return;
        }
        for (String name : bundle.keySet()) {
            String url = bundle.getString(name);
            if (url != null) {
                new ScriptInjectUiTask(host, url).run();
            }
        }
    }
}
