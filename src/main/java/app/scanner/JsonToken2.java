package app.scanner;

/**
 * The token the JSON stream reader stands on.
 */
public enum JsonToken2 {
    START_ARRAY,
    START_OBJECT,
    NAME,
    STRING,
    NUMBER
}
