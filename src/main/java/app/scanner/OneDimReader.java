package app.scanner;

/**
 * Base of the EAN-13 row reader: PatternTable under the name that reader uses.
 */
public abstract class OneDimReader extends PatternTable {
}
