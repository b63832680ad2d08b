/*
 * Holds two fixed integer layout identifiers as compile-time constants.
 */
package app.scanner;

public final class ResIds {
    public static final int LAYOUT_BARCODE = 0x7F030001;
    public static final int LAYOUT_SCANNER = 0x7F030000;
}
