/*
 * Holds one shared, mutable static int counter that starts at zero.
 */
package app.scanner;

public class Counter3 {
    public static int count = 0;
}
