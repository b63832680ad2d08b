/*
 * Holder of a short width and height and an ErrorCorrectionLevel named origin.
 */
package app.scanner;

public class ScanRegion {

    public short width;
    public short height;
    public ErrorCorrectionLevel origin;
}
