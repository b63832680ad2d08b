package app.scanner;

/**
 * A setting's source as a settings record names it, kept as read.
 */
public class ReadFlags {

    public final String value;

    public ReadFlags(String value) {
        this.value = value;
    }

    public static ReadFlags parse(String value) {
        return new ReadFlags(value.trim());
    }

    public String getText() {
        return value;
    }
}
