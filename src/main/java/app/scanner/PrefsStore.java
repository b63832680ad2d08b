package app.scanner;

import android.content.Context;

/**
 * Writes one value into the app's named preferences (ThreadPriorityTask runs it off the caller's thread).
 */
public class PrefsStore {
    public static void add(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
