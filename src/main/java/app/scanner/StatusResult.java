package app.scanner;

/**
 * A parse error: where in the input it was found, and its message.
 */
public class StatusResult {
    public final int offset;
    public final String message;

    public StatusResult(int offset, String messageFormat, Object... args) {
        this.offset = offset;
        this.message = String.format(messageFormat, args);
    }

    @Override
    public String toString() {
        return offset + ": " + message;
    }
}
