/*
 * Wraps one mutable int in a public field that callers read and write directly.
 */
package app.scanner;

public class IntHolder {
	public int value;
}
