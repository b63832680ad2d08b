package app.scanner;

/**
 * SettingsItem's location, kept as the text that the item's title gives for it.
 */
public final class Location {
    public final String text;

    public Location(String text) {
        this.text = text;
    }

    public static Location fromString(String text) {
        return new Location(text);
    }

    public String getText() {
        return text;
    }
}
