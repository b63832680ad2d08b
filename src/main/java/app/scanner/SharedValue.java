/*
 * A single mutable static double, starting at 0, shared process-wide.
 */
package app.scanner;

public class SharedValue {
	
	public static double value = 0;
}
