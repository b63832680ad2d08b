package app.scanner;

/**
 * What changed in a capture session; its ordinal goes to the capture activity.
 */
public enum EventKind {
    FETCH_RESULT,
    ERROR,
    SUCCESS,
    TYPE_CHANGED,
    TITLE_CHANGED,
    LABEL_CHANGED,
    INDEX_CHANGED,
    STATUS_CHANGED
}
