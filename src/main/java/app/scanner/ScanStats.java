/*
 * A count and a ratio kept in static fields that any code in the process can read or write.
 */
package app.scanner;

public class ScanStats {
    public static int count = 0;
    public static double ratio = 0.0;
}
