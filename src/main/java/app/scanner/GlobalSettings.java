/*
 * Process-wide mutable static int, double and string values that start at zero and empty.
 */
package app.scanner;

public class GlobalSettings {
   public static int intValue = 0;
   public static double doubleValue = 0.0D;
   public static String stringValue = "";
}
