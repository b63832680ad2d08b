/*
 * Exception carrying a separate detail string besides the superclass message.
 */
package app.scanner;

public class KeyedStoreException extends NamedValue4 {
    public final String detail;

    public KeyedStoreException(String str, String str2) {
        super(str);
        this.detail = str2;
    }
}
