package app.scanner;

/**
 * Marker type of a mask pattern constructor; no value is ever passed.
 */
public final class SieveFilteringConfiguration {
}
