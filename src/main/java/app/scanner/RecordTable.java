package app.scanner;

/**
 * The table that a Record belongs to (its constructor takes it). The code reads nothing of it.
 */
public class RecordTable {
}
