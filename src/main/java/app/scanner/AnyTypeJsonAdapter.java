package app.scanner;

/**
 * Base of the ranged scanner settings: IntRanges under the name these settings use.
 */
public abstract class AnyTypeJsonAdapter extends IntRanges {
}
