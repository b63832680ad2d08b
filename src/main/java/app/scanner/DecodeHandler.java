/*
 * A Handler that decodes camera frames on its looper thread and reports the results. Each
 * message's what is compared with resource ids that RhoExtManager resolves from built type and
 * name strings. A decode message carries the frame bytes, its width and its height to
 * decodeAndReply. That method passes the frame through a luminance source and an AdaptiveBinarizer
 * to the shared MultiFormatDecoder, and it posts a success message with the Payload and a bitmap,
 * or a failure message, to the handler of resultHandler. A second id quits the looper; other ids
 * are ignored.
 */
package app.scanner;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.rhomobile.rhodes.extmanager.RhoExtManager;

import java.util.Hashtable;

public final class DecodeHandler extends Handler {
	public static final String TAG = DecodeHandler.class.getSimpleName();

	/**
	 * One decoder per handler: it gets its hints in the constructor and is reset after every
	 * attempt.
	 */
	public final MultiFormatDecoder decoder = new MultiFormatDecoder();
	public final ClickAction resultHandler;

	public DecodeHandler(final ClickAction resultHandler,
			final Hashtable<StateFlag, Object> hints) {
		decoder.setHints(hints);
		this.resultHandler = resultHandler;
	}

	@Override
	public void handleMessage(final Message message) {
		// The type and name are built on every message, so the resource id is looked up again for
		// each one.
		final String decodeType = ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 0x9a0), (short) (RandomSource2.getSeedValue() ^ 0x3a1b));
		final short decodeKey = (short) (RandomSource2.getSeedValue() ^ 0x672);
		final int[] decodeCodes = new int["".length()];
		final CodePointCursor decodeCursor = new CodePointCursor("");
		int decodeCount = 0;
		while (decodeCursor.hasNext()) {
			final int codePoint = decodeCursor.next();
			final CharTable table = CharTable.forCodePoint(codePoint);
			decodeCodes[decodeCount] = table.fromIndex((decodeKey ^ decodeCount) + table.toIndex(codePoint));
			decodeCount++;
		}
		// arg1 is the frame width and arg2 its height, in the order buildLuminanceSource expects.
		if (message.what == RhoExtManager.getResourceId(decodeType, new String(decodeCodes, 0, decodeCount))) {
            decodeAndReply((byte[]) message.obj, message.arg1, message.arg2);
        } else {
			final short quitShift = (short) (XorShiftRandom.getSeedInt() ^ 0x445a);
			final short quitStep = (short) (XorShiftRandom.getSeedInt() ^ 0x3925);
			final int[] typeCodes = new int["".length()];
			final CodePointCursor typeCursor = new CodePointCursor("");
			int typeCount = 0;
			while (typeCursor.hasNext()) {
				final int codePoint = typeCursor.next();
				final CharTable table = CharTable.forCodePoint(codePoint);
				typeCodes[typeCount] = table.fromIndex((typeCount * quitStep ^ quitShift) + table.toIndex(codePoint));
				typeCount++;
			}
			final String quitType = new String(typeCodes, 0, typeCount);
			final short quitKey = (short) (MersenneTwister.nextInt() ^ 0xffffbe4e);
			final int[] nameCodes = new int["".length()];
			final CodePointCursor nameCursor = new CodePointCursor("");
			int nameCount = 0;
			while (nameCursor.hasNext()) {
				final int codePoint = nameCursor.next();
				final CharTable table = CharTable.forCodePoint(codePoint);
				nameCodes[nameCount] = table.fromIndex(table.toIndex(codePoint) - (quitKey ^ nameCount));
				nameCount++;
			}
			// Quitting the current looper drops any messages still queued, so no later frame is
			// decoded on this thread.
			if (message.what == RhoExtManager.getResourceId(quitType, new String(nameCodes, 0, nameCount))) {
				Looper.myLooper().quit();
			}
        }
	}

	private void decodeAndReply(final byte[] data, final int width, final int height) {
		// Start time for the elapsed milliseconds logged on success.
		final long now = System.currentTimeMillis();
		
		final YuvLuminanceSource source = CameraManager.getInstance().buildLuminanceSource(data, width, height);

		final AdaptiveBinarizer bitmap = new AdaptiveBinarizer(source);
		final BitmapWrapper binarywrap = new BitmapWrapper(bitmap);
		Payload rawResult = null;
		try {
			rawResult = decoder.decodeWithDefaults(binarywrap);
		} catch (final LookupException re) {
			// nothing decoded; handled below as a failed decode
		} finally {
			// Reset runs in finally, so the decoder is cleared even when decoding throws something
			// other than LookupException.
			decoder.reset();
		}

		if (rawResult != null) {
			final long end = System.currentTimeMillis();
			Log.d(TAG, ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.getKey() ^ 0x54af), (short) (XorKeyD.getKey() ^ 0x3cd)) + (end - now) + ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffff8d5e), (short) (MersenneTwister.nextInt() ^ 0xffffd76f)) + rawResult.toString());

			// The success message carries the Payload as obj and the luminance source as a bitmap
			// in its Bundle, for the receiver to show what was scanned.
			final Message message = Message.obtain(resultHandler.getHandler(), RhoExtManager.getResourceId(Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xffffcec4)), Mixer.decodeStringTwoKeys("", (short) (XorKeyD.getKey() ^ 0x3ae), (short) (XorKeyD.getKey() ^ 0x1d15))), rawResult);
			final Bundle bundle = new Bundle();
			bundle.putParcelable(ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffa8dd), (short) (MersenneTwister.nextInt() ^ 0xffffb1fc)), source.toBitmap());
			message.setData(bundle);
			message.sendToTarget();
		} else {
			// The failure message carries no data; only its what tells resultHandler that this
			// frame gave no result.
			Message.obtain(resultHandler.getHandler(), RhoExtManager.getResourceId(ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0x11af)), CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x648f), (short) (SeedSource.getSeedInt() ^ 0x4864)))).sendToTarget();
		}
	}

}
