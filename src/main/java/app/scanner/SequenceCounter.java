/*
 * Holds one process-wide mutable integer, starting at zero, in a public static field.
 */
package app.scanner;

public class SequenceCounter {
   public static int value = 0;
}
