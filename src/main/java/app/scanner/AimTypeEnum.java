package app.scanner;

/**
 * The kind of a JSON value (ValueKind.getKind).
 */
public enum AimTypeEnum {
    ARRAY,
    OBJECT,
    STRING,
    NUMBER,
    DECIMAL,
    TRUE,
    ALTERNATE,
    NULL,
    DEFAULT
}
