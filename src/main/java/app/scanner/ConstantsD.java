package app.scanner;

/**
 * SettingsItem's tag, kept as the text that the item's title gives for it.
 */
public final class ConstantsD {
    public final String text;

    public ConstantsD(String text) {
        this.text = text;
    }

    public static ConstantsD fromString(String text) {
        return new ConstantsD(text);
    }

    public String getText() {
        return text;
    }
}
