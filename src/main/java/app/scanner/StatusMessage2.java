package app.scanner;

/**
 * What a stretch of a barcode's bit stream decoded to: the position after it, the text, and a
 * left-over digit carried to the next stretch when there is one.
 */
public class StatusMessage2 {
    public static final int NO_EXTRA = 10;

    public final int position;
    public final String message;
    public final int extraValue;
    public final boolean extra;

    public StatusMessage2(int position, String message) {
        this.position = position;
        this.message = message;
        this.extraValue = 0;
        this.extra = false;
    }

    public StatusMessage2(int position, String message, int extraValue) {
        this.position = position;
        this.message = message;
        this.extraValue = extraValue;
        this.extra = true;
    }

    public int getPosition() {
        return position;
    }

    public String getMessage() {
        return message;
    }

    public boolean isExtra() {
        return extra;
    }

    public int getExtraValue() {
        return extraValue;
    }
}
