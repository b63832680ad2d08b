/*
 * Mutable static defaults for a scale and a label, shared across the process.
 */
package app.scanner;

public class GlobalDefaults
{
	public static double defaultScale = 0.0;
	public static String defaultLabel = "";
}
