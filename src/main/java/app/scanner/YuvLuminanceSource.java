/*
 * Exposes a rectangular window of a raw byte buffer as a LuminanceSource, reading one byte per
 * pixel. For YUV camera frames that byte is the luminance plane. The window's top-left corner is
 * (left, top), and its size is the width and height passed to the superclass. Rows and the full
 * matrix are copied out of data, and toBitmap renders the window as an opaque greyscale ARGB
 * bitmap.
 */
package app.scanner;

import android.graphics.Bitmap;

public final class YuvLuminanceSource extends LuminanceSource {

	public final byte[] data;
	public final int dataWidth;
	public final int dataHeight;
	public final int left;
	public final int top;

	public YuvLuminanceSource(byte[] data, int dataWidth, int dataHeight,
					   int left, int top, int width, int height) {
		super(width, height);

		// For example, dataWidth 640 with left 600 and width 50 fails, because 650 > 640.
		if (left + width > dataWidth || top + height > dataHeight) {
			throw new IllegalArgumentException(Mixer.decodeStringSum("", (short) (600 ^ RandomSource2.getSeedValue())));
		}

		// The array is kept by reference, so later changes to it show through this source.
		this.data = data;
		this.dataWidth = dataWidth;
		this.dataHeight = dataHeight;
		this.left = left;
		this.top = top;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			short shift = (short) (XorKeyD.getKey() ^ 0x6d08);
			int[] chars = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int c = iterator.next();
				CharTable table = CharTable.forChar(c);
				chars[length] = table.charAt(table.indexOf(c) - (shift + shift + length));
				length++;
			}
			throw new IllegalArgumentException(new StringBuilder().append(new String(chars, 0, length)).append(y).toString());
		}

		int width = getWidth();
		// The caller's array is reused when it is large enough. In that case the returned array
		// may be longer than width, and its extra bytes are left untouched.
		if (row == null || row.length < width) {
			row = new byte[width];
		}

		// Row y of the window starts at buffer row y+top, shifted by left. For example, y=2,
		// top=10, dataWidth=640 and left=5 give 12*640+5 = 7685.
		int offset = (y + top) * dataWidth + left;
		System.arraycopy(data, offset, row, 0, width);
		return row;
	}

	@Override
	public byte[] getMatrix() {
		int width = getWidth();
		int height = getHeight();

		// When the window covers the whole buffer, data itself is returned without copying, so a
		// caller that modifies it also modifies this source.
		if (width == dataWidth && height == dataHeight) {
			return data;
		}

		int area = width * height;
		byte[] matrix = new byte[area];
		int inputOffset = top * dataWidth + left;

		
		// When the window spans full rows, its bytes are contiguous in data, so a single copy is
		// enough.
		if (width == dataWidth) {
			System.arraycopy(data, inputOffset, matrix, 0, area);
			return matrix;
		}

		byte[] yuv = data;
		for (int y = 0; y < height; y++) {
			int outputOffset = y * width;
			System.arraycopy(yuv, inputOffset, matrix, outputOffset, width);
			inputOffset += dataWidth;
		}
		return matrix;
	}

	@Override
	public boolean isCropSupported() {
		return true;
	}

	public int getDataWidth(){	
		return dataWidth;
	}

	public int getDataHeight(){
		return dataHeight;
	}

	public Bitmap toBitmap() {
		int width = getWidth();
		int height = getHeight();
		int pixels[] = new int[height * width];
		byte[] yuv = data;
		int inputOffset = top*dataWidth + left;
		for (int y = 0; y < height; y++) {
			int outputOffset = y*width;

			for (int x = 0; x < width; x++) {
				int grey = yuv[inputOffset + x] & 0xff;
				// Multiplying by 0x010101 copies the grey byte into red, green and blue, and alpha
				// is forced to 0xFF. For example, grey 0x80 gives 0xFF808080.
				pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
			}
			inputOffset += dataWidth;
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
