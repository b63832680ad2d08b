package app.scanner;

/**
 * The auxiliary device that a ValuePair reports as added or removed. The code reads nothing of it.
 */
public class PairedEntry {
}
