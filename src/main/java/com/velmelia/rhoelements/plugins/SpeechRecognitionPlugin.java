package com.velmelia.rhoelements.plugins;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.session.ConfigData;

import stringcodec.CharCodec;
import stringcodec.CipherSeed;
import stringcodec.CodePointCursor;
import stringcodec.KeyTable;
import stringcodec.LabelDecoder;
import stringcodec.MaskSeed;
import stringcodec.MessageDecoder;
import stringcodec.MixSeed;
import stringcodec.OffsetSeed;
import stringcodec.PadSeed;
import stringcodec.PhraseDecoder;
import stringcodec.SaltSeed;
import stringcodec.ShiftSeed;
import stringcodec.StringDecoder;
import stringcodec.TextDecoder;
import stringcodec.TwistSeed;

public class SpeechRecognitionPlugin extends Plugin {
    public SpeechRecognitionBase mySpeechRecognition=null;
    public boolean isRecognitionAvailable = false;

    public SpeechRecognitionPlugin(){
        ConfigData configDataObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();

        // Log strings are stored encoded; each loop decodes one of them code point by code point.
        String entryTag = TextDecoder.decode("", (short) (CipherSeed.value() ^ 0x22a6));
        short entryKey = (short) (CipherSeed.value() ^ 0x3858);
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
        String speechRecognition = configDataObj.getStringConfigValue(StringDecoder.decode("", (short) (CipherSeed.value() ^ 0x6915)));
        short settingTagKey = (short) (MaskSeed.value() ^ 0x7d7);
        int[] settingTagCodes = new int["".length()];
        CodePointCursor settingTagCursor = new CodePointCursor("");
        int settingTagLength = 0;
        while (settingTagCursor.hasNext()) {
            int codePoint = settingTagCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            settingTagCodes[settingTagLength] = codec.encode(codec.decode(codePoint) - (settingTagKey + settingTagKey + settingTagLength));
            settingTagLength++;
        }
        String settingTag = new String(settingTagCodes, 0, settingTagLength);
        StringBuilder builder = new StringBuilder();
        short settingPrefixKey = (short) (ShiftSeed.value() ^ 0xffffc4ae);
        short settingPrefixStep = (short) (ShiftSeed.value() ^ 0xffffaef6);
        int[] settingPrefixCodes = new int["".length()];
        CodePointCursor settingPrefixCursor = new CodePointCursor("");
        int settingPrefixLength = 0;
        while (settingPrefixCursor.hasNext()) {
            int codePoint = settingPrefixCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            settingPrefixCodes[settingPrefixLength] = codec.encode(codec.decode(codePoint) - (settingPrefixKey + settingPrefixLength) - settingPrefixStep);
            settingPrefixLength++;
        }
        String strAsrenabled = builder.append(new String(settingPrefixCodes, 0, settingPrefixLength)).append(speechRecognition).toString();
        Logger.T(settingTag, strAsrenabled);
        if (speechRecognition == null)
        {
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
        else if (speechRecognition.equals(LabelDecoder.decodeWithStep("", (short) (MaskSeed.value() ^ 0x7762), (short) (MaskSeed.value() ^ 0x7f36))))
        {
            String enabledTag = StringDecoder.unmask("", (short) (SaltSeed.value() ^ 0x7d6d));
            strAsrenabled = StringDecoder.decodeWithStep("", (short) (CipherSeed.value() ^ 0x6d25), (short) (CipherSeed.value() ^ 0x3b6e));
            Logger.T(enabledTag, strAsrenabled);
            String engineTag = LabelDecoder.unscramble("", (short) (PadSeed.value() ^ 0xffffad82), (short) (PadSeed.value() ^ 0xffffc168));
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
            strAsrenabled = PhraseDecoder.decodeWithStep("", (short) (CipherSeed.value() ^ 0x34a9), (short) (CipherSeed.value() ^ 0x19e3));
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
                short[] keys = KeyTable.KEYS;
                engineValueCodes[engineValueLength] = codec.encode((keys[engineValueLength % keys.length] ^ engineValueKey + engineValueKey + engineValueLength * engineValueStep) + decoded);
                engineValueLength++;
            }
            String engineValueTag = new String(engineValueCodes, 0, engineValueLength);
            String strASREngine = PhraseDecoder.decode("", (short) (SaltSeed.value() ^ 0x190f)) + androidSpeechRecognition;
            Logger.T(engineValueTag, strASREngine);
            if (androidSpeechRecognition != null && androidSpeechRecognition.equalsIgnoreCase(MessageDecoder.unscramble("", (short) (ShiftSeed.value() ^ 0xffffa96f), (short) (ShiftSeed.value() ^ 0xffff8068))))
            {
                short voiceTagKey = (short) (OffsetSeed.value() ^ 0x4f4b);
                int[] voiceTagCodes = new int["".length()];
                CodePointCursor voiceTagCursor = new CodePointCursor("");
                int voiceTagLength = 0;
                while (voiceTagCursor.hasNext()) {
                    int codePoint = voiceTagCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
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
                    voiceMessageCodes[voiceMessageLength] = codec.encode(voiceMessageKey + voiceMessageKey + voiceMessageKey + voiceMessageLength + codec.decode(codePoint));
                    voiceMessageLength++;
                }
                Logger.T(voiceTag, new String(voiceMessageCodes, 0, voiceMessageLength));
                mySpeechRecognition = new VoiceWedgeSpeechRecognition();
                String voiceCreatedTag = TextDecoder.decode("", (short) (CipherSeed.value() ^ 0x6d54));
                strASREngine = PhraseDecoder.unmask("", (short) (MixSeed.value() ^ 0x6777));
                Logger.T(voiceCreatedTag, strASREngine);
            }
            else
            {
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
                    short[] keys = KeyTable.KEYS;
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
                    short[] keys = KeyTable.KEYS;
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
                    androidEngineMessageCodes[androidEngineMessageLength] = codec.encode(codec.decode(codePoint) - (androidEngineMessageLength * androidEngineMessageStep ^ androidEngineMessageKey));
                    androidEngineMessageLength++;
                }
                Logger.T(androidEngineTag, new String(androidEngineMessageCodes, 0, androidEngineMessageLength));
                mySpeechRecognition = new AndroidSpeechRecognition();
                short androidCreatedTagKey = (short) (MixSeed.value() ^ 0x32e3);
                short androidCreatedTagStep = (short) (MixSeed.value() ^ 0x3fcc);
                int[] androidCreatedTagCodes = new int["".length()];
                CodePointCursor androidCreatedTagCursor = new CodePointCursor("");
                int androidCreatedTagLength = 0;
                while (androidCreatedTagCursor.hasNext()) {
                    int codePoint = androidCreatedTagCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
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
                    androidCreatedMessageCodes[androidCreatedMessageLength] = codec.encode(codec.decode(codePoint) - (androidCreatedMessageKey + androidCreatedMessageKey + androidCreatedMessageKey + androidCreatedMessageLength));
                    androidCreatedMessageLength++;
                }
                Logger.T(androidCreatedTag, new String(androidCreatedMessageCodes, 0, androidCreatedMessageLength));
            }

            if(mySpeechRecognition == null)
            {
                short failedTagKey = (short) (MixSeed.value() ^ 0x5279);
                int[] failedTagCodes = new int["".length()];
                CodePointCursor failedTagCursor = new CodePointCursor("");
                int failedTagLength = 0;
                while (failedTagCursor.hasNext()) {
                    int codePoint = failedTagCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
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
                    readyTagCodes[readyTagLength] = codec.encode(readyTagKey + readyTagLength + codec.decode(codePoint) + readyTagStep);
                    readyTagLength++;
                }
                String readyTag = new String(readyTagCodes, 0, readyTagLength);
                strASREngine = TextDecoder.decodeWithStep("", (short) (MixSeed.value() ^ 0x2580), (short) (MixSeed.value() ^ 0x1f39));
                Logger.T(readyTag, strASREngine);
                initialiseSpeechRecognition();
                String initialisedTag = PhraseDecoder.decode("", (short) (SaltSeed.value() ^ 0x5f0a));
                short initialisedMessageKey = (short) (TwistSeed.value() ^ 0x51f6);
                short initialisedMessageStep = (short) (TwistSeed.value() ^ 0x16a5);
                int[] initialisedMessageCodes = new int["".length()];
                CodePointCursor initialisedMessageCursor = new CodePointCursor("");
                int initialisedMessageLength = 0;
                while (initialisedMessageCursor.hasNext()) {
                    int codePoint = initialisedMessageCursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    initialisedMessageCodes[initialisedMessageLength] = codec.encode((initialisedMessageLength * initialisedMessageStep ^ initialisedMessageKey) + codec.decode(codePoint));
                    initialisedMessageLength++;
                }
                Logger.T(initialisedTag, new String(initialisedMessageCodes, 0, initialisedMessageLength));
                String doneTag = MessageDecoder.decode("", (short) (SaltSeed.value() ^ 0x356c));
                strASREngine = TextDecoder.unmask("", (short) (ShiftSeed.value() ^ 0xfffff976));
                Logger.T(doneTag, strASREngine);
            }
        }
        else
        {
            String disabledTag = LabelDecoder.decipher("", (short) (ShiftSeed.value() ^ 0xffff92fd), (short) (ShiftSeed.value() ^ 0xffffd45d));
            short disabledMessageKey = (short) (CipherSeed.value() ^ 0x1626);
            int[] disabledMessageCodes = new int["".length()];
            CodePointCursor disabledMessageCursor = new CodePointCursor("");
            int disabledMessageLength = 0;
            while (disabledMessageCursor.hasNext()) {
                int codePoint = disabledMessageCursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                disabledMessageCodes[disabledMessageLength] = codec.encode(codec.decode(codePoint) - (disabledMessageKey + disabledMessageLength));
                disabledMessageLength++;
            }
            Logger.T(disabledTag, new String(disabledMessageCodes, 0, disabledMessageLength));
        }
    }

}
