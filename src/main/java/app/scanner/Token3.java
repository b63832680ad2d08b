/*
 * Mutable token with a kind, a position and optional text. Constructors default missing text to
 * null and a missing position to 0, or to -1 when only kind and text are given.
 */
package app.scanner;

public final class Token3 {
    public int kind;
    public int position;
    public String text;

    public Token3() {
        this(0, null, 0);
    }

    public Token3(int kind, int position) {
        this(kind, null, position);
    }

    public Token3(int kind, String text) {
        this(kind, text, -1);
    }

    public Token3(int kind, String text, int position) {
        this.kind = kind;
        this.position = position;
        this.text = text;
    }
}
