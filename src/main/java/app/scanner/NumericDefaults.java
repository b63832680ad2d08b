/*
 * A single mutable static scale default, starting at zero and shared process-wide.
 */
package app.scanner;

public class NumericDefaults {
    public static double DEFAULT_SCALE = 0.0d;
}
