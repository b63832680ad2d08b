package app.scanner;

import com.velmelia.remotenotification.IRemotenotification;
import com.velmelia.remotenotification.RemotenotificationBase;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.symbol.emdk.notification.NotificationDevice;

public class EmdkNotification extends RemotenotificationBase implements IRemotenotification {

    public NotificationDevice notificationDevice = null;

    @Override
    public void getIsBeepSupported(IMethodResult result) {
        Logger.T(TagDecoder.decodeShifted("", (short) (SaltSource.getKey() ^ 0x5546)),
                TagDecoder.decodePaired("", (short) (SeedSource.getKey() ^ 0x2416),
                        (short) (SeedSource.getKey() ^ 0x1c87)));
        boolean isBeepSupported = false;
        // Log texts are decoded code point by code point at runtime.
        short tagKey = (short) (MaskSource.getKey() ^ 0x4887);
        short tagOffset = (short) (MaskSource.getKey() ^ 0x363b);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            tagChars[tagLength] = mapper.fromValue(mapper.toValue(codePoint) - (tagKey + tagLength) + tagOffset);
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        short messageKey = (short) (TwistSource.getKey() ^ 0xffffc8d5);
        int[] messageChars = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            messageChars[messageLength] = mapper.fromValue(mapper.toValue(codePoint) - (messageKey + messageKey + messageKey + messageLength));
            messageLength++;
        }
        String message = new String(messageChars, 0, messageLength);
        try {
            Logger.T(tag, message);
            if (null != notificationDevice) {
                isBeepSupported = notificationDevice.getDeviceInfo().isBeepSupported();
                short resultKey = (short) (ShiftSource.getKey() ^ 0x516d);
                short resultOffset = (short) (ShiftSource.getKey() ^ 0x534b);
                int[] resultChars = new int["".length()];
                CodePointReader resultReader = new CodePointReader("");
                int resultLength = 0;
                while (resultReader.hasNext()) {
                    int codePoint = resultReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    resultChars[resultLength] = mapper.fromValue(resultKey + resultLength + mapper.toValue(codePoint) + resultOffset);
                    resultLength++;
                }
                String resultTag = new String(resultChars, 0, resultLength);
                String resultPrefix = MessageDecoder.decodePaired("",
                        (short) (NoiseSource.getKey() ^ 0xffffbc09), (short) (NoiseSource.getKey() ^ 0xffff889b));
                Logger.T(resultTag, resultPrefix + isBeepSupported);
            } else {
                short errorTagKey = (short) (ShiftSource.getKey() ^ 0x2e67);
                int[] errorTagChars = new int["".length()];
                CodePointReader errorTagReader = new CodePointReader("");
                int errorTagLength = 0;
                while (errorTagReader.hasNext()) {
                    int codePoint = errorTagReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    errorTagChars[errorTagLength] = mapper.fromValue((errorTagKey ^ errorTagLength) + mapper.toValue(codePoint));
                    errorTagLength++;
                }
                String errorTag = new String(errorTagChars, 0, errorTagLength);
                short errorKey = (short) (SeedSource.getKey() ^ 0x3d2b);
                short errorStep = (short) (SeedSource.getKey() ^ 0x6a6e);
                int[] errorChars = new int["".length()];
                CodePointReader errorReader = new CodePointReader("");
                int errorLength = 0;
                while (errorReader.hasNext()) {
                    int codePoint = errorReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    errorChars[errorLength] = mapper.fromValue((errorLength * errorStep ^ errorKey) + mapper.toValue(codePoint));
                    errorLength++;
                }
                String errorMessage = new String(errorChars, 0, errorLength);
                Logger.E(errorTag, errorMessage);
            }
        } catch (Exception e) {
            Logger.E(LabelDecoder.decodeShifted("", (short) (PadSource.getKey() ^ 0x261a)),
                    MessageDecoder.decodeShifted("", (short) (TwistSource.getKey() ^ 0xffffdfdf)) + e.getMessage());
        }
        result.set(isBeepSupported);
    }

    @Override
    public void getIsVibrateSupported(IMethodResult result) {
        String entryTag = TextDecoder.unmask("", (short) (PadSource.getKey() ^ 0x78ba),
                (short) (PadSource.getKey() ^ 0x1cc6));
        short entryKey = (short) (MaskSource.getKey() ^ 0x1a65);
        int[] entryChars = new int["".length()];
        CodePointReader entryReader = new CodePointReader("");
        int entryLength = 0;
        while (entryReader.hasNext()) {
            int codePoint = entryReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            entryChars[entryLength] = mapper.fromValue(mapper.toValue(codePoint) - (entryKey + entryLength));
            entryLength++;
        }
        Logger.T(entryTag, new String(entryChars, 0, entryLength));
        boolean isVibrateSupported = false;
        short tagKey = (short) (ShiftSource.getKey() ^ 0x27e2);
        short tagOffset = (short) (ShiftSource.getKey() ^ 0x7681);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            tagChars[tagLength] = mapper.fromValue(tagKey + tagLength + mapper.toValue(codePoint) - tagOffset);
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        short messageKey = (short) (PadSource.getKey() ^ 0x2e3);
        short messageStep = (short) (PadSource.getKey() ^ 0x182);
        int[] messageChars = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = KeyTable.VALUES;
            messageChars[messageLength] = mapper.fromValue(value - (table[messageLength % table.length] ^ messageLength * messageStep + messageKey));
            messageLength++;
        }
        String message = new String(messageChars, 0, messageLength);
        try {
            Logger.T(tag, message);
            if (null != notificationDevice) {
                isVibrateSupported = notificationDevice.getDeviceInfo().isVibrateSupported();
                short resultTagKey = (short) (PadSource.getKey() ^ 0x3cd1);
                int[] resultTagChars = new int["".length()];
                CodePointReader resultTagReader = new CodePointReader("");
                int resultTagLength = 0;
                while (resultTagReader.hasNext()) {
                    int codePoint = resultTagReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] table = KeyTable.VALUES;
                    resultTagChars[resultTagLength] = mapper.fromValue((table[resultTagLength % table.length] ^ resultTagKey + resultTagKey + resultTagLength) + value);
                    resultTagLength++;
                }
                String resultTag = new String(resultTagChars, 0, resultTagLength);
                short resultKey = (short) (TwistSource.getKey() ^ 0xffffc5b1);
                short resultStep = (short) (TwistSource.getKey() ^ 0xffffeac9);
                int[] resultChars = new int["".length()];
                CodePointReader resultReader = new CodePointReader("");
                int resultLength = 0;
                while (resultReader.hasNext()) {
                    int codePoint = resultReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    resultChars[resultLength] = mapper.fromValue(mapper.toValue(codePoint) - (resultLength * resultStep ^ resultKey));
                    resultLength++;
                }
                String resultPrefix = new String(resultChars, 0, resultLength);
                Logger.T(resultTag, resultPrefix + isVibrateSupported);
            } else {
                String errorTag = TextDecoder.unscramble("",
                        (short) (PadSource.getKey() ^ 0x7e07), (short) (PadSource.getKey() ^ 0x3e14));
                short errorKey = (short) (SpinSource.getKey() ^ 0x58a0);
                int[] errorChars = new int["".length()];
                CodePointReader errorReader = new CodePointReader("");
                int errorLength = 0;
                while (errorReader.hasNext()) {
                    int codePoint = errorReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    errorChars[errorLength] = mapper.fromValue(mapper.toValue(codePoint) - (errorKey + errorKey + errorKey + errorLength));
                    errorLength++;
                }
                String errorMessage = new String(errorChars, 0, errorLength);
                Logger.E(errorTag, errorMessage);
            }
        } catch (Exception e) {
            Logger.E(NoteDecoder.decodePaired("", (short) (TwistSource.getKey() ^ 0xffff97ca), (short) (TwistSource.getKey() ^ 0xfffff26c)),
                    MessageDecoder.decodePaired("",
                            (short) (SpinSource.getKey() ^ 0x5a2c), (short) (SpinSource.getKey() ^ 0x50a2)) + e.getMessage());
        }
        result.set(isVibrateSupported);
    }

    @Override
    public void getModelNumber(IMethodResult result) {
        short entryTagKey = (short) (MaskSource.getKey() ^ 0x285b);
        int[] entryTagChars = new int["".length()];
        CodePointReader entryTagReader = new CodePointReader("");
        int entryTagLength = 0;
        while (entryTagReader.hasNext()) {
            int codePoint = entryTagReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            entryTagChars[entryTagLength] = mapper.fromValue(entryTagKey + entryTagLength + mapper.toValue(codePoint));
            entryTagLength++;
        }
        String entryTag = new String(entryTagChars, 0, entryTagLength);
        short entryKey = (short) (NoiseSource.getKey() ^ 0xffffaef6);
        int[] entryChars = new int["".length()];
        CodePointReader entryReader = new CodePointReader("");
        int entryLength = 0;
        while (entryReader.hasNext()) {
            int codePoint = entryReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            entryChars[entryLength] = mapper.fromValue(entryKey + entryKey + entryLength + mapper.toValue(codePoint));
            entryLength++;
        }
        Logger.T(entryTag, new String(entryChars, 0, entryLength));
        short defaultKey = (short) (SaltSource.getKey() ^ 0x492f);
        int[] defaultChars = new int["".length()];
        CodePointReader defaultReader = new CodePointReader("");
        int defaultLength = 0;
        while (defaultReader.hasNext()) {
            int codePoint = defaultReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            defaultChars[defaultLength] = mapper.fromValue(mapper.toValue(codePoint) - (defaultKey + defaultKey + defaultLength));
            defaultLength++;
        }
        String modelNumber = new String(defaultChars, 0, defaultLength);
        short tagKey = (short) (TwistSource.getKey() ^ 0xfffff153);
        short tagOffset = (short) (TwistSource.getKey() ^ 0xffffbca1);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            tagChars[tagLength] = mapper.fromValue(mapper.toValue(codePoint) - (tagKey + tagLength) - tagOffset);
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        short messageKey = (short) (SpinSource.getKey() ^ 0x15d6);
        int[] messageChars = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            messageChars[messageLength] = mapper.fromValue(mapper.toValue(codePoint) - (messageKey + messageLength));
            messageLength++;
        }
        String message = new String(messageChars, 0, messageLength);
        try {
            Logger.T(tag, message);
            if (null != notificationDevice) {
                modelNumber = notificationDevice.getDeviceInfo().getModelNumber();
                short resultKey = (short) (NoiseSource.getKey() ^ 0xfffff3d2);
                short resultOffset = (short) (NoiseSource.getKey() ^ 0xffff83b4);
                int[] resultChars = new int["".length()];
                CodePointReader resultReader = new CodePointReader("");
                int resultLength = 0;
                while (resultReader.hasNext()) {
                    int codePoint = resultReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    resultChars[resultLength] = mapper.fromValue(resultKey + resultLength + mapper.toValue(codePoint) - resultOffset);
                    resultLength++;
                }
                String resultTag = new String(resultChars, 0, resultLength);
                String resultPrefix = TextDecoder.unshuffle("",
                        (short) (SaltSource.getKey() ^ 0x5fba), (short) (SaltSource.getKey() ^ 0x139b));
                Logger.T(resultTag, resultPrefix + modelNumber);
            } else {
                short errorTagKey = (short) (NoiseSource.getKey() ^ 0xfffff2f7);
                int[] errorTagChars = new int["".length()];
                CodePointReader errorTagReader = new CodePointReader("");
                int errorTagLength = 0;
                while (errorTagReader.hasNext()) {
                    int codePoint = errorTagReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] table = KeyTable.VALUES;
                    errorTagChars[errorTagLength] = mapper.fromValue((table[errorTagLength % table.length] ^ errorTagKey + errorTagKey + errorTagLength) + value);
                    errorTagLength++;
                }
                String errorTag = new String(errorTagChars, 0, errorTagLength);
                short errorKey = (short) (SaltSource.getKey() ^ 0x765c);
                short errorStep = (short) (SaltSource.getKey() ^ 0x532b);
                int[] errorChars = new int["".length()];
                CodePointReader errorReader = new CodePointReader("");
                int errorLength = 0;
                while (errorReader.hasNext()) {
                    int codePoint = errorReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    errorChars[errorLength] = mapper.fromValue(mapper.toValue(codePoint) - (errorLength * errorStep ^ errorKey));
                    errorLength++;
                }
                String errorMessage = new String(errorChars, 0, errorLength);
                Logger.E(errorTag, errorMessage);
            }
        } catch (Exception e) {
            short failTagKey = (short) (TwistSource.getKey() ^ 0xffffc327);
            short failTagOffset = (short) (TwistSource.getKey() ^ 0xfffff91e);
            int[] failTagChars = new int["".length()];
            CodePointReader failTagReader = new CodePointReader("");
            int failTagLength = 0;
            while (failTagReader.hasNext()) {
                int codePoint = failTagReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                failTagChars[failTagLength] = mapper.fromValue(mapper.toValue(codePoint) - (failTagKey + failTagLength) + failTagOffset);
                failTagLength++;
            }
            String failTag = new String(failTagChars, 0, failTagLength);
            StringBuilder builder = new StringBuilder();
            short failKey = (short) (MaskSource.getKey() ^ 0x5c70);
            int[] failChars = new int["".length()];
            CodePointReader failReader = new CodePointReader("");
            int failLength = 0;
            while (failReader.hasNext()) {
                int codePoint = failReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                failChars[failLength] = mapper.fromValue(mapper.toValue(codePoint) - (failKey + failKey + failKey + failLength));
                failLength++;
            }
            Logger.E(failTag, builder.append(new String(failChars, 0, failLength)).append(e.getMessage()).toString());
        }
        result.set(modelNumber);
    }
}
