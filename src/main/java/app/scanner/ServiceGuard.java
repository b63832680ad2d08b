package app.scanner;

import android.content.Context;

import scanner.Notifier;

/**
 * Guards the data-injection service once its session with the device framework is running: the session stays
 * trusted while the app's key and token are still the ones that the session was opened with.
 */
public class ServiceGuard {

    public static boolean isCallerTrusted(String serviceKey, String sessionToken, Context context) {
        return serviceKey != null && sessionToken != null
                && serviceKey.equals(Notifier.readServiceKey(context))
                && sessionToken.equals(Notifier.readSessionToken(context));
    }
}
