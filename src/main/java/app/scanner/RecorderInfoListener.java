/*
 * Reacts to MediaRecorder info events by building a message, printing it, logging another, and
 * stopping the recording through the NavigationHandler passed in at construction.
 */
package app.scanner;

import android.media.MediaRecorder;

import com.rhomobile.rhodes.Logger;

public class RecorderInfoListener implements MediaRecorder.OnInfoListener {

	public final NavigationHandler controller;

	public RecorderInfoListener(NavigationHandler controller) {
		this.controller = controller;
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		// 800 and 801 are MediaRecorder's max-duration-reached and max-filesize-reached codes; any
		// other code falls through and is ignored.
		switch (what) {
			case 800: {
				// Both values are the seed XORed with a fixed constant and cut to 16 bits. Each
				// character is mapped through its CharClassifier, lowered by key plus its index
				// plus offset, then re-encoded.
				short key = (short) (KeySeedA.getSeed() ^ 0x6c7d);
				short offset = (short) (KeySeedA.getSeed() ^ 0x10ba);
				// The buffer is sized to the input length, and each input character yields one
				// output, so count never runs past it.
				int[] chars = new int["".length()];
				TextScanner scanner = new TextScanner("");
				int count = 0;
				while (scanner.hasNext()) {
					int c = scanner.nextChar();
					CharClassifier kind = CharClassifier.kindOf(c);
					chars[count] = kind.encode(kind.decode(c) - (key + count) - offset);
					count++;
				}
				System.out.println(new String(chars, 0, count));
				String tag = NavigationHandler.getLogTag();
				// The log text uses the same per-index shift but with no offset term.
				short logKey = (short) (ScrambledRandom.getSeedInt() ^ 0x6f76);
				int[] logChars = new int["".length()];
				TextScanner logScanner = new TextScanner("");
				int logCount = 0;
				while (logScanner.hasNext()) {
					int c = logScanner.nextChar();
					CharClassifier kind = CharClassifier.kindOf(c);
					logChars[logCount] = kind.encode(kind.decode(c) - (logKey + logCount));
					logCount++;
				}
				Logger.I(tag, new String(logChars, 0, logCount));
				// Stops with a null argument in both limit cases.
				controller.stop(null);
				break;
			}
			case 801: {
				short key = (short) (PseudoRandom.getSeed() ^ 0xffff81c6);
				short offset = (short) (PseudoRandom.getSeed() ^ 0xffffd670);
				int[] chars = new int["".length()];
				TextScanner scanner = new TextScanner("");
				int count = 0;
				while (scanner.hasNext()) {
					int c = scanner.nextChar();
					CharClassifier kind = CharClassifier.kindOf(c);
					chars[count] = kind.encode(key + count + kind.decode(c) - offset);
					count++;
				}
				System.out.println(new String(chars, 0, count));
				controller.stop(null);
				break;
			}
		}
	}
}
