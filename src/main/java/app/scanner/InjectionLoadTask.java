package app.scanner;

import android.os.Bundle;

/**
 * Runs on the UI thread: loads each path that the bundle of an injecting app names in the service's web view.
 */
public class InjectionLoadTask implements Runnable {

    public final InjectionCallback host;
    public final Bundle bundle;

    public InjectionLoadTask(InjectionCallback host, Bundle bundle) {
        this.host = host;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (bundle == null) {
            return;
        }
        for (String name : bundle.keySet()) {
            String path = bundle.getString(name);
            if (path != null) {
                new UrlLoader(this, path).run();
            }
        }
    }
}
