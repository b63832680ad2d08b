/*
 * Immutable status record with a kind code, a message and an optional detail, passed
 * Token4.TOKEN_12 at construction.
 */
package app.scanner;

public final class StatusMessage extends BaseMessage {

    public static final int KIND_UNKNOWN = -1;

    public static final int KIND_INFO = 0;

    public static final int KIND_WARNING = 1;

    public static final int KIND_ERROR = 2;

    public final int kind;

    public final String message;

    public final String detail;

    /**
     * kind is stored as given; nothing limits it to the KIND_ constants.
     */
    public StatusMessage(int kind, String message, String detail) {
        super(Token4.TOKEN_12);
        this.kind = kind;
        this.message = message;
        this.detail = detail;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getMessage() {
        return this.message;
    }

    public int getKind() {
        return this.kind;
    }

    @Override
    public String describe() {
        // With a detail present, describe returns the detail, a newline, then the message; with no
        // detail it returns the message alone.
        if (null == this.detail) {
            return message;
        }
        return this.detail + "\n" + this.message;
    }

}
