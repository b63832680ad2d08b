package app.scanner;

/**
 * SettingsItem's source, kept as the text that the item's title gives for it.
 */
public final class ConstantsE {
    public final String text;

    public ConstantsE(String text) {
        this.text = text;
    }

    public static ConstantsE fromString(String text) {
        return new ConstantsE(text);
    }

    public String getText() {
        return text;
    }
}
