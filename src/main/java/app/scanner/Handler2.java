package app.scanner;

/**
 * The kind of a parsed configuration entry, as its handler reports it.
 */
public enum Handler2 {
    DEFAULT,
    INSTANCE,
    MODE,
    CONFIG_ENTRY,
    PARSED_ENTRY,
    SCAN_VERSION,
    METADATA,
    VALUE_RANGE,
    WG
}
