package app.scanner;

/**
 * The tokens the JSON tokenizer (JsonReader2) reads and its transition tables work on.
 */
public enum Event {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    COLON,
    COMMA,
    STRING,
    NUMBER,
    TRUE,
    FALSE,
    NULL,
    END_DOCUMENT
}
