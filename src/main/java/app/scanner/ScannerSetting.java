package app.scanner;

/**
 * Base of the boolean scanner settings: BooleanParser3 under the name these settings use.
 */
public abstract class ScannerSetting extends BooleanParser3 {
}
