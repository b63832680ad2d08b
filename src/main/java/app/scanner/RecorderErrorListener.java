/*
 * Turns MediaRecorder error callbacks into NavigationHandler.reportError calls on the host given
 * at construction. For unknown and server-died errors, the message comes from a decoder helper or
 * from an inline code-point loop over KeyTable.keys. Every other error code is ignored.
 */
package app.scanner;

import android.media.MediaRecorder;

public class RecorderErrorListener implements MediaRecorder.OnErrorListener {
	
	/**
	 * Receives every reportError call; it is fixed at construction.
	 */
	public final NavigationHandler host;
	
	public RecorderErrorListener(NavigationHandler host) {
		this.host = host;
	}
	
	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		String message;
        switch (what) {
        case MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN:
	    	message = StringUnscrambler.unscrambleShifted("", (short) (XorSeed.getSeed() ^ 0x1496),
                (short) (XorSeed.getSeed() ^ 0x27ea));
	        NavigationHandler.reportError(host, message);
        	break;
        case MediaRecorder.MEDIA_ERROR_SERVER_DIED: {
        	NavigationHandler device = host;
        	short key = (short) (SeedProvider.getSeed() ^ 0x7cf6);
        	int[] codes = new int["".length()];
        	CodePointIterator iterator = new CodePointIterator("");
        	int length = 0;
        	while (iterator.hasNext()) {
        		int codePoint = iterator.next();
        		CharCodec codec = CharCodec.of(codePoint);
        		int value = codec.decode(codePoint);
        		short[] table = KeyTable.keys;
        		// Parsed as table[i % len] ^ (2 * key + i), added to each decoded code point.
        		codes[length] = codec.encode((table[length % table.length] ^ key + key + length) + value);
        		length++;
        	}
	    	message = new String(codes, 0, length);
	        NavigationHandler.reportError(device, message);
        	break;
        }
        default:
        	break;
        }
	}

}
