/*
 * Extracts bytes from a character buffer. readBytes narrows the characters at indices 1 through
 * mark minus 5 to bytes, skipping the first character and the last four before the mark;
 * readFirstChar returns the first character.
 */
package app.scanner;

public class PayloadDecoder{

	public static byte[] readBytes(TextBuffer buf){
		int buflen = buf.getMark();
		// For example, a mark of 10 gives 5 bytes taken from indices 1 to 5, while a mark below 5
		// makes the length negative and the allocation throw.
		int len = buflen-4-1;
		int i = 1;
		byte[] bytebuffer = new byte[len];
		char[] arr = buf.getBuffer();
		for(; i <= bytebuffer.length; i++){
			// The cast keeps only the low 8 bits of each character.
			bytebuffer[i-1] = (byte)arr[i];
		}
		return bytebuffer;
	}

	public static int readFirstChar(TextBuffer buf){
		char[] arr = buf.getBuffer();
		return arr[0];
	}

	
}
