package app.scanner;

/**
 * A two-dimensional matrix of bits, x the column and y the row; true is a black module.
 */
public final class BitMatrix {

	public final int width;
	public final int height;
	public final boolean[] bits;

	public BitMatrix(int dimension) {
		this(dimension, dimension);
	}

	public BitMatrix(int width, int height) {
		if (width < 1 || height < 1) {
			throw new IllegalArgumentException();
		}
		this.width = width;
		this.height = height;
		this.bits = new boolean[width * height];
	}

	public boolean get(int x, int y) {
		return bits[y * width + x];
	}

	public void set(int x, int y) {
		bits[y * width + x] = true;
	}

	public boolean isSet(int x, int y) {
		return get(x, y);
	}

	public void setModule(int x, int y) {
		set(x, y);
	}

	/** The first black module in reading order, as {x, y}; null for an all-white matrix. */
	public int[] getFinderPattern() {
		for (int i = 0; i < bits.length; i++) {
			if (bits[i]) {
				return new int[] { i % width, i / width };
			}
		}
		return null;
	}

	public void flip(int x, int y) {
		bits[y * width + x] = !bits[y * width + x];
	}

	public void clear() {
		java.util.Arrays.fill(bits, false);
	}

	public void setRegion(int left, int top, int width, int height) {
		if (top < 0 || left < 0 || height < 1 || width < 1 || left + width > this.width || top + height > this.height) {
			throw new IllegalArgumentException();
		}
		for (int y = top; y < top + height; y++) {
			for (int x = left; x < left + width; x++) {
				set(x, y);
			}
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getDimension() {
		return width;
	}
}
