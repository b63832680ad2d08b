/*
 * Holds one shared, mutable static default scale that starts at 0.0 and can be reassigned by any
 * caller.
 */
package app.scanner;

public class DefaultValues {

	public static double  defaultScale = 0.0;
}
