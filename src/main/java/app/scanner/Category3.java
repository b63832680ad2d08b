package app.scanner;

/**
 * The kind of a parsed token or record, as the parsers' createHandle and getPayload report it.
 */
public enum Category3 {
    NONE,
    DEFAULT,
    EMPTY,
    HEADER,
    INDEX,
    ITEM,
    DELIMITED,
    NAME_VALUE,
    METADATA,
    PARSED_RESULT,
    PAYLOAD,
    RECORD,
    RESULT,
    TOKEN,
    IMMEDIATE,
    FINAL,
    SESSION_INFO,
    READER_CONFIG
}
