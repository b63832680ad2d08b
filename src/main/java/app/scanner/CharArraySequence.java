package app.scanner;

public class CharArraySequence implements CharSequence {

	public char[] chars;
	
	public int length() {
		return chars.length;
	}
	
	public char charAt(int index) {
		return chars[index];
	}
	
	// Create a new CharSequence that is a section of this object
	public CharSequence subSequence(int start, int end) {
		return new String(chars, start, end-start);
	}
}
