/*
 * Holds six compile-time string constants, which Java inlines into any code that references them.
 */
package app.scanner;

/**
 * String constants.
 *
 */
public final class StringConstants3 {

	public static final String constantA = "";

	public static final String constantB = "";

	public static final String constantC = "";

	public static final String constantD = "";

	public static final String constantE = "";

	public static final String constantF = "";

}
