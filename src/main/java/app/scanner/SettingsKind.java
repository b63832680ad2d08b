package app.scanner;

/**
 * The kind of a setting's value (SettingsHolder reads it from its entry), which tells the check
 * that a new value must pass.
 */
public enum SettingsKind {
    VALUE, RANGE, TOKEN_LIST, TOKENS, RANGE_CHECK, NAME;

    /** The kind of that name (case aside), or null for none. */
    public static SettingsKind findKind(String name) {
        if (name != null) {
            for (SettingsKind kind : values()) {
                if (kind.name().equalsIgnoreCase(name)) {
                    return kind;
                }
            }
        }
        return null;
    }

    /** The kind of that name (case aside); an unknown name is refused. */
    public static SettingsKind parseKind(String name) {
        SettingsKind kind = findKind(name);
        if (kind == null) {
            throw new IllegalArgumentException(name);
        }
        return kind;
    }
}
