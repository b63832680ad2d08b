package app.scanner;

import android.widget.EditText;

/**
 * The debug view's state: its input field, the current URL and the last error text.
 */
public final class ConnectionState4 {
    public static EditText inputField;
    public static String currentUrl;
    public static String lastError;
}
