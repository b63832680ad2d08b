/*
 * Holds a mutable width and height. Both constructors ignore the CardFile argument, and the
 * one-argument form leaves both values at 0.
 */
package app.scanner;

public class Size {
	public int width = 0, height = 0;

	public Size(CardFile cf, int binWidth, int binHeight) {
		this.width = binWidth;
		this.height = binHeight;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public Size(CardFile cf) {
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
