package app.scanner;

/**
 * A decoded piece of an RSS-expanded field stream and the bit position after it.
 */
public abstract class CodeHolder {
    public final int position;

    public CodeHolder(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
