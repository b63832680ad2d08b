package app.scanner;

import android.app.Activity;
import android.content.Intent;

/**
 * Holds the app's main activity for the background service: brings it to the front, or lets it go.
 */
public final class ActivityHolder {
    public static Activity activity;

    public static void setActivity(Activity newActivity) {
        activity = newActivity;
    }

    public static void launch() {
        Activity current = activity;
        if (current != null) {
            Intent intent = new Intent(current, current.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            current.startActivity(intent);
        }
    }

    public static void release() {
        activity = null;
    }
}
