package app.scanner;

/**
 * The kind of a titled item (settings, cookies, labels, options ...), as its getHandler reports it.
 */
public enum Kind2 {
    UNKNOWN,
    DEFAULT,
    DEFAULT_KIND,
    AX,
    BUNDLE2,
    COMMAND,
    CONFIG2,
    COOKIE,
    HANDLER,
    JG,
    LABEL,
    PLAIN,
    PLATFORM,
    PRIMARY,
    PREFERENCES,
    PROTOCOL,
    PROVIDER,
    RECORD,
    RESULT,
    SCAN_OPTIONS,
    SCAN_SETTINGS,
    SECTIONED,
    SETTING,
    SETTINGS,
    STANDARD,
    TEXT,
    TITLED,
    VERSION
}
