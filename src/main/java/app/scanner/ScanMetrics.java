/*
 * Holds a single process-wide mutable double, starting at zero.
 */
package app.scanner;

public class ScanMetrics {
    public static double total = 0.0;
}
