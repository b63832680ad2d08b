/*
 * Contract for anything that reports a width and a height.
 */
package app.scanner;

public interface Sized {
	public int getWidth();
	public int getHeight();
}
