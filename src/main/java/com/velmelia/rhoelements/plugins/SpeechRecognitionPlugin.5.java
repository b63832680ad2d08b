package com.velmelia.rhoelements.plugins;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.Mixer;
import app.scanner.MersenneTwister;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import decoder.SaltSource;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorShiftRandom;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.session.ConfigData;

public class SpeechRecognitionPlugin extends Plugin
{
	public SpeechRecognitionBase mySpeechRecognition = null;

	@Override
	public void onPageStarted(String url)
	{
		String logTag = ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 11686));
		// Decode the start message character by character
		short key = (short) (SaltSource.getSalt() ^ 18900);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharKind kind = CharKind.of(ch);
			codes[count] = kind.toChar(key + count + kind.toValue(ch));
			count++;
		}
		String message = new String(codes, 0, count);
		try {
			Logger.T(logTag, message);
			ConfigData cd = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();

			String configValue = cd.getStringConfigValue(Mixer.decodeStringSum("", (short) (PseudoRandom.getSeed() ^ -11982)));
			if(configValue==null) return;

			// Only cancel recognition when the setting matches
			if (configValue.equals(Mixer.decodeStringKey("", (short) (PcgRandom.getSalt() ^ 8584))))
			{
				Logger.T(ScanUtils.decodeShifted("", (short) (ScrambledRandom.getSeedInt() ^ 6823), (short) (ScrambledRandom.getSeedInt() ^ 7487)), ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 6984)));
				mySpeechRecognition.cancelRecognition();
				Logger.T(ScannerHelpers.decodeAddDifference("", (short) (XorShiftRandom.getSeedInt() ^ 11451), (short) (XorShiftRandom.getSeedInt() ^ 473)), ScanUtils.decodeKeyed("", (short) (XorShiftRandom.getSeedInt() ^ 21876), (short) (XorShiftRandom.getSeedInt() ^ 25674)));
			}
		}
		catch (Exception e) {
			String warnTag = Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 28447));
			StringBuilder builder = new StringBuilder();
			short mask = (short) (MersenneTwister.nextInt() ^ -30540);
			short step = (short) (MersenneTwister.nextInt() ^ -27220);
			int[] errorCodes = new int["".length()];
			CharCursor errorCursor = new CharCursor("");
			int errorCount = 0;
			while (errorCursor.hasNext()) {
				int ch = errorCursor.next();
				CharKind kind = CharKind.of(ch);
				errorCodes[errorCount] = kind.toChar(kind.toValue(ch) - (errorCount * step ^ mask));
				errorCount++;
			}
			Logger.W(warnTag, builder.append(new String(errorCodes, 0, errorCount)).append(e.getMessage()).toString());
		}
	}

	@Override
	public void onPageFinished(String url)
	{
	}
}
