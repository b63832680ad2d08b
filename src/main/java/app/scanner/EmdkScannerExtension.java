/*
 * Ties this object to the EMDK manager lifecycle. The constructor finds an extension by name
 * through the Rhodes extension manager and, when it exists, registers this listener with it.
 * onOpened stores the manager it receives, getEmdkManager returns it, and onClosed releases and
 * clears it. unregister detaches from the extension and then runs onClosed, so the manager is
 * released on that path too. Every method writes debug lines whose text is rebuilt from stored
 * code points at runtime.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.IRhoExtension;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.extmanager.RhoExtManagerImpl;
import com.symbol.emdk.EMDKManager;

public class EmdkScannerExtension implements EmdkListener
{
    /**
     * Built once in the static block below and shared by all instances.
     */
    public static final String logTag;

    /**
     * Set only by onOpened and cleared by onClosed, so it is null before the first open and after
     * any close.
     */
    public EMDKManager emdkManager;
    /**
     * Non-null only between a successful lookup in the constructor and a call to unregister; it
     * holds the extension that the listener must later be removed from.
     */
    public EmdkExtension scannerExtension = null;

    // Log texts are stored encoded and decoded character by character at runtime.
    static {
        // The key mixes the XorKeyD value with a fixed constant, and the cast keeps only its low
        // 16 bits.
        short key = (short) (XorKeyD.getKey() ^ (0x4d1fb227 ^ 0x5041d9d9 ^ 0x1d5e7a6a));
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int code = codec.toCode(codePoint);
            short[] keys = KeyTable.KEYS;
            // Since + binds tighter than ^, each code is reduced by keys[i] ^ (key + i). For
            // example, a table entry of 5 with key 3 at position 2 gives 5 ^ 5 = 0, so that
            // character is left unchanged.
            codes[length] = codec.fromCode(code - (keys[length % keys.length] ^ key + length));
            length++;
        }
        logTag = new String(codes, 0, length);
    }

    /**
     * Logs its start, looks up the named extension and registers with it if present, and logs
     * completion whether or not the lookup succeeded.
     */
    public EmdkScannerExtension() {
        short tagKey = (short) (PcgRandom.getSalt() ^ 0x2071);
        int[] tagCodes = new int["".length()];
        StringCursor tagCursor = new StringCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // Each character's code is shifted up by the key plus its position.
            tagCodes[tagLength] = codec.fromCode(tagKey + tagLength + codec.toCode(codePoint));
            tagLength++;
        }
        String tag = new String(tagCodes, 0, tagLength);
        short msgKey = (short) (XorKeyD.getKey() ^ 0x79f5);
        int[] msgCodes = new int["".length()];
        StringCursor msgCursor = new StringCursor("");
        int msgLength = 0;
        while (msgCursor.hasNext()) {
            int codePoint = msgCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // The message key is added twice, plus the character's position.
            msgCodes[msgLength] = codec.fromCode(msgKey + msgKey + msgLength + codec.toCode(codePoint));
            msgLength++;
        }
        Logger.D(tag, new String(msgCodes, 0, msgLength));

        RhoExtManagerImpl implementationInstance = RhoExtManager.getImplementationInstance();
        short nameKey = (short) (SeedSource.getSeedInt() ^ 0x54ea);
        int[] nameCodes = new int["".length()];
        StringCursor nameCursor = new StringCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int codePoint = nameCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            nameCodes[nameLength] = codec.fromCode(codec.toCode(codePoint) - (nameKey + nameKey + nameLength));
            nameLength++;
        }
        // getExtByName yields null when no extension of that name is registered. In that case the
        // else branch only logs, and scannerExtension stays null.
        IRhoExtension es = implementationInstance.getExtByName(new String(nameCodes, 0, nameLength));
        if (es != null) {
            String foundTag = ScanUtils.decodeShifted("", (short) (SeedProvider.getSeed() ^ 0x67b2), (short) (SeedProvider.getSeed() ^ 0x56b8));
            short foundKey = (short) (SeedKeyC.getSalt() ^ 0xffffe530);
            int[] foundCodes = new int["".length()];
            StringCursor foundCursor = new StringCursor("");
            int foundLength = 0;
            while (foundCursor.hasNext()) {
                int codePoint = foundCursor.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                foundCodes[foundLength] = codec.fromCode(codec.toCode(codePoint) - (foundKey + foundLength));
                foundLength++;
            }
            Logger.D(foundTag, new String(foundCodes, 0, foundLength));

            // The cast requires the found extension to be an EmdkExtension; any other type throws
            // ClassCastException here, before registration.
            scannerExtension = (EmdkExtension) es;
            // Registers this listener with the found extension; unregister later removes this same
            // registration.
            scannerExtension.registerForEmdkManagerEvents(this);
        } else {
            short missingTagKey = (short) (SeedKeyC.getSalt() ^ 0xffffe68c);
            int[] missingTagCodes = new int["".length()];
            StringCursor missingTagCursor = new StringCursor("");
            int missingTagLength = 0;
            while (missingTagCursor.hasNext()) {
                int codePoint = missingTagCursor.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int code = codec.toCode(codePoint);
                short[] keys = KeyTable.KEYS;
                // Because + binds tighter than ^, the offset is keys[i] ^ (2 * key + i), and it is
                // added to the code rather than subtracted.
                missingTagCodes[missingTagLength] = codec.fromCode((keys[missingTagLength % keys.length] ^ missingTagKey + missingTagKey + missingTagLength) + code);
                missingTagLength++;
            }
            String missingTag = new String(missingTagCodes, 0, missingTagLength);
            short missingKey = (short) (SeedProvider.getSeed() ^ 0x1200);
            short missingStep = (short) (SeedProvider.getSeed() ^ 0x503f);
            int[] missingCodes = new int["".length()];
            StringCursor missingCursor = new StringCursor("");
            int missingLength = 0;
            while (missingCursor.hasNext()) {
                int codePoint = missingCursor.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // Here * binds first, so the offset is (i * step) ^ key. With step 2 and key 1,
                // position 3 gives 6 ^ 1 = 7.
                missingCodes[missingLength] = codec.fromCode(codec.toCode(codePoint) - (missingLength * missingStep ^ missingKey));
                missingLength++;
            }
            Logger.D(missingTag, new String(missingCodes, 0, missingLength));
        }

        String doneTag = ScannerHelpers.decodeWithPair("", (short) (SeedSource.getSeedInt() ^ 0x1ea4),
                (short) (SeedSource.getSeedInt() ^ 0x5191));
        short doneKey = (short) (RandomSource2.getSeedValue() ^ 0x60af);
        short doneStep = (short) (RandomSource2.getSeedValue() ^ 0x5b1);
        int[] doneCodes = new int["".length()];
        StringCursor doneCursor = new StringCursor("");
        int doneLength = 0;
        while (doneCursor.hasNext()) {
            int codePoint = doneCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int code = codec.toCode(codePoint);
            short[] keys = KeyTable.KEYS;
            // The offset is keys[i] ^ (i * step + key), subtracted from each code.
            doneCodes[doneLength] = codec.fromCode(code - (keys[doneLength % keys.length] ^ doneLength * doneStep + doneKey));
            doneLength++;
        }
        Logger.D(doneTag, new String(doneCodes, 0, doneLength));
    }

    /**
     * Detaches from the extension, if one was found, and then runs onClosed. A second call finds
     * scannerExtension null and skips the detach, and onClosed then sees a null manager.
     */
    public void unregister() {
        short key = (short) (KeySeed.getValue() ^ 0x647d);
        short step = (short) (KeySeed.getValue() ^ 0xd8a);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // The key plus the position is subtracted, and the step is added back.
            codes[length] = codec.fromCode(codec.toCode(codePoint) - (key + length) + step);
            length++;
        }
        // The text rebuilt here is the tag argument, and the TextDecoder result is the message.
        Logger.D(new String(codes, 0, length), TextDecoder.decodeString("", (short) (PcgRandom.getSalt() ^ 0x50a7)));

        if (scannerExtension != null) {
            scannerExtension.unregisterForEmdkManagerEvents(this);
            scannerExtension = null;
        }
        // Runs even when no extension was ever found, so the manager is always released and
        // cleared on this path.
        this.onClosed();
    }

    /**
     * Logs and then returns the stored manager, which is null before onOpened and after onClosed.
     */
    public EMDKManager getEmdkManager() {
        short tagKey = (short) (KeySeed.getValue() ^ 0x581);
        short tagStep = (short) (KeySeed.getValue() ^ 0x281c);
        int[] tagCodes = new int["".length()];
        StringCursor tagCursor = new StringCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            tagCodes[tagLength] = codec.fromCode(tagKey + tagLength + codec.toCode(codePoint) + tagStep);
            tagLength++;
        }
        String tag = new String(tagCodes, 0, tagLength);
        short msgKey = (short) (RandomSource2.getSeedValue() ^ 0x406a);
        short msgStep = (short) (RandomSource2.getSeedValue() ^ 0x6287);
        int[] msgCodes = new int["".length()];
        StringCursor msgCursor = new StringCursor("");
        int msgLength = 0;
        while (msgCursor.hasNext()) {
            int codePoint = msgCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            int code = codec.toCode(codePoint);
            short[] keys = KeyTable.KEYS;
            // The offset is keys[i] ^ (2 * key + i * step), added to the code.
            msgCodes[msgLength] = codec.fromCode((keys[msgLength % keys.length] ^ msgKey + msgKey + msgLength * msgStep) + code);
            msgLength++;
        }
        Logger.D(tag, new String(msgCodes, 0, msgLength));

        return this.emdkManager;
    }

    /**
     * Keeps the manager handed in, for getEmdkManager and for release in onClosed.
     */
    @Override
    public void onOpened(EMDKManager emdkManager) {
        Logger.D(ScannerHelpers.decodeWithKey("", (short) (PcgRandom.getSalt() ^ 0x2b60)),
                TextDecoder.decodeText("", (short) (PseudoRandom.getSeed() ^ 0xffff9ca3)));
        this.emdkManager = emdkManager;
    }
    
    @Override
    public void onClosed() {
        Logger.D(MessageDecoder.decode("", (short) (SeedProvider.getSeed() ^ 0x763d)),
                ScannerHelpers.decodeWithSteps("", (short) (XorKeyD.getKey() ^ 0x2eec), (short) (XorKeyD.getKey() ^ 0x5c81)));

        // The guard covers a close reached through unregister before any open, or a repeated
        // close.
        if (this.emdkManager != null) {
            this.emdkManager.release();
        }
        // Clearing the field stops getEmdkManager from returning a manager that has been released.
        this.emdkManager = null;
    }

}
