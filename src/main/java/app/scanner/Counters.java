/*
 * One global static int counter, starting at zero, with no synchronisation.
 */
package app.scanner;

public class Counters {

	public static int counter = 0;

}
