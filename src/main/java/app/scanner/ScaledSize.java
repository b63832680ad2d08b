/*
 * Mutable record of width, height, format and timestamp, with half-size accessors that halve or
 * double the stored values.
 */
package app.scanner;

public class ScaledSize {
	public long timestamp;
	public int width;
	public int height;
	public ScanLevel format;

	/**
	 * Starts with zero size and timestamp and format BASIC.
	 */
	public ScaledSize(StateOwner barcodeInfo) {
		timestamp = 0;
		width = 0;
		height = 0;
		format = ScanLevel.BASIC;
	}

	public ScaledSize(StateOwner barcodeInfo, ScanLevel format,
			int width, int height, long timestamp) {
		this.format = format;
		this.width = width;
		this.height = height;
		this.timestamp = timestamp;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getHeight() {
		return height;
	}

	public void setTimestamp(long val) {
		timestamp = val;
	}

	public int getWidth() {
		return width;
	}

	public void setFormat(ScanLevel val) {
		format = val;
	}

	public ScanLevel getFormat() {
		return format;
	}

	public void setWidth(int val) {
		width = val;
	}

	/**
	 * Integer division drops the remainder, so a width of 7 gives 3, and setHalfWidth(3) then
	 * stores 6, not 7.
	 */
	public int getHalfWidth() {
		return width / 2;
	}

	public void setHeight(int val) {
		height = val;
	}

	public int getHalfHeight() {
		return height / 2;
	}

	public void setHalfHeight(int val) {
		height = val * 2;
	}

	public void setHalfWidth(int val) {
		width = val * 2;
	}
}
