/*
 * Picks a speech recognizer for a Rhodes plug-in, configures it and drives it, and writes a trace
 * of each step to Logger. The constructor reads the current session's config. When one value
 * matches a decoded constant, it reads a second value to choose VoiceWedgeSpeechRecognition or
 * AndroidSpeechRecognition, then calls initialiseSpeechRecognition, whose result sets
 * isRecognitionAvailable. onPause, onSetting and onShutdown act on the recognizer only while that
 * field is non-null and the flag is true. onSetting maps setting names to start, stop, cancel and
 * option setters. Log tags and most messages are built at run time from encoded literals.
 */
package com.velmelia.rhoelements.plugins;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.session.ConfigData;

import stringcodec.CharCodec;
import stringcodec.CipherSeed;
import stringcodec.CodePointCursor;
import stringcodec.MaskSeed;
import stringcodec.MessageDecoder;
import stringcodec.MixSeed;
import stringcodec.OffsetSeed;
import stringcodec.PadSeed;
import stringcodec.SaltSeed;
import stringcodec.ShiftSeed;
import stringcodec.TwistSeed;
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
import com.velmelia.rhoelements.PluginSetting;
import app.scanner.BaseKey;
import app.scanner.CodeKey;
import app.scanner.LabelDecoder;
import app.scanner.MaskKey;
import app.scanner.OffsetKey;
import app.scanner.PadKey;
import app.scanner.PhraseDecoder;
import app.scanner.SaltKey;
import app.scanner.ShiftKey;
import app.scanner.StringDecoder;
import app.scanner.TextDecoder;
import app.scanner.TweakKey;
import app.scanner.SeedSource;
import app.scanner.PseudoRandom;
import scanner.CharDecoder;
import decoder.SaltSource;

public class SpeechRecognitionPlugin extends Plugin {
    /**
     * The recognizer chosen in the constructor. It stays null when the first config check does not
     * match, and in that case every guarded hook below only logs.
     */
    public SpeechRecognitionBase mySpeechRecognition=null;
    /**
     * Set only by initialiseSpeechRecognition, from the recognizer's own initialisation result,
     * and false until then. A recognizer that exists but failed to initialise therefore still
     * blocks every command.
     */
    public boolean isRecognitionAvailable = false;

