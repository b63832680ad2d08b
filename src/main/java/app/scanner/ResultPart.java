package app.scanner;

/**
 * The second part of a ResultHolder3, between its IndexedSlot and its DecodeResult.
 */
public class ResultPart {
}
