package app.scanner;

/**
 * The tokens the JSON readers and their transition tables work on.
 */
public enum Event {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    ARRAY_START,
    ARRAY_END,
    OBJECT_START,
    OBJECT_END,
    COLON,
    COMMA,
    STRING,
    NUMBER,
    TRUE,
    FALSE,
    NULL,
    END,
    END_DOCUMENT,
    END_OF_INPUT
}
