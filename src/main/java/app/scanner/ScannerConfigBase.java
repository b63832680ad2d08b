package app.scanner;

/**
 * Base of the scanner setting helpers: IntRanges under the name these helpers use.
 */
public abstract class ScannerConfigBase extends IntRanges {
}
