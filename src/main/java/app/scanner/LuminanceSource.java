package app.scanner;

/**
 * A greyscale image as rows of luminance bytes, the input of the binarizers.
 */
public abstract class LuminanceSource {

	public final int width;
	public final int height;

	public LuminanceSource(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public abstract byte[] getRow(int y, byte[] row);

	public abstract byte[] getMatrix();

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public boolean isCropSupported() {
		return false;
	}

	public LuminanceSource crop(int left, int top, int width, int height) {
		throw new UnsupportedOperationException();
	}

	public boolean isRotateSupported() {
		return false;
	}

	public LuminanceSource rotate90() {
		throw new UnsupportedOperationException();
	}
}