    /**
     * Decides the engine once, at construction. No other method shown here assigns
     * mySpeechRecognition, so a config change after this point does not switch engines.
     */
    public SpeechRecognitionPlugin(){
        // The session's config is read from the entry for currentSessionId as it stands at
        // construction time. The same ConfigData object serves both config reads below.
        ConfigData configDataObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();

        // Log strings are stored encoded; each loop decodes one of them code point by code point.
        String entryTag = stringcodec.TextDecoder.decode("", (short) (CipherSeed.value() ^ 0x22a6));
        // Each output value is the input's decoded value plus entryKey plus its position. For
        // example, if entryKey were 4, the character at index 2 would be shifted by 6 before
        // encode maps it back.
        short entryKey = (short) (CipherSeed.value() ^ 0x3858);
        // The buffer is sized by the literal's char count. Only the filled prefix, the first
        // entryLength slots, is turned into a String by new String(int[], 0, entryLength).
        int[] entryCodes = new int["".length()];
        CodePointCursor entryCursor = new CodePointCursor("");
        int entryLength = 0;
        while (entryCursor.hasNext()) {
            int codePoint = entryCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            entryCodes[entryLength] = codec.encode(entryKey + entryLength + codec.decode(codePoint));
            entryLength++;
        }
        Logger.T(entryTag, new String(entryCodes, 0, entryLength));
        // This first config read decides everything that follows. The key name is decoded at run
        // time, so the setting's plain name does not appear in this source.
        String speechRecognition = configDataObj.getStringConfigValue(stringcodec.StringDecoder.decode("", (short) (CipherSeed.value() ^ 0x6915)));
        short settingTagKey = (short) (MaskSeed.value() ^ 0x7d7);
        int[] settingTagCodes = new int["".length()];
        CodePointCursor settingTagCursor = new CodePointCursor("");
        int settingTagLength = 0;
        while (settingTagCursor.hasNext()) {
            int codePoint = settingTagCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Twice settingTagKey plus the position is subtracted from the decoded value here,
            // which is the reverse direction of the add used for entryCodes.
            settingTagCodes[settingTagLength] = codec.encode(codec.decode(codePoint) - (settingTagKey + settingTagKey + settingTagLength));
            settingTagLength++;
        }
        String settingTag = new String(settingTagCodes, 0, settingTagLength);
        StringBuilder builder = new StringBuilder();
        // The XOR constants here have their high bits set, but the short cast keeps only the low
        // 16 bits of each result, so both keys stay in the short range.
        short settingPrefixKey = (short) (ShiftSeed.value() ^ 0xffffc4ae);
        short settingPrefixStep = (short) (ShiftSeed.value() ^ 0xffffaef6);
        int[] settingPrefixCodes = new int["".length()];
        CodePointCursor settingPrefixCursor = new CodePointCursor("");
        int settingPrefixLength = 0;
        while (settingPrefixCursor.hasNext()) {
            int codePoint = settingPrefixCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Two subtractions are applied: first the key plus the position, then the fixed
            // settingPrefixStep. For example, with a key of 10 and a step of 3, position 1 loses
            // 14.
            settingPrefixCodes[settingPrefixLength] = codec.encode(codec.decode(codePoint) - (settingPrefixKey + settingPrefixLength) - settingPrefixStep);
            settingPrefixLength++;
        }
        // The prefix is joined to the raw config value before the null check below.
        // StringBuilder.append writes the text null for a null String, so building this line does
        // not throw when the setting is missing.
        String strAsrenabled = builder.append(new String(settingPrefixCodes, 0, settingPrefixLength)).append(speechRecognition).toString();
        Logger.T(settingTag, strAsrenabled);
        // If the setting is missing, only a trace is logged. mySpeechRecognition stays null and
        // isRecognitionAvailable stays false, so pause, setting and shutdown commands are ignored.
        if (speechRecognition == null)
        {
            // The missing-setting tag subtracts the key plus the position from each value, the
            // same shape as the disabled-message loop in the final else branch.
            short missingTagKey = (short) (OffsetSeed.value() ^ 0x1b72);
            int[] missingTagCodes = new int["".length()];
            CodePointCursor missingTagCursor = new CodePointCursor("");
            int missingTagLength = 0;
            while (missingTagCursor.hasNext()) {
                int codePoint = missingTagCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                missingTagCodes[missingTagLength] = codec.encode(codec.decode(codePoint) - (missingTagKey + missingTagLength));
                missingTagLength++;
            }
            Logger.T(new String(missingTagCodes, 0, missingTagLength),
                    MessageDecoder.decodeWithStep("", (short) (ShiftSeed.value() ^ 0xffffbaba), (short) (ShiftSeed.value() ^ 0xfffff939)));
        }
        else if (speechRecognition.equals(stringcodec.LabelDecoder.decodeWithStep("", (short) (MaskSeed.value() ^ 0x7762), (short) (MaskSeed.value() ^ 0x7f36))))
        {
            // Reached only when the first setting equals the decoded constant exactly. equals is
            // case-sensitive here, unlike the engine check further down, which uses
            // equalsIgnoreCase.
            String enabledTag = stringcodec.StringDecoder.unmask("", (short) (SaltSeed.value() ^ 0x7d6d));
            strAsrenabled = stringcodec.StringDecoder.decodeWithStep("", (short) (CipherSeed.value() ^ 0x6d25), (short) (CipherSeed.value() ^ 0x3b6e));
            Logger.T(enabledTag, strAsrenabled);
            String engineTag = stringcodec.LabelDecoder.unscramble("", (short) (PadSeed.value() ^ 0xffffad82), (short) (PadSeed.value() ^ 0xffffc168));
            // For the engine message, three times engineMessageKey plus the position is subtracted
            // from each decoded value.
            short engineMessageKey = (short) (CipherSeed.value() ^ 0x5f18);
            int[] engineMessageCodes = new int["".length()];
            CodePointCursor engineMessageCursor = new CodePointCursor("");
            int engineMessageLength = 0;
            while (engineMessageCursor.hasNext()) {
                int codePoint = engineMessageCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                engineMessageCodes[engineMessageLength] = codec.encode(codec.decode(codePoint) - (engineMessageKey + engineMessageKey + engineMessageKey + engineMessageLength));
                engineMessageLength++;
            }
            Logger.T(engineTag, new String(engineMessageCodes, 0, engineMessageLength));
            // strAsrenabled is reused to hold the decoded name of the second config key, and the
            // next statement looks that name up. The text it held for logging earlier is not
            // needed after this point.
            strAsrenabled = stringcodec.PhraseDecoder.decodeWithStep("", (short) (CipherSeed.value() ^ 0x34a9), (short) (CipherSeed.value() ^ 0x19e3));
            // The second config read selects the engine. A null result is allowed and leads to the
            // else branch, which builds AndroidSpeechRecognition.
            String androidSpeechRecognition = configDataObj.getStringConfigValue(strAsrenabled);
            short engineValueKey = (short) (ShiftSeed.value() ^ 0xffffcc29);
            short engineValueStep = (short) (ShiftSeed.value() ^ 0xffffc769);
            int[] engineValueCodes = new int["".length()];
            CodePointCursor engineValueCursor = new CodePointCursor("");
            int engineValueLength = 0;
            while (engineValueCursor.hasNext()) {
                int codePoint = engineValueCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                short[] keys = stringcodec.KeyTable.KEYS;
                // Precedence matters here: + and * bind tighter than ^, so the shift is keys[i] ^
                // (2*engineValueKey + i*engineValueStep). The table index wraps with i %
                // keys.length, so position keys.length reuses keys[0]. An empty KEYS table would
                // throw ArithmeticException on the first character.
                engineValueCodes[engineValueLength] = codec.encode((keys[engineValueLength % keys.length] ^ engineValueKey + engineValueKey + engineValueLength * engineValueStep) + decoded);
                engineValueLength++;
            }
            String engineValueTag = new String(engineValueCodes, 0, engineValueLength);
            // Concatenating a null engine value gives the text null rather than an exception. That
            // is why this trace can be built before the null test in the next statement.
            String strASREngine = stringcodec.PhraseDecoder.decode("", (short) (SaltSeed.value() ^ 0x190f)) + androidSpeechRecognition;
            Logger.T(engineValueTag, strASREngine);
            // The null test short-circuits before equalsIgnoreCase, so a missing engine setting
            // selects AndroidSpeechRecognition. Only a case-insensitive match of the decoded
            // constant, for example the same value in all capitals, selects
            // VoiceWedgeSpeechRecognition.
            if (androidSpeechRecognition != null && androidSpeechRecognition.equalsIgnoreCase(MessageDecoder.unscramble("", (short) (ShiftSeed.value() ^ 0xffffa96f), (short) (ShiftSeed.value() ^ 0xffff8068))))
            {
                short voiceTagKey = (short) (OffsetSeed.value() ^ 0x4f4b);
                int[] voiceTagCodes = new int["".length()];
                CodePointCursor voiceTagCursor = new CodePointCursor("");
                int voiceTagLength = 0;
                while (voiceTagCursor.hasNext()) {
                    int codePoint = voiceTagCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Here the key is XORed with the position rather than added to it, so the
                    // shift does not grow by a steady step from one character to the next.
                    voiceTagCodes[voiceTagLength] = codec.encode(codec.decode(codePoint) - (voiceTagKey ^ voiceTagLength));
                    voiceTagLength++;
                }
                String voiceTag = new String(voiceTagCodes, 0, voiceTagLength);
                short voiceMessageKey = (short) (PadSeed.value() ^ 0xffff8c08);
                int[] voiceMessageCodes = new int["".length()];
                CodePointCursor voiceMessageCursor = new CodePointCursor("");
                int voiceMessageLength = 0;
                while (voiceMessageCursor.hasNext()) {
                    int codePoint = voiceMessageCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // For the voice message, three times voiceMessageKey plus the position is
                    // added to each decoded value before it is re-encoded.
                    voiceMessageCodes[voiceMessageLength] = codec.encode(voiceMessageKey + voiceMessageKey + voiceMessageKey + voiceMessageLength + codec.decode(codePoint));
                    voiceMessageLength++;
                }
                Logger.T(voiceTag, new String(voiceMessageCodes, 0, voiceMessageLength));
                // The recognizer is only constructed here. It takes no commands until
                // initialiseSpeechRecognition, called further down, reports success.
                mySpeechRecognition = new VoiceWedgeSpeechRecognition();
                String voiceCreatedTag = stringcodec.TextDecoder.decode("", (short) (CipherSeed.value() ^ 0x6d54));
                strASREngine = stringcodec.PhraseDecoder.unmask("", (short) (MixSeed.value() ^ 0x6777));
                Logger.T(voiceCreatedTag, strASREngine);
            }
            else
            {
                // This fallback branch handles any engine value that is null or that does not
                // match the decoded constant, ignoring case.
                String androidTag = MessageDecoder.decodeWithStep("", (short) (MixSeed.value() ^ 0x5703), (short) (MixSeed.value() ^ 0x6d5e));
                short androidMessageKey = (short) (MaskSeed.value() ^ 0x6fae);
                short androidMessageStep = (short) (MaskSeed.value() ^ 0x439f);
                int[] androidMessageCodes = new int["".length()];
                CodePointCursor androidMessageCursor = new CodePointCursor("");
                int androidMessageLength = 0;
                while (androidMessageCursor.hasNext()) {
                    int codePoint = androidMessageCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int decoded = codec.decode(codePoint);
                    short[] keys = stringcodec.KeyTable.KEYS;
                    // The table scheme is the same as for the engine tag but subtracted, and
                    // precedence makes the shift keys[i] ^ (i*androidMessageStep +
                    // androidMessageKey).
                    androidMessageCodes[androidMessageLength] = codec.encode(decoded - (keys[androidMessageLength % keys.length] ^ androidMessageLength * androidMessageStep + androidMessageKey));
                    androidMessageLength++;
                }
                Logger.T(androidTag, new String(androidMessageCodes, 0, androidMessageLength));
                short androidEngineTagKey = (short) (MixSeed.value() ^ 0x382e);
                int[] androidEngineTagCodes = new int["".length()];
                CodePointCursor androidEngineTagCursor = new CodePointCursor("");
                int androidEngineTagLength = 0;
                while (androidEngineTagCursor.hasNext()) {
                    int codePoint = androidEngineTagCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int decoded = codec.decode(codePoint);
                    short[] keys = stringcodec.KeyTable.KEYS;
                    // The shift is keys[i] ^ (2*androidEngineTagKey + i) and is added to the
                    // decoded value. The table index wraps every keys.length characters.
                    androidEngineTagCodes[androidEngineTagLength] = codec.encode((keys[androidEngineTagLength % keys.length] ^ androidEngineTagKey + androidEngineTagKey + androidEngineTagLength) + decoded);
                    androidEngineTagLength++;
                }
                String androidEngineTag = new String(androidEngineTagCodes, 0, androidEngineTagLength);
                short androidEngineMessageKey = (short) (MaskSeed.value() ^ 0x1476);
                short androidEngineMessageStep = (short) (MaskSeed.value() ^ 0x2825);
                int[] androidEngineMessageCodes = new int["".length()];
                CodePointCursor androidEngineMessageCursor = new CodePointCursor("");
                int androidEngineMessageLength = 0;
                while (androidEngineMessageCursor.hasNext()) {
                    int codePoint = androidEngineMessageCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Precedence gives (i*step) ^ key, so the position is scaled before the XOR.
                    // For example, with a step of 3, position 2 mixes 6 into the key.
                    androidEngineMessageCodes[androidEngineMessageLength] = codec.encode(codec.decode(codePoint) - (androidEngineMessageLength * androidEngineMessageStep ^ androidEngineMessageKey));
                    androidEngineMessageLength++;
                }
                Logger.T(androidEngineTag, new String(androidEngineMessageCodes, 0, androidEngineMessageLength));
                // Built without arguments. Initialisation is left to the shared step below, so
                // both engines go through the same path.
                mySpeechRecognition = new AndroidSpeechRecognition();
                short androidCreatedTagKey = (short) (MixSeed.value() ^ 0x32e3);
                short androidCreatedTagStep = (short) (MixSeed.value() ^ 0x3fcc);
                int[] androidCreatedTagCodes = new int["".length()];
                CodePointCursor androidCreatedTagCursor = new CodePointCursor("");
                int androidCreatedTagLength = 0;
                while (androidCreatedTagCursor.hasNext()) {
                    int codePoint = androidCreatedTagCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // The key plus the position is removed, and then a fixed androidCreatedTagStep
                    // is added back.
                    androidCreatedTagCodes[androidCreatedTagLength] = codec.encode(codec.decode(codePoint) - (androidCreatedTagKey + androidCreatedTagLength) + androidCreatedTagStep);
                    androidCreatedTagLength++;
                }
                String androidCreatedTag = new String(androidCreatedTagCodes, 0, androidCreatedTagLength);
                short androidCreatedMessageKey = (short) (OffsetSeed.value() ^ 0x4beb);
                int[] androidCreatedMessageCodes = new int["".length()];
                CodePointCursor androidCreatedMessageCursor = new CodePointCursor("");
                int androidCreatedMessageLength = 0;
                while (androidCreatedMessageCursor.hasNext()) {
                    int codePoint = androidCreatedMessageCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Three times androidCreatedMessageKey plus the position is subtracted from
                    // each decoded value.
                    androidCreatedMessageCodes[androidCreatedMessageLength] = codec.encode(codec.decode(codePoint) - (androidCreatedMessageKey + androidCreatedMessageKey + androidCreatedMessageKey + androidCreatedMessageLength));
                    androidCreatedMessageLength++;
                }
                Logger.T(androidCreatedTag, new String(androidCreatedMessageCodes, 0, androidCreatedMessageLength));
            }

            // This check runs before initialiseSpeechRecognition, which dereferences
            // mySpeechRecognition without a check of its own.
            if(mySpeechRecognition == null)
            {
                short failedTagKey = (short) (MixSeed.value() ^ 0x5279);
                int[] failedTagCodes = new int["".length()];
                CodePointCursor failedTagCursor = new CodePointCursor("");
                int failedTagLength = 0;
                while (failedTagCursor.hasNext()) {
                    int codePoint = failedTagCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Twice failedTagKey plus the position is added, and the message below
                    // subtracts the same pattern built on its own key.
                    failedTagCodes[failedTagLength] = codec.encode(failedTagKey + failedTagKey + failedTagLength + codec.decode(codePoint));
                    failedTagLength++;
                }
                String failedTag = new String(failedTagCodes, 0, failedTagLength);
                short failedMessageKey = (short) (TwistSeed.value() ^ 0x22fa);
                int[] failedMessageCodes = new int["".length()];
                CodePointCursor failedMessageCursor = new CodePointCursor("");
                int failedMessageLength = 0;
                while (failedMessageCursor.hasNext()) {
                    int codePoint = failedMessageCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    failedMessageCodes[failedMessageLength] = codec.encode(codec.decode(codePoint) - (failedMessageKey + failedMessageKey + failedMessageLength));
                    failedMessageLength++;
                }
                Logger.T(failedTag, new String(failedMessageCodes, 0, failedMessageLength));
            }
            else
            {
                short readyTagKey = (short) (TwistSeed.value() ^ 0x2943);
                short readyTagStep = (short) (TwistSeed.value() ^ 0x5f5a);
                int[] readyTagCodes = new int["".length()];
                CodePointCursor readyTagCursor = new CodePointCursor("");
                int readyTagLength = 0;
                while (readyTagCursor.hasNext()) {
                    int codePoint = readyTagCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Both readyTagKey and readyTagStep are added along with the position, so the
                    // shift rises by one per character.
                    readyTagCodes[readyTagLength] = codec.encode(readyTagKey + readyTagLength + codec.decode(codePoint) + readyTagStep);
                    readyTagLength++;
                }
                String readyTag = new String(readyTagCodes, 0, readyTagLength);
                strASREngine = stringcodec.TextDecoder.decodeWithStep("", (short) (MixSeed.value() ^ 0x2580), (short) (MixSeed.value() ^ 0x1f39));
                Logger.T(readyTag, strASREngine);
                // Initialisation must follow the assignment above and come before any command,
                // because its return value is what sets isRecognitionAvailable. If the recognizer
                // reports failure, the flag stays false and onPause, onSetting and onShutdown only
                // log.
                initialiseSpeechRecognition();
                String initialisedTag = stringcodec.PhraseDecoder.decode("", (short) (SaltSeed.value() ^ 0x5f0a));
                short initialisedMessageKey = (short) (TwistSeed.value() ^ 0x51f6);
                short initialisedMessageStep = (short) (TwistSeed.value() ^ 0x16a5);
                int[] initialisedMessageCodes = new int["".length()];
                CodePointCursor initialisedMessageCursor = new CodePointCursor("");
                int initialisedMessageLength = 0;
                while (initialisedMessageCursor.hasNext()) {
                    int codePoint = initialisedMessageCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // (i*step ^ key) is added here, the reverse direction of the subtraction in
                    // the androidEngineMessage loop.
                    initialisedMessageCodes[initialisedMessageLength] = codec.encode((initialisedMessageLength * initialisedMessageStep ^ initialisedMessageKey) + codec.decode(codePoint));
                    initialisedMessageLength++;
                }
                Logger.T(initialisedTag, new String(initialisedMessageCodes, 0, initialisedMessageLength));
                String doneTag = MessageDecoder.decode("", (short) (SaltSeed.value() ^ 0x356c));
                strASREngine = stringcodec.TextDecoder.unmask("", (short) (ShiftSeed.value() ^ 0xfffff976));
                Logger.T(doneTag, strASREngine);
            }
        }
        else
        {
            // Any non-null first setting that does not equal the decoded constant lands here. Only
            // a trace is logged and no recognizer is built, so the plug-in takes no commands.
            String disabledTag = stringcodec.LabelDecoder.decipher("", (short) (ShiftSeed.value() ^ 0xffff92fd), (short) (ShiftSeed.value() ^ 0xffffd45d));
            short disabledMessageKey = (short) (CipherSeed.value() ^ 0x1626);
            int[] disabledMessageCodes = new int["".length()];
            CodePointCursor disabledMessageCursor = new CodePointCursor("");
            int disabledMessageLength = 0;
            while (disabledMessageCursor.hasNext()) {
                int codePoint = disabledMessageCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The key plus the position is subtracted from each decoded value.
                disabledMessageCodes[disabledMessageLength] = codec.encode(codec.decode(codePoint) - (disabledMessageKey + disabledMessageLength));
                disabledMessageLength++;
            }
            Logger.T(disabledTag, new String(disabledMessageCodes, 0, disabledMessageLength));
        }
    }


	
	/**
	 * Cancels any recognition in progress when the host pauses, but only for an initialised
	 * recognizer; in any other case it just logs. The first Logger.I call sits outside the try, so
	 * a failure while building that line is not caught here.
	 */
	@Override
	public void onPause()
	{
		Logger.I(ScanUtils.decodeOffset("", (short)(RandomSource2.getSeedValue() ^ 10292), (short)(RandomSource2.getSeedValue() ^ 7532)), ApkIntegrityChecker.decodeCipher("", (short)(PcgRandom.getSalt() ^ 9702)));
		try
		{
			// Both conditions are needed: the field is null when no engine was selected, and the
			// flag is false when initialisation failed.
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
					// The key XORed with the position is added to each value. CharKind is chosen
					// per character and converts the result back with fromIndex.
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
					// (i*messageStep) ^ messageBase is added to each value. Precedence applies the
					// multiply before the XOR.
					messageCodes[messageLength] = kind.fromIndex((messageLength * messageStep ^ messageBase) + kind.toIndex(c));
					messageLength++;
				}
				String message = new String(messageCodes, 0, messageLength);
				
				Logger.T(tag, message);
				// Pausing uses cancelRecognition, not stopRecognition. If the call throws, the
				// follow-up trace is skipped and the catch logs the exception message.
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
					// first, second and the position are all added to each value. For example,
					// with keys of 2 and 5, position 3 gains 10.
					tagCodes[tagLength] = kind.fromIndex(first + tagLength + kind.toIndex(c) + second);
					tagLength++;
				}
				Logger.T(new String(tagCodes, 0, tagLength), ApkIntegrityChecker.decodeMixed("", (short)(XorKeyD.getKey() ^ 29738), (short)(XorKeyD.getKey() ^ 5488)));
			}
		}
		catch(Exception e)
		{
			// Any Exception raised in the try, including one from cancelRecognition, is logged
			// with its message appended. onPause then returns normally.
			Logger.T(ApkIntegrityChecker.decodeRotated("", (short)(ScrambledRandom.getSeedInt() ^ 4686)), CryptoUtil.decodeXorStringA("", (short)(XorKeyD.getKey() ^ 8349)) + e.getMessage());
		}
	}

	
	/**
	 * Only reports state on resume. It neither re-creates nor re-initialises the recognizer, so a
	 * plug-in that was unavailable stays unavailable.
	 */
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
			// Twice tagKey plus the position is added to each value.
			tagCodes[tagLength] = kind.fromIndex(tagKey + tagKey + tagLength + kind.toIndex(c));
			tagLength++;
		}
		Logger.I(new String(tagCodes, 0, tagLength), Mixer.decodeStringKey("", (short)(XorShiftRandom.getSeedInt() ^ 9752)));
		try
		{	
			// This test is the exact negation of the guard in onPause, so only the unavailable
			// case produces this trace.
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
				// keys[i] ^ (i*messageStep + messageBase) is subtracted from each value, and the
				// exception message is appended after decoding.
				messageCodes[messageLength] = kind.fromIndex(index - (keys[messageLength % keys.length] ^ messageLength * messageStep + messageBase));
				messageLength++;
			}
			Logger.T(tag, new String(messageCodes, 0, messageLength) + e.getMessage());
		}
	}
	
	
	/**
	 * Applies one named setting to the recognizer. Names are matched ignoring case, in a fixed
	 * order, and the first match returns, so a name reaches the final warning only after failing
	 * every comparison.
	 */
	@Override
	public void onSetting(PluginSetting setting) 
	{
		// log text is decoded at run time, one block per string
		String logTag;
		{
			short key = (short) (SaltKey.get() ^ 0x55bd);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext())
			{
				int ch = cursor.next();
				CharKind kind = CharKind.of(ch);
				int value = kind.toValue(ch);
				short[] keys = KeyTable.KEYS;
				// Precedence makes the shift keys[i] ^ (2*key + count), which is added to the
				// value. The table index wraps every keys.length characters.
				chars[count] = kind.fromValue((keys[count % keys.length] ^ key + key + count) + value);
				count++;
			}
			logTag = new String(chars, 0, count);
		}
		String namePrefix;
		{
			short key = (short) (PadKey.get() ^ 0xffffa207);
			short step = (short) (PadKey.get() ^ 0xffff99fd);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext())
			{
				int ch = cursor.next();
				CharKind kind = CharKind.of(ch);
				// (count*step) ^ key is subtracted, so the position is scaled before it is mixed
				// with the key.
				chars[count] = kind.fromValue(kind.toValue(ch) - (count * step ^ key));
				count++;
			}
			namePrefix = new String(chars, 0, count);
		}
		String valueSeparator;
		{
			short key = (short) (PadKey.get() ^ 0xffffe206);
			short offset = (short) (PadKey.get() ^ 0xffff95a9);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext())
			{
				int ch = cursor.next();
				CharKind kind = CharKind.of(ch);
				// The key plus the position is subtracted, and then offset is added back.
				chars[count] = kind.fromValue(kind.toValue(ch) - (key + count) + offset);
				count++;
			}
			valueSeparator = new String(chars, 0, count);
		}
		// Every setting is logged with its name and value before the availability check, so
		// ignored settings still show up in the trace. A null name or value is written as null by
		// string concatenation.
		Logger.I(logTag, namePrefix + setting.getName() + valueSeparator + setting.getValue());
		// Commands are dropped, with only a trace, unless a recognizer exists and initialised
		// successfully.
		if (mySpeechRecognition!= null && isRecognitionAvailable)
		{
			try 
			{
				// setting names are compared in turn; each handled setting returns
				String startName = TextDecoder.decode("", (short) (MaskKey.get() ^ 0x5e0a), (short) (MaskKey.get() ^ 0x4a5c));
				// If getName() returned null, this call would throw NullPointerException, and the
				// catch at the end would turn it into an error log.
				if (setting.getName().equalsIgnoreCase(startName))
				{
					String tag;
					{
						short key = (short) (ShiftKey.get() ^ 0x187f);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue((key ^ count) + kind.toValue(ch));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					String message = LabelDecoder.decode("", (short) (PadKey.get() ^ 0xffffedd0), (short) (PadKey.get() ^ 0xfffff051));
					Logger.T(tag, message);
					// Starts recognition with whatever options earlier settings applied. The
					// method returns right after the completion trace, so no later name is decoded
					// or compared.
					mySpeechRecognition.startRecognition();
					{
						short key = (short) (ShiftKey.get() ^ 0x4436);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key ^ count));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					message = TextDecoder.unmask("", (short) (PadKey.get() ^ 0xfffff9d4));
					Logger.T(tag, message);
					return;
				}
				
				// Each later name is decoded only after the earlier comparisons have failed. The
				// work done therefore grows with how far down the list a setting's name sits.
				String stopName;
				{
					short key = (short) (PadKey.get() ^ 0xffffa874);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(key + key + count + kind.toValue(ch));
						count++;
					}
					stopName = new String(chars, 0, count);
				}
				if (setting.getName().equalsIgnoreCase(stopName))
				{
					String tag;
					{
						short key = (short) (BaseKey.get() ^ 0x62b7);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + count));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					String message;
					{
						short key = (short) (MaskKey.get() ^ 0x4b6f);
						short offset = (short) (MaskKey.get() ^ 0x187f);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + count) - offset);
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					// Calls stopRecognition, which is a different call from the cancelRecognition
					// used by the next setting and by onPause.
					mySpeechRecognition.stopRecognition();
					tag = LabelDecoder.unmask("", (short) (BaseKey.get() ^ 0x7c52));
					{
						short key = (short) (OffsetKey.get() ^ 0x231f);
						short offset = (short) (OffsetKey.get() ^ 0x254a);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + count + kind.toValue(ch) - offset);
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					return;
				}
				
				String cancelName = StringDecoder.decode("", (short) (TweakKey.get() ^ 0xfffff68a), (short) (TweakKey.get() ^ 0xfffff1db));
				if (setting.getName().equalsIgnoreCase(cancelName))
				{
					String tag = PhraseDecoder.unmask("", (short) (SaltKey.get() ^ 0x38fc));
					String message = PhraseDecoder.decode("", (short) (OffsetKey.get() ^ 0x242b), (short) (OffsetKey.get() ^ 0x705e));
					Logger.T(tag, message);
					// Calls cancelRecognition, the same call onPause and onPageStarted use.
					mySpeechRecognition.cancelRecognition();
					{
						short key = (short) (BaseKey.get() ^ 0x3f3a);
						short offset = (short) (BaseKey.get() ^ 0x16cc);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + count) + offset);
							count++;
						}
						tag = new String(chars, 0, count);
					}
					{
						short key = (short) (TweakKey.get() ^ 0xffffdb5f);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							// Three times the key plus the position is subtracted from each value.
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + key + count));
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					return;
				}
				
				String continuousName;
				{
					short key = (short) (MaskKey.get() ^ 0x4784);
					short offset = (short) (MaskKey.get() ^ 0x1913);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(key + count + kind.toValue(ch) + offset);
						count++;
					}
					continuousName = new String(chars, 0, count);
				}
				if (setting.getName().equalsIgnoreCase(continuousName))
				{
					String tag = TextDecoder.decode("", (short) (OffsetKey.get() ^ 0x17ee), (short) (OffsetKey.get() ^ 0x1aa0));
					String message = app.scanner.MessageDecoder.unmask("", (short) (OffsetKey.get() ^ 0x6b24));
					Logger.T(tag, message);
					// Boolean.valueOf returns true only for the text true in any letter case, and
					// false for anything else, including null. For example, Yes gives false and
					// TRUE gives true.
					String strContinuous = setting.getValue();
					boolean continuous = false;
					try {
						continuous = Boolean.valueOf(strContinuous);
					} catch (Exception e) {
						String warnTag;
						{
							short key = (short) (TweakKey.get() ^ 0xffffcb60);
							int[] chars = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int count = 0;
							while (cursor.hasNext())
							{
								int ch = cursor.next();
								CharKind kind = CharKind.of(ch);
								chars[count] = kind.fromValue(key + count + kind.toValue(ch));
								count++;
							}
							warnTag = new String(chars, 0, count);
						}
						String warnText = PhraseDecoder.unshift("", (short) (PadKey.get() ^ 0xfffff75d));
						Logger.W(warnTag, warnText + e.getMessage());
					}
					tag = LabelDecoder.decode("", (short) (SaltKey.get() ^ 0x1bb1), (short) (SaltKey.get() ^ 0x3199));
					String label = LabelDecoder.unscramble("", (short) (CodeKey.get() ^ 0x5f83));
					Logger.T(tag, label + continuous);
					// The parsed flag is forwarded after it has been logged, so the trace shows
					// the value the recognizer receives.
					mySpeechRecognition.setContinuousMode(continuous);
					tag = TextDecoder.unmask("", (short) (TweakKey.get() ^ 0xffffb9e2));
					{
						short key = (short) (MaskKey.get() ^ 0x5ff7);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							int value = kind.toValue(ch);
							short[] keys = KeyTable.KEYS;
							chars[count] = kind.fromValue(value - (keys[count % keys.length] ^ key + count));
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					return;
				}
				
				String audioName;
				{
					short key = (short) (TweakKey.get() ^ 0xffffaf7a);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + count));
						count++;
					}
					audioName = new String(chars, 0, count);
				}
				if (setting.getName().equalsIgnoreCase(audioName))
				{
					String tag;
					{
						short key = (short) (CodeKey.get() ^ 0x30ea);
						short offset = (short) (CodeKey.get() ^ 0x37fa);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + count) - offset);
							count++;
						}
						tag = new String(chars, 0, count);
					}
					String message;
					{
						short key = (short) (CodeKey.get() ^ 0x5c2f);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + count));
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					String strAudioNotification = setting.getValue();
					// The default of true is replaced by whatever Boolean.valueOf returns. An
					// unrecognised value such as 1 therefore yields false, not the default.
					boolean audioNotification = true;
					try {
						audioNotification = Boolean.valueOf(strAudioNotification);
					} catch (Exception e) {
						String warnTag = StringDecoder.unshift("", (short) (OffsetKey.get() ^ 0x3c97), (short) (OffsetKey.get() ^ 0x6103));
						String warnText;
						{
							short key = (short) (SaltKey.get() ^ 0x738c);
							int[] chars = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int count = 0;
							while (cursor.hasNext())
							{
								int ch = cursor.next();
								CharKind kind = CharKind.of(ch);
								chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + key + count));
								count++;
							}
							warnText = new String(chars, 0, count);
						}
						Logger.W(warnTag, warnText + e.getMessage());
					}
					tag = LabelDecoder.unshift("", (short) (ShiftKey.get() ^ 0x2ebe), (short) (ShiftKey.get() ^ 0x4ee4));
					String label = StringDecoder.decode("", (short) (MaskKey.get() ^ 0x5aa3), (short) (MaskKey.get() ^ 0x220f));
					Logger.T(tag, label + audioNotification);
					// setAudioNotiication is the recognizer method's name as written; the parsed
					// flag is passed to it unchanged.
					mySpeechRecognition.setAudioNotiication(audioNotification);
					{
						short key = (short) (BaseKey.get() ^ 0x2ac6);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							int value = kind.toValue(ch);
							short[] keys = KeyTable.KEYS;
							chars[count] = kind.fromValue((keys[count % keys.length] ^ key + key + count) + value);
							count++;
						}
						tag = new String(chars, 0, count);
					}
					message = PhraseDecoder.decode("", (short) (SaltKey.get() ^ 0xafe), (short) (SaltKey.get() ^ 0x1541));
					Logger.T(tag, message);
					return;
				}
				
				String languageName;
				{
					short key = (short) (CodeKey.get() ^ 0x345c);
					short offset = (short) (CodeKey.get() ^ 0xfb8);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(key + count + kind.toValue(ch) + offset);
						count++;
					}
					languageName = new String(chars, 0, count);
				}
				if (setting.getName().equalsIgnoreCase(languageName))
				{
					String tag;
					{
						short key = (short) (ShiftKey.get() ^ 0x7492);
						short step = (short) (ShiftKey.get() ^ 0x7883);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							int value = kind.toValue(ch);
							short[] keys = KeyTable.KEYS;
							// The shift is keys[i] ^ (2*key + count*step), which is added to the
							// value. Precedence applies both the multiply and the sum before the
							// XOR.
							chars[count] = kind.fromValue((keys[count % keys.length] ^ key + key + count * step) + value);
							count++;
						}
						tag = new String(chars, 0, count);
					}
					String message = app.scanner.MessageDecoder.unmask("", (short) (MaskKey.get() ^ 0x799b));
					Logger.T(tag, message);
					// The language value is forwarded as given, with no parsing or validation
					// here. It is logged twice before the setLanguage call and once after it.
					String language = setting.getValue();
					tag = LabelDecoder.decode("", (short) (MaskKey.get() ^ 0x2259), (short) (MaskKey.get() ^ 0x308d));
					String label = LabelDecoder.unscramble("", (short) (CodeKey.get() ^ 0x3e6a));
					Logger.T(tag, label + language);
					{
						short key = (short) (SaltKey.get() ^ 0x752);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + key + key + count + kind.toValue(ch));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					{
						short key = (short) (SaltKey.get() ^ 0x3739);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							int value = kind.toValue(ch);
							short[] keys = KeyTable.KEYS;
							chars[count] = kind.fromValue(value - (keys[count % keys.length] ^ key + count));
							count++;
						}
						label = new String(chars, 0, count);
					}
					Logger.T(tag, label + language);
					mySpeechRecognition.setLanguage(language);
					{
						short key = (short) (OffsetKey.get() ^ 0x1b89);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + count + kind.toValue(ch));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					label = PhraseDecoder.unshift("", (short) (OffsetKey.get() ^ 0x43fe));
					Logger.T(tag, label + language);
					return;
				}
				
				String maxAlternativesName;
				{
					short key = (short) (MaskKey.get() ^ 0x2250);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + count));
						count++;
					}
					maxAlternativesName = new String(chars, 0, count);
				}
				if (setting.getName().equalsIgnoreCase(maxAlternativesName))
				{
					String tag = StringDecoder.unmask("", (short) (ShiftKey.get() ^ 0x12da), (short) (ShiftKey.get() ^ 0x6836));
					String message;
					{
						short key = (short) (ShiftKey.get() ^ 0x578a);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + count));
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					String strMaxalternatives = setting.getValue();
					// Defaults to 1 when parsing fails. Long.valueOf throws NumberFormatException
					// on text such as abc or on null; the catch logs it and the default is kept. 5
					// parses to 5, and -2 parses to -2 because no range is checked here.
					long maxAlternatives = 1L;
					try {
						maxAlternatives = Long.valueOf(strMaxalternatives);
					} catch (Exception e) {
						String warnTag = app.scanner.MessageDecoder.decode("", (short) (ShiftKey.get() ^ 0x1e0c), (short) (ShiftKey.get() ^ 0x3f34));
						String warnText = TextDecoder.decode("", (short) (CodeKey.get() ^ 0x1d99), (short) (CodeKey.get() ^ 0x5819));
						Logger.T(warnTag, warnText + e.getMessage());
					}
					tag = LabelDecoder.unshift("", (short) (CodeKey.get() ^ 0x6c49), (short) (CodeKey.get() ^ 0x474c));
					String label = StringDecoder.decode("", (short) (PadKey.get() ^ 0xffffa5b1), (short) (PadKey.get() ^ 0xffff8670));
					Logger.T(tag, label + maxAlternatives);
					tag = PhraseDecoder.unmask("", (short) (MaskKey.get() ^ 0x2f3f));
					{
						short key = (short) (BaseKey.get() ^ 0x18b5);
						short step = (short) (BaseKey.get() ^ 0x40ab);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (count * step ^ key));
							count++;
						}
						label = new String(chars, 0, count);
					}
					Logger.T(tag, label + maxAlternatives);
					// The value is passed to setMaxAlternatives as a long, exactly as parsed or
					// defaulted.
					mySpeechRecognition.setMaxAlternatives(maxAlternatives);
					tag = StringDecoder.unshift("", (short) (BaseKey.get() ^ 0x2ab8), (short) (BaseKey.get() ^ 0x7108));
					{
						short key = (short) (TweakKey.get() ^ 0xffffbc39);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + key + count));
							count++;
						}
						label = new String(chars, 0, count);
					}
					Logger.T(tag, label + maxAlternatives);
					return;
				}
				
				String interimName;
				{
					short key = (short) (ShiftKey.get() ^ 0xfa4);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue((key ^ count) + kind.toValue(ch));
						count++;
					}
					interimName = new String(chars, 0, count);
				}
				if (setting.getName().equalsIgnoreCase(interimName))
				{
					String tag = LabelDecoder.decode("", (short) (PadKey.get() ^ 0xffffc6d0), (short) (PadKey.get() ^ 0xfffffc5d));
					String label;
					{
						short key = (short) (OffsetKey.get() ^ 0x73bd);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(kind.toValue(ch) - (key ^ count));
							count++;
						}
						label = new String(chars, 0, count);
					}
					Logger.T(tag, label + setting.getValue());
					String strInterimResults = setting.getValue();
					// Starts as false, and Boolean.valueOf returns false for anything but true, so
					// for example on yields false just as a missing value does.
					boolean interimResults = false;
					try {
						interimResults = Boolean.valueOf(strInterimResults);
					} catch (Exception e) {
						String warnTag;
						{
							short key = (short) (TweakKey.get() ^ 0xffffb55a);
							int[] chars = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int count = 0;
							while (cursor.hasNext())
							{
								int ch = cursor.next();
								CharKind kind = CharKind.of(ch);
								chars[count] = kind.fromValue(kind.toValue(ch) - (key + key + count));
								count++;
							}
							warnTag = new String(chars, 0, count);
						}
						String warnText = StringDecoder.unmask("", (short) (PadKey.get() ^ 0xfffff23b), (short) (PadKey.get() ^ 0xffff8a0c));
						Logger.W(warnTag, warnText + e.getMessage());
					}
					{
						short key = (short) (BaseKey.get() ^ 0x3dc6);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + key + key + count + kind.toValue(ch));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					{
						short key = (short) (SaltKey.get() ^ 0x701c);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							int value = kind.toValue(ch);
							short[] keys = KeyTable.KEYS;
							chars[count] = kind.fromValue(value - (keys[count % keys.length] ^ key + count));
							count++;
						}
						label = new String(chars, 0, count);
					}
					Logger.T(tag, label + interimResults);
					// The parsed flag is forwarded once it has been traced with its label.
					mySpeechRecognition.setInterimResults(interimResults);
					{
						short key = (short) (TweakKey.get() ^ 0xffffbb75);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + count + kind.toValue(ch));
							count++;
						}
						tag = new String(chars, 0, count);
					}
					String message;
					{
						short key = (short) (BaseKey.get() ^ 0x2bd1);
						int[] chars = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext())
						{
							int ch = cursor.next();
							CharKind kind = CharKind.of(ch);
							chars[count] = kind.fromValue(key + key + count + kind.toValue(ch));
							count++;
						}
						message = new String(chars, 0, count);
					}
					Logger.T(tag, message);
					return;
				}
				
				// unknown setting name
				String tag = LabelDecoder.unmask("", (short) (CodeKey.get() ^ 0x41b9));
				String message;
				{
					short key = (short) (TweakKey.get() ^ 0xffffc93d);
					short offset = (short) (TweakKey.get() ^ 0xffffa6eb);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						chars[count] = kind.fromValue(key + count + kind.toValue(ch) - offset);
						count++;
					}
					message = new String(chars, 0, count);
				}
				// An unmatched name is logged as a warning and otherwise ignored; nothing is
				// forwarded to the recognizer.
				Logger.W(tag, message);
			} 
			catch(Exception ex)
			{
				String tag;
				{
					short key = (short) (BaseKey.get() ^ 0x35de);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext())
					{
						int ch = cursor.next();
						CharKind kind = CharKind.of(ch);
						int value = kind.toValue(ch);
						short[] keys = KeyTable.KEYS;
						// The shift keys[i] ^ (key + count) is subtracted, the same shape the
						// interim and continuous labels use.
						chars[count] = kind.fromValue(value - (keys[count % keys.length] ^ key + count));
						count++;
					}
					tag = new String(chars, 0, count);
				}
				// Any exception from the comparisons, the parsing traces or the recognizer calls
				// ends up here and is logged at error level with its message. There is no retry,
				// and the setting is not passed on again.
				String message = app.scanner.MessageDecoder.unshift("", (short) (SaltKey.get() ^ 0x5a58)) + ex.getMessage();
				Logger.E(tag, message);
			}
		}
		else {
			// The recognizer is unavailable. The setting was already logged above and is dropped
			// with only this trace.
			String tag = TextDecoder.unshift("", (short) (SaltKey.get() ^ 0x5c4a));
			String message;
			{
				short key = (short) (PadKey.get() ^ 0xffffda9a);
				short offset = (short) (PadKey.get() ^ 0xffffcc9b);
				int[] chars = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext())
				{
					int ch = cursor.next();
					CharKind kind = CharKind.of(ch);
					chars[count] = kind.fromValue(key + count + kind.toValue(ch) + offset);
					count++;
				}
				message = new String(chars, 0, count);
			}
			Logger.T(tag, message);
		}
	}
		
	// Tears down the active recognizer; the log messages are decoded at run time.
	@Override
	public void onShutdown()
	{
		// Uses the same guard as onPause, so destroySpeechRecognizer is called only on a
		// recognizer that initialised.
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
				// (index*step) ^ key is subtracted from each code. CharDecoder is picked per
				// character and maps the result back with fromCode.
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
				// offset plus the position is subtracted, and then shift is added back.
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
				// base, extra and the position are all added to each code, so the shift rises by
				// one per character.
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
				// This branch reads scanner.KeyTable.values, a different table from the
				// KeyTable.KEYS used elsewhere in the class. The shift subtracted is values[i] ^
				// (i*step + key).
				short[] keys = scanner.KeyTable.values;
				codes[index] = decoder.fromCode(code - (keys[index % keys.length] ^ index * step + key));
				index++;
			}
			Logger.T(new String(codes, 0, index),
					Mixer.decode("",
					(short) (MersenneTwister.seed() ^ 0xffffcebb)));
		}
	}

	/**
	 * Cancels recognition when a page starts loading, but only when a config value of the current
	 * session equals a decoded constant.
	 */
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
			// kind.toChar turns the key plus the position plus each value back into a character
			// code.
			codes[count] = kind.toChar(key + count + kind.toValue(ch));
			count++;
		}
		String message = new String(codes, 0, count);
		try {
			Logger.T(logTag, message);
			// The config is looked up again on every page start, so a change in the session's
			// config takes effect here without rebuilding the plug-in.
			ConfigData cd = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();

			String configValue = cd.getStringConfigValue(Mixer.decodeStringSum("", (short) (PseudoRandom.getSeed() ^ -11982)));
			// A missing value ends the method quietly after the start trace.
			if(configValue==null) return;

			// Only cancel recognition when the setting matches
			if (configValue.equals(Mixer.decodeStringKey("", (short) (PcgRandom.getSalt() ^ 8584))))
			{
				Logger.T(ScanUtils.decodeShifted("", (short) (ScrambledRandom.getSeedInt() ^ 6823), (short) (ScrambledRandom.getSeedInt() ^ 7487)), ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 6984)));
				// Exceptions from the config lookup or from this call go to the catch below, which
				// logs a warning with the exception message, so such exceptions do not interrupt
				// the page start.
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
				// (errorCount*step) ^ mask is subtracted from each value before toChar maps it
				// back.
				errorCodes[errorCount] = kind.toChar(kind.toValue(ch) - (errorCount * step ^ mask));
				errorCount++;
			}
			Logger.W(warnTag, builder.append(new String(errorCodes, 0, errorCount)).append(e.getMessage()).toString());
		}
	}

	/**
	 * Does nothing. In the code shown, only a page start can cancel recognition.
	 */
	@Override
	public void onPageFinished(String url)
	{
	}

	// Readies the chosen recognizer; the plug-in takes commands only when it is available.
	public void initialiseSpeechRecognition()
	{
		// Precondition: mySpeechRecognition must be non-null, since it is dereferenced without a
		// check; the constructor calls this only after assigning it. The return value replaces the
		// flag, so a second call can also turn availability off.
		isRecognitionAvailable = mySpeechRecognition.initialiseSpeechRecognizer();
	}
}
