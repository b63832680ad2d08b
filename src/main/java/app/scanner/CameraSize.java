/*
 * Holds a mutable width and height for the camera size interface, and reports their squared
 * diagonal and a text form that puts a string computed at run time between the two numbers.
 */
package app.scanner;

import com.velmelia.camera.ICameraObject;

public class CameraSize implements ICameraObject.ISize {
	public int width = 0;
	public int height = 0;
	
	public CameraSize(int width, int height) {
		super();
		this.width = width;
		this.height = height;
	}
	
	@Override
	public int getWidth() {
		return this.width;
	}
	
	@Override
	public int getHeight() {
		return this.height;
	}
	
	/**
	 * Gives the squared diagonal without taking a root, so a 3 by 4 size gives 9 + 16 = 25.
	 */
	@Override
	public int D2() {
		return this.width * this.width + this.height * this.height;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("");
		sb.append(this.width);
		short key = (short) (ScrambledRandom.getSeedInt() ^ 5578);
		int n = 0;
		int[] chars = new int["".length()];
		
		CharCursor charCursor = new CharCursor("");
		while (charCursor.hasNext()) {
			int c = charCursor.nextChar();
			CharKind charKind = CharKind.kindOf(c);
			int charValue = charKind.decode(c);
			int i = n;
			// Each character's value is shifted by the table entry at its index, wrapping with the
			// modulo, XORed with twice the key plus the index.
			int mixedKey = key + key + i;
			short[] keys = KeyTable.keys;
			int tableKey = keys[n % keys.length];
			charValue = charValue + (tableKey ^ mixedKey);
			chars[n++] = charKind.encode(charValue);
		}
		
		sb.append(new String(chars, 0, n));
		sb.append(this.height);
		return sb.toString();
	}
}
