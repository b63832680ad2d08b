package com.velmelia.rhoelements.plugins;
import com.rhomobile.rhodes.Logger;

import app.scanner.MersenneTwister;
import app.scanner.CharCursor;
import app.scanner.ScrambledRandom;
import app.scanner.PcgRandom;
import app.scanner.SeedSource;
import app.scanner.ApkIntegrityChecker;
import app.scanner.PseudoRandom;
import app.scanner.Mixer;
import scanner.KeyTable;
import scanner.CharDecoder;
import app.scanner.XorShiftRandom;

public class SpeechRecognitionPlugin extends Plugin
{	
	public SpeechRecognitionBase mySpeechRecognition = null;
	public boolean isRecognitionAvailable = false;
		
	// Tears down the active recognizer; the log messages are decoded at run time.
	@Override
	public void onShutdown()
	{
		if ( (mySpeechRecognition != null) && isRecognitionAvailable)
		{
			short key = (short) (PcgRandom.seed() ^ 0x7f71);
			short step = (short) (PcgRandom.seed() ^ 0x4fce);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharDecoder decoder = CharDecoder.forChar(ch);
				codes[index] = decoder.fromCode(decoder.toCode(ch) - (index * step ^ key));
				index++;
			}
			String tag = new String(codes, 0, index);
			short offset = (short) (XorShiftRandom.seed() ^ 0x6174);
			short shift = (short) (XorShiftRandom.seed() ^ 0x74e5);
			int[] messageCodes = new int[""
					.length()];
			CharCursor messageCursor = new CharCursor("");
			int messageIndex = 0;
			while (messageCursor.hasNext()) {
				int ch = messageCursor.next();
				CharDecoder decoder = CharDecoder.forChar(ch);
				messageCodes[messageIndex] = decoder.fromCode(decoder.toCode(ch) - (offset + messageIndex) + shift);
				messageIndex++;
			}
			Logger.T(tag, new String(messageCodes, 0, messageIndex));
			
			mySpeechRecognition.destroySpeechRecognizer();			
			String destroyedTag = ApkIntegrityChecker.decode("", (short) (PseudoRandom.seed() ^ 0xffff8589));
			short base = (short) (ScrambledRandom.seed() ^ 0x1abc);
			short extra = (short) (ScrambledRandom.seed() ^ 0x2ec1);
			int[] destroyedCodes = new int["".length()];
			CharCursor destroyedCursor = new CharCursor("");
			int destroyedIndex = 0;
			while (destroyedCursor.hasNext()) {
				int ch = destroyedCursor.next();
				CharDecoder decoder = CharDecoder.forChar(ch);
				destroyedCodes[destroyedIndex] = decoder.fromCode(base + destroyedIndex + decoder.toCode(ch) + extra);
				destroyedIndex++;
			}
			Logger.T(destroyedTag, new String(destroyedCodes, 0, destroyedIndex));
		}
		else
		{
			short key = (short) (SeedSource.seed() ^ 0x2461);
			short step = (short) (SeedSource.seed() ^ 0x2f94);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharDecoder decoder = CharDecoder.forChar(ch);
				int code = decoder.toCode(ch);
				short[] keys = KeyTable.values;
				codes[index] = decoder.fromCode(code - (keys[index % keys.length] ^ index * step + key));
				index++;
			}
			Logger.T(new String(codes, 0, index),
					Mixer.decode("",
					(short) (MersenneTwister.seed() ^ 0xffffcebb)));
		}
	}

}
