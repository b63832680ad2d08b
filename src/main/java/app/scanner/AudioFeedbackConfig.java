/*
 * Reads and writes the decode-audio-feedback URI in a ScannerConfig's scan parameters. A URI is
 * stored only when it differs, ignoring case, from a path computed at runtime under the external
 * storage directory.
 */
package app.scanner;

import android.os.Environment;

import com.symbol.emdk.barcode.ScannerConfig;

public class AudioFeedbackConfig {
	public static boolean setAudioFeedbackUri(ScannerConfig scannerConfig, String audioFeedbackUri) {
		// The comparison path is the external storage root's absolute path followed by two
		// suffixes built at runtime from seed values.
		String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ ScannerHelpers.decodeSubtract("", (short)(PseudoRandom.getSeed() ^ 0xffff8701)) + ScannerHelpers
				.decodeAddDifference("", (short)(PcgRandom.getSalt() ^ 0x7b69), (short)(PcgRandom.getSalt() ^ 0x1c0a));
		boolean uriIsExternalStorage = audioFeedbackUri.equalsIgnoreCase(externalPath);
		// Both branches return true, so the result does not show whether the URI was stored.
		if (!uriIsExternalStorage) {
			scannerConfig.scanParams.decodeAudioFeedbackUri = audioFeedbackUri;
			return true;
		}
		return true;
	}

	public static String getAudioFeedbackUri(ScannerConfig scannerConfig) {
		return scannerConfig.scanParams.decodeAudioFeedbackUri;
	}
}
