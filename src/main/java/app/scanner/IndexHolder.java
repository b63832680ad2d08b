/*
 * Holds one public static mutable int index, starting at 0 and shared by all callers without
 * synchronization.
 */
package app.scanner;

public class IndexHolder {
	public static int index = 0;
}
