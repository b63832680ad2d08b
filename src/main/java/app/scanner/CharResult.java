package app.scanner;

/**
 * One character read from a barcode's bit stream and the position after it; '$' marks the end (FNC1).
 */
public final class CharResult {
    public static final char END = '$';

    public final int position;
    public final char value;

    public CharResult(int position, char value) {
        this.position = position;
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public char getChar() {
        return value;
    }

    public boolean isEnd() {
        return value == END;
    }
}
