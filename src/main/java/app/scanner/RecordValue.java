package app.scanner;

/**
 * The value that a Record holds (getValue, setValue). The code reads nothing of it.
 */
public class RecordValue {
}
