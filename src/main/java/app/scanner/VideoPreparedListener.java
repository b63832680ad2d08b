/*
 * Handles a MediaPlayer that has finished preparing. It logs the video's width and height. When
 * both are positive, it hides the ScanHandler2 overlay, resizes the player to the video size,
 * starts playback and logs again. A final debug log is written in every case, and all tags and
 * messages are built at runtime from seed sources.
 */
package app.scanner;

import android.media.MediaPlayer;

import com.rhomobile.rhodes.Logger;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	public final ScanHandler2 videoView;

	public VideoPreparedListener(ScanHandler2 videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		// The tag for the size log subtracts (s1 + position) and then s2 from each character.
		short s1 = (short)(ScrambledRandom.getSeedInt() ^ 0x740d);
		short s2 = (short)(ScrambledRandom.getSeedInt() ^ 0x6dfa);
		int i1 = 0;
		int[] arrayOfInt = new int["".length()];
		CharCursor localCharacterIterator = new CharCursor("");
		while (localCharacterIterator.hasNext()) {
			int i2 = localCharacterIterator.nextChar();
			CharKind localEncoding = CharKind.kindOf(i2);
			arrayOfInt[i1] = localEncoding.encode(localEncoding.decode(i2) - (s1 + i1) - s2);
			i1++;
		}
		String appName = new String(arrayOfInt, 0, i1);
		// The size message is a prefix, then the width, a separator and the height.
		StringBuilder builder = new StringBuilder()
				.append(ScannerHelpers.decodeSubtract("", (short)(PseudoRandom.getSeed() ^ 0xffffd6bf))).append(mediaPlayer.getVideoWidth());
		short s3 = (short)(RandomSource2.getSeedValue() ^ 0x6bde);
		short s4 = (short)(RandomSource2.getSeedValue() ^ 0x75ff);
		int[] separatorCodes = new int["".length()];
		CharCursor separatorIterator = new CharCursor("");
		int n = 0;
		while (separatorIterator.hasNext()) {
			int ch = separatorIterator.nextChar();
			CharKind kind = CharKind.kindOf(ch);
			// The separator adds s3 plus the position to each character, then subtracts s4.
			separatorCodes[n] = kind.encode(s3 + n + kind.decode(ch) - s4);
			n++;
		}
		Logger.D(appName,
				builder.append(new String(separatorCodes, 0, n))
						.append(mediaPlayer.getVideoHeight()).toString());
		// MediaPlayer reports 0 for media without video. In that case the overlay stays visible
		// and playback is not started here.
		if ((mediaPlayer.getVideoWidth() > 0) &&
				(mediaPlayer.getVideoHeight() > 0)) {
			ScanHandler2.getOverlay(videoView).hide();
			// The player is resized to the raw video dimensions before start is called.
			ScanHandler2.getPlayer(videoView).resizeToScreen(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());

			ScanHandler2.getPlayer(videoView).start();

			short s5 = (short)(PcgRandom.getSalt() ^ 0x35ac);
			short s6 = (short)(PcgRandom.getSalt() ^ 0x3fb6);
			int i3 = 0;
			int[] tagCodes = new int["".length()];
			CharCursor tagIterator = new CharCursor("");
			while (tagIterator.hasNext()) {
				int ch = tagIterator.nextChar();
				CharKind localEncoding1 = CharKind.kindOf(ch);
				// Precedence makes the shift keys[i3 mod length] XOR (i3*s6 + s5).
				tagCodes[i3] = localEncoding1.encode(localEncoding1.decode(ch) - (KeyTable.keys[i3 % KeyTable.keys.length] ^ i3 * s6 + s5));
				i3++;
			}
			String tag = new String(tagCodes, 0, i3);
			short s8 = (short)(PcgRandom.getSalt() ^ 0xabd);
			int i4 = 0;
			int[] messageCodes = new int["".length()];
			CharCursor messageIterator = new CharCursor("");
			while (messageIterator.hasNext()) {
				int ch = messageIterator.nextChar();
				CharKind localEncoding2 = CharKind.kindOf(ch);
				// The added shift is keys[i4 mod length] XOR (2*s8 + i4).
				messageCodes[i4] = localEncoding2.encode((KeyTable.keys[i4 % KeyTable.keys.length] ^ s8 + s8 + i4) + localEncoding2.decode(ch));
				i4++;
			}
			String message = new String(messageCodes, 0, i4);
			Logger.D(tag,
					message);
		}
		// Runs whether or not the video had a size; the message comes from ScanUtils.decodeOffset.
		short s5 = (short)(ScrambledRandom.getSeedInt() ^ 0x31cf);
		short s6 = (short)(ScrambledRandom.getSeedInt() ^ 0x31a5);
		int i5 = 0;
		int[] finalCodes = new int["".length()];
		CharCursor finalIterator = new CharCursor("");
		while (finalIterator.hasNext()) {
			int ch = finalIterator.nextChar();
			CharKind localEncoding1 = CharKind.kindOf(ch);
			// The shift for position i5 is (i5*s6) XOR s5, subtracted from the decoded character.
			finalCodes[i5] = localEncoding1.encode(localEncoding1.decode(ch) - (i5 * s6 ^ s5));
			i5++;
		}
		String finalTag = new String(finalCodes, 0, i5);
		Logger.D(
				finalTag,
				ScanUtils.decodeOffset("", (short)(SeedSource.getSeedInt() ^ 0x954), (short)(SeedSource.getSeedInt() ^ 0x705e)));
	}
}
