/*
 * Holds two mutable static values shared process-wide, both starting at zero.
 */
package app.scanner;

public class Limits {

	
	public static int retryCount = 0;
	public static double ratio = 0.0;
	
	
}
