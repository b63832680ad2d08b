/*
 * Holds one public static double, set to zero and writable by any code.
 */
package app.scanner;

public class Defaults {

    public static double zero = 0.0;
}
