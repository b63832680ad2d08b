/*
 * Wraps an Android Bitmap as a ByteSource: rows are read as ARGB ints, the bitmap can be rescaled
 * in place, and readBytes makes a 1-bit dithered copy, redraws it as a black and white PNG and
 * returns that Base64-encoded. readBytes passes this object to FloydSteinbergWriter as its source,
 * so any rescale through matches must come first.
 */
package app.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapImage implements ByteSource {
	public Bitmap bitmap;
	
	public BitmapImage(String filePath) {
		// BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves
		// bitmap null and makes the other methods throw.
		bitmap = BitmapFactory.decodeFile(filePath);
	}
	
	public BitmapImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	/**
	 * Reads a packed bitmask where each row is rowSize bytes and the leftmost pixel is the high
	 * bit. Pixel (j, i) is in byte rowSize*i + j/8, bit 7 - j%8. For example, with rowSize 3, j=10
	 * in row 2 reads byte 7, bit 5.
	 */
	private void writePixels(int width, int height, ByteArrayOutputStream bos, Bitmap bm, int rowSize) {
		byte imageBytes[] = bos.toByteArray();
		int i = 0, j = 0, imageByte;
		int pixelColor;
		
		// Each set bit becomes a white pixel, each clear bit a black one.
		while(i < height) {
			while(j < width) {
				imageByte = (byte)((imageBytes[rowSize * i + j / 8] & (1 << (7 - (j % 8)))) != 0 ? 1 : 0);
				pixelColor = imageByte == 0 ? 0xFF000000 : 0xFFFFFFFF;
				bm.setPixel(j, i, pixelColor);
				j++;
			}
			
			i++;
			j = 0;
		}
	}
	
	@Override
	public int[] readInts(int row) {
		int pixels[] = null;
		
		// Rows at or past the height give null instead of an array.
		if(row < bitmap.getHeight()) {
			pixels = new int[bitmap.getWidth()];
			bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, row, bitmap.getWidth(), 1);
		}
		
		return pixels;
	}
	
	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}
	
	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}
	
	@Override
	public byte[] readBytes() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Bitmap bm;
		byte[] imageBytes;
		
		FloydSteinbergWriter.writeImage(this, bos);
		ByteArrayOutputStream imageStream = new ByteArrayOutputStream();
		// Bytes per packed row, rounded up: a width of 100 gives 12 + 1 = 13.
		int rowSize = getWidth() / 8 + ((getWidth() % 8) == 0 ? 0 : 1);
		bm = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
		writePixels(getWidth(), getHeight(), bos, bm, rowSize);
		bm.compress(Bitmap.CompressFormat.PNG, 100, imageStream);
		imageBytes = imageStream.toByteArray();
		return Base64Codec.encodeLines(imageBytes, 8).getBytes();
	}
	
	@Override
	public boolean matches(int width, int height) {
		boolean succeeded = true;
		
		if(width > 0 && height > 0) {
			// Replaces the held bitmap with a filtered, scaled copy. A non-positive size leaves
			// the bitmap unchanged and returns false.
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		else {
			succeeded = false;
		}
		
		return succeeded;
	}
}
