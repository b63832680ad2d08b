/*
 * Holds one public mutable static factor, 0 until code assigns it.
 */
package app.scanner;

public class Scale {
    public static double factor = 0;
}
