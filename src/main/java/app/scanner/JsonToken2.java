package app.scanner;

/**
 * The events of the JSON stream reader: what its TokenIterator hands on for each token read.
 */
public enum JsonToken2 {
    START_ARRAY,
    START_OBJECT,
    KEY_NAME,
    VALUE_STRING,
    VALUE_NUMBER,
    VALUE_TRUE,
    VALUE_FALSE,
    VALUE_NULL,
    END_OBJECT,
    END_ARRAY
}
