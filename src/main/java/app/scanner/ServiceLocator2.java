/*
 * Holds process-wide static references: a ScanManager set by init and three factories created on
 * first access.
 */
package app.scanner;

import android.content.Context;

public final class ServiceLocator2 {

    /**
     * Set only by init; getSessionId dereferences it, so init must run first.
     */
    public static ScanManager appState;

    public static void init(final Context context) {
        appState = new ScanManager(context);
        ScanManager.getInstance(context);
    }

    public static PopupFactory settingsStore;
    public static SessionFactory cacheStore;
    public static RendererFactory networkStore;

    /**
     * The check and creation are not locked, so concurrent first calls can create separate
     * instances.
     */
    public static PopupFactory getSettingsStore() {

        if (settingsStore == null) {
            settingsStore = new PopupFactory();
        }

        return settingsStore;
    }

    public static SessionFactory getCacheStore() {
        if (cacheStore == null) {
            cacheStore = new SessionFactory();
        }
        return cacheStore;
    }

    public static RendererFactory getNetworkStore() {
        if (networkStore == null) {
            networkStore = new RendererFactory();
        }
        return networkStore;
    }

    /**
     * Instance method that reads only static state.
     */
    public String getSessionId() {
        return appState.getDeviceInfo();
    }

}
