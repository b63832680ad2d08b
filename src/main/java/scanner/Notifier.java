package scanner;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * The data-injection service's session with the device framework: who the app is (its package and
 * signing certificate), the requests it sends, and where the session is kept.
 */
public class Notifier {
    public static final String TAG = Notifier.class.getSimpleName();
    public static final String SERVICE_KEY = "serviceKey";
    public static final String SESSION_TOKEN = "sessionToken";

    public static String readServiceKey(Context context) {
        return context.getPackageName();
    }

    public static String readSessionToken(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            return info.signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void saveSession(String name, String serviceKey, String sessionToken, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putString(SERVICE_KEY, serviceKey);
        editor.putString(SESSION_TOKEN, sessionToken);
        editor.apply();
    }

    public static String buildRequest(String requestName, String argument, Context context) {
        return String.format(requestName, argument, readServiceKey(context), readSessionToken(context));
    }

    public static void reportError(String result) {
        Log.e(TAG, result);
    }
}
