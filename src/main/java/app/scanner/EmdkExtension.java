package app.scanner;

import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.util.ContextFactory;
import com.symbol.emdk.EMDKManager;

import java.util.ArrayList;

/**
 * The EMDK extension: opens the device SDK's EMDKManager once for the app and hands it to every module that registers
 * for its events (scanner, notifications, serial ports), also to those that register after it has opened.
 */
public class EmdkExtension extends AbstractRhoExtension implements EMDKManager.EMDKListener {
    public EMDKManager emdkManager;
    public final ArrayList<EmdkListener> listeners = new ArrayList<EmdkListener>();

    public void initialize() {
        if (emdkManager == null) {
            EMDKManager.getEMDKManager(ContextFactory.getAppContext(), this);
        }
    }

    public void setEnding() {
        EMDKManager manager = emdkManager;
        if (manager != null) {
            manager.release();
            emdkManager = null;
        }
    }

    public synchronized void registerForEmdkManagerEvents(EmdkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (emdkManager != null) {
            listener.onOpened(emdkManager);
        }
    }

    public synchronized void unregisterForEmdkManagerEvents(EmdkListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void onOpened(EMDKManager manager) {
        emdkManager = manager;
        for (EmdkListener listener : new ArrayList<EmdkListener>(listeners)) {
            listener.onOpened(manager);
        }
    }

    @Override
    public synchronized void onClosed() {
        emdkManager = null;
        for (EmdkListener listener : new ArrayList<EmdkListener>(listeners)) {
            listener.onClosed();
        }
    }
}
