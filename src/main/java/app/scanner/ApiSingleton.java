package app.scanner;

import android.content.Intent;
import android.os.Bundle;

import com.rhomobile.rhodes.api.IMethodResult;
import com.velmelia.intent.IIntentFactory;
import com.velmelia.intent.IIntentSingleton;
import com.velmelia.intent.IntentFactorySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The Intent module's singleton: the intents and extras that the app's receivers take in are handed to the page's
 * listening callbacks, one map per intent.
 */
public class ApiSingleton implements IIntentSingleton {
    public final IIntentFactory factory;
    public final ArrayList<IMethodResult> listeners = new ArrayList<IMethodResult>();

    public ApiSingleton(IIntentFactory factory) {
        this.factory = factory;
    }

    public synchronized void startListening(IMethodResult result) {
        result.keepAlive();
        listeners.add(result);
    }

    public synchronized void stopListening() {
        for (IMethodResult result : listeners) {
            result.release();
        }
        listeners.clear();
    }

    public void handleIntent(String origin, Intent intent) {
        Map<String, Object> received = new HashMap<String, Object>();
        received.put("origin", origin);
        received.put("action", intent.getAction());
        received.put("data", intent.getDataString());
        received.put("mimeType", intent.getType());
        if (intent.getCategories() != null) {
            received.put("categories", new ArrayList<String>(intent.getCategories()));
        }
        received.put("extras", toMap(intent.getExtras()));
        deliver(received);
    }

    public static void handleExtras(Bundle extras) {
        ApiSingleton singleton = (ApiSingleton) IntentFactorySingleton.getInstance().getApiSingleton();
        Map<String, Object> received = new HashMap<String, Object>();
        received.put("extras", toMap(extras));
        singleton.deliver(received);
    }

    public synchronized void deliver(Map<String, Object> received) {
        for (IMethodResult result : listeners) {
            result.set(received);
        }
    }

    public static Map<String, Object> toMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                map.put(key, value instanceof Bundle ? toMap((Bundle) value) : value);
            }
        }
        return map;
    }
}
