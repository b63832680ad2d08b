/*
 * Holds one global mutable scale value, which stays zero until some code assigns it.
 */
package app.scanner;

public class ScaleFactor {

	public static double scale = 0;

}
