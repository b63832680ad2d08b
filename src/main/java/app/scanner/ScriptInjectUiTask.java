package app.scanner;

import com.velmelia.service.InjectionService;
import com.rhomobile.rhodes.extmanager.IRhoWebView;

/**
 * Runs on the UI thread: loads a script (a javascript: url built by the injection service) in the service's web view.
 */
public class ScriptInjectUiTask implements Runnable {

    public final InjectionCallback host;
    public final String script;

    public ScriptInjectUiTask(InjectionCallback host, String script) {
        this.host = host;
        this.script = script;
    }

    @Override
    public void run() {
        IRhoWebView view = InjectionService.getWebView(host.service);
        if (view != null) {
            view.loadUrl(script);
        }
    }
}
