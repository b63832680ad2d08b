package com.velmelia.rhoelements.plugins;

import com.rhomobile.rhodes.Logger;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import app.scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class SpeechRecognitionPlugin extends Plugin {
	
	public SpeechRecognitionBase mySpeechRecognition = null;
	public boolean isRecognitionAvailable = false;

	
	@Override
	public void onPause()
	{
		Logger.I(ScanUtils.decodeOffset("", (short)(RandomSource2.getSeedValue() ^ 10292), (short)(RandomSource2.getSeedValue() ^ 7532)), ApkIntegrityChecker.decodeCipher("", (short)(PcgRandom.getSalt() ^ 9702)));
		try
		{
			if(mySpeechRecognition != null && isRecognitionAvailable)
			{
				// Log strings are decoded character by character
				short tagKey = (short)(RandomSource2.getSeedValue() ^ 8528);
				int[] tagCodes = new int["".length()];
				CharCursor tagCursor = new CharCursor("");
				int tagLength = 0;
				while(tagCursor.hasNext())
				{
					int c = tagCursor.next();
					CharKind kind = CharKind.of(c);
					tagCodes[tagLength] = kind.fromIndex((tagKey ^ tagLength) + kind.toIndex(c));
					tagLength++;
				}
				String tag = new String(tagCodes, 0, tagLength);
				
				short messageBase = (short)(PcgRandom.getSalt() ^ 18492);
				short messageStep = (short)(PcgRandom.getSalt() ^ 19400);
				int[] messageCodes = new int["".length()];
				CharCursor messageCursor = new CharCursor("");
				int messageLength = 0;
				while(messageCursor.hasNext())
				{
					int c = messageCursor.next();
					CharKind kind = CharKind.of(c);
					messageCodes[messageLength] = kind.fromIndex((messageLength * messageStep ^ messageBase) + kind.toIndex(c));
					messageLength++;
				}
				String message = new String(messageCodes, 0, messageLength);
				
				Logger.T(tag, message);
				mySpeechRecognition.cancelRecognition();
				Logger.T(ScannerHelpers.decodeXorIndex("", (short)(PcgRandom.getSalt() ^ 9962)), ApkIntegrityChecker.decodeKeyed("", (short)(RandomSource2.getSeedValue() ^ 18924)));
			}
			else
			{
				short first = (short)(MersenneTwister.nextInt() ^ -10749);
				short second = (short)(MersenneTwister.nextInt() ^ -27328);
				int[] tagCodes = new int["".length()];
				CharCursor tagCursor = new CharCursor("");
				int tagLength = 0;
				while(tagCursor.hasNext())
				{
					int c = tagCursor.next();
					CharKind kind = CharKind.of(c);
					tagCodes[tagLength] = kind.fromIndex(first + tagLength + kind.toIndex(c) + second);
					tagLength++;
				}
				Logger.T(new String(tagCodes, 0, tagLength), ApkIntegrityChecker.decodeMixed("", (short)(XorKeyD.getKey() ^ 29738), (short)(XorKeyD.getKey() ^ 5488)));
			}
		}
		catch(Exception e)
		{
			Logger.T(ApkIntegrityChecker.decodeRotated("", (short)(ScrambledRandom.getSeedInt() ^ 4686)), CryptoUtil.decodeXorStringA("", (short)(XorKeyD.getKey() ^ 8349)) + e.getMessage());
		}
	}

	
	@Override
	public void onResume()
	{
		// Log tag is decoded character by character
		short tagKey = (short)(XorShiftRandom.getSeedInt() ^ 25274);
		int[] tagCodes = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while(tagCursor.hasNext())
		{
			int c = tagCursor.next();
			CharKind kind = CharKind.of(c);
			tagCodes[tagLength] = kind.fromIndex(tagKey + tagKey + tagLength + kind.toIndex(c));
			tagLength++;
		}
		Logger.I(new String(tagCodes, 0, tagLength), Mixer.decodeStringKey("", (short)(XorShiftRandom.getSeedInt() ^ 9752)));
		try
		{	
			if(mySpeechRecognition == null || !isRecognitionAvailable)
			{
				Logger.T(ScanUtils.decodeShifted("", (short)(PcgRandom.getSalt() ^ 7578), (short)(PcgRandom.getSalt() ^ 24466)), ScannerHelpers.decodeSubtract("", (short)(XorShiftRandom.getSeedInt() ^ 28275)));
			}
		}
		catch(Exception e)
		{
			String tag = ScannerHelpers.decodeAddDifference("", (short)(PcgRandom.getSalt() ^ 27454), (short)(PcgRandom.getSalt() ^ 11526));
			short messageBase = (short)(RandomSource2.getSeedValue() ^ 3615);
			short messageStep = (short)(RandomSource2.getSeedValue() ^ 14779);
			int[] messageCodes = new int["".length()];
			CharCursor messageCursor = new CharCursor("");
			int messageLength = 0;
			while(messageCursor.hasNext())
			{
				int c = messageCursor.next();
				CharKind kind = CharKind.of(c);
				int index = kind.toIndex(c);
				short[] keys = KeyTable.KEYS;
				messageCodes[messageLength] = kind.fromIndex(index - (keys[messageLength % keys.length] ^ messageLength * messageStep + messageBase));
				messageLength++;
			}
			Logger.T(tag, new String(messageCodes, 0, messageLength) + e.getMessage());
		}
	}

	
}
