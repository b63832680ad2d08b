package app.scanner;

/**
 * A value read from a configuration text (a version, a selected option), kept as its text.
 */
public final class ConstantsA {
    public final String text;

    public ConstantsA(String text) {
        this.text = text;
    }

    public static ConstantsA fromString(String text) {
        return new ConstantsA(text.trim());
    }

    public String toText() {
        return text;
    }

    public String describe() {
        return text;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ConstantsA && text.equals(((ConstantsA) obj).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
