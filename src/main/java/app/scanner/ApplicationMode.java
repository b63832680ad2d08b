package app.scanner;

/**
 * The application modes that EnumSwitchMap numbers for its switch statements.
 */
public enum ApplicationMode {
    ADVANCED, FUZZY
}
