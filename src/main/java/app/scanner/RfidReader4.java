/*
 * Wraps one RFID reader, addressed by the int handle, as getters and setters that forward each
 * request to ReaderFacade and compare the returned RFIDResults with RFID_API_SUCCESS. Getters
 * either hand the facade an empty holder or a one-element array to fill, and several of them copy
 * the value into a public field such as mode, profile or dutyCycle. Setters reject null or
 * out-of-range input with ReaderException2 before any reader call, then forward the value and pass
 * any failing result code to RfidErrors.throwFailure together with the handle. setConfig must run
 * before a successful setTagStorageSettings, because both go through syncState, which reads and
 * rewrites the config holder.
 */
package app.scanner;

import android.content.Intent;

import com.zebra.rfid.api3.RFIDResults;

import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;

public class RfidReader4 {
    /**
     * Shared logger taken from LogFactory; broadcastEvent writes its INFO lines through it.
     */
    public static final AppLogger LOGGER = LogFactory.logger;
    /**
     * This field will be updated after calling get reader status.
     */
    public IndexedName status;

    /**
     * This field holds the configuration applied by setConfig and kept in sync by syncState.
     */
    public IntHolder3 config;

    /**
     * This is RFID handle which is passed to all RFID calls.
     */
    public int handle;

    /**
     * This field will be updated after calling get/set duty cycle.
     * This will contain the duty cycle the RFID reader is currently set to
     */
    public short dutyCycle;

    /**
     * This field will be updated after calling get reader mode.
     * This will contain which mode of operation reader is currently set
     */
    public CodeFamily mode;

    /**
     * This field will be updated after calling get/set radio power state.
     * This will contain the radio power state of the RFID reader.
     */
    public ScanMode3 radioPowerState;

    /**
     * This field will be updated after calling get/set reader profile.
     */
    public CodeEnum profile;

    /**
     * This field will be updated after calling get reader model.
     */
    public ScanOrientation model;

    /**
     * This field will be updated after setting the trace levels.
     * This will contain the trace levels set.
     */
    public Vector traceLevels = new Vector();

    /**
     * Supplies timeoutMs, retryCount and its own handle when setConfig builds the helpers, and
     * gets checkOperation after setSettings. setConfig reads it without a null check whenever a
     * helper is missing, so it must be assigned before that call.
     */
    public ReaderSession factory;
    /**
     * Built lazily by setConfig from this reader's handle and factory.handle; clearCache sets it
     * back to null so the next setConfig builds a new one.
     */
    public CardFile buffer;
    /**
     * Built lazily by setConfig from the handle and factory.timeoutMs; cleared by clearCache.
     */
    public ItemGroup filter;
    /**
     * Built lazily by setConfig from the handle and factory.retryCount; cleared by clearCache.
     */
    public EntryGroup tagHandler;

    /**
     * Seeds the trace list with StatusFlag.NONE, so getTraceLevels returns a one-element array
     * before any trace level has been set. The helpers stay null until setConfig, and handle is
     * not set here, so it keeps the int default of 0 until assigned.
     */
    public RfidReader4() {
        this.traceLevels.add(StatusFlag.NONE);
        this.dutyCycle = 0;
        this.buffer = null;
        this.filter = null;
        this.tagHandler = null;
    }

    /**
     * Get tag storage settings.
     *
     * @return - tag storage settings
     */
    public SymbologyGroup getTagStorageSettings() throws ReaderException2, RfidException {
        // The facade fills this fresh holder in place; it is returned as-is and not stored in any
        // field.
        SymbologyGroup storageSettings = new SymbologyGroup();
        RFIDResults ret = ReaderFacade.getTagStorageSettings(this.handle, storageSettings);
        // For any result other than success, throwFailure receives the handle, a message, the
        // result code and true. The holder is returned only if that call comes back.
        if (ret != RFIDResults.RFID_API_SUCCESS) {
            RfidErrors.throwFailure(this.handle, Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x7e0e)), ret, true);
        }

        return storageSettings;
    }

    /**
     * Get read parameters supported by RFID reader/module
     *
     * @return - read parameter data supported by RFID reader
     */
    public AccessConfig getReadParams() throws ReaderException2, RfidException {
        // Same fill-in-place pattern as getTagStorageSettings; the filled holder is returned and
        // not cached.
        AccessConfig ants = new AccessConfig();
        RFIDResults ret = ReaderFacade.getReadParams(this.handle, ants);
        if (ret != RFIDResults.RFID_API_SUCCESS) {
            RfidErrors.throwFailure(this.handle, ScannerHelpers.decodeAddDifference("", (short) (SeedSource.getSeedInt() ^ 0x21e2), (short) (SeedSource.getSeedInt() ^ 0x2b7d)), ret, true);
        }

        return ants;
    }

    /**
     * Set the log level
     *
     * @param level - Type of log level which needs to be set to host logger
     */
    public void setLogLevel(Level level) {
        // The level goes to the facade without any result check, so this method never reports a
        // failure to its caller.
        ReaderFacade.setLogLevel(this.handle, level);
        RFIDResults retValue = RFIDResults.RFID_API_SUCCESS;
    }

    /**
     * Reset the cached helpers
     */
    public void clearCache() {
        // After this, buffer, filter and tagHandler read as null until the next setConfig, which
        // rebuilds them from the current handle and factory values.
        this.buffer = null;
        this.filter = null;
        this.tagHandler = null;
    }

    /**
     * Set RFID reader profile supported
     *
     * @param scanningProfile - Profile which needs to to be set to the RFID reader
     */
    public void setProfile(CodeEnum scanningProfile) throws ReaderException2, RfidException {
        // A null profile never reaches the reader; it goes to the else branch, which throws
        // ReaderException2.
        if (scanningProfile != null) {
            RFIDResults ret = ReaderFacade.setProfile(this.handle, scanningProfile);
            if (ret != RFIDResults.RFID_API_SUCCESS) {
                // decode the error message
                short seed = (short) (PseudoRandom.getSeed() ^ 0xffffa59c);
                short step = (short) (PseudoRandom.getSeed() ^ 0xffff89cd);
                // The code array is sized by the literal's char length, which is never smaller
                // than its code point count. new String then uses only the first index entries.
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // Each code point is shifted by the loop index times step, XORed with seed;
                    // both seeds come from PseudoRandom.getSeed, so the text depends on what that
                    // call returns.
                    codes[index] = codec.fromCode(codec.toCode(codePoint) - (index * step ^ seed));
                    index++;
                }
                RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);
            }

            // The cached profile changes only after the reader has accepted the new one; on
            // failure, the field keeps its old value.
            this.profile = scanningProfile;
            this.profile = scanningProfile;
        } else {
            // Both the message and the detail for ReaderException2 are built here, so this failure
            // involves neither the handle nor RfidErrors.
            short messageSeed = (short) (RandomSource2.getSeedValue() ^ 0x666b);
            short messageShift = (short) (RandomSource2.getSeedValue() ^ 0x1cf4);
            int[] messageCodes = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageIndex = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                messageCodes[messageIndex] = codec.fromCode(codec.toCode(codePoint) - (messageSeed + messageIndex) + messageShift);
                messageIndex++;
            }
            String message = new String(messageCodes, 0, messageIndex);
            short detailSeed = (short) (TwisterSeed.nextInt() ^ 0xffffe4fc);
            int[] detailCodes = new int["".length()];
            CodePointReader detailReader = new CodePointReader("");
            int detailIndex = 0;
            while (detailReader.hasNext()) {
                int codePoint = detailReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                detailCodes[detailIndex] = codec.fromCode(codec.toCode(codePoint) - (detailSeed + detailSeed + detailSeed + detailIndex));
                detailIndex++;
            }
            String detail = new String(detailCodes, 0, detailIndex);
            throw new ReaderException2(message, detail);
        }
    }

    /**
     * Set tag storage settings to RFID reader
     *
     * @param storageSettings - tag storage settings that need to be set
     */
    public void setTagStorageSettings(SymbologyGroup storageSettings) throws ReaderException2, RfidException {
        if (storageSettings != null) {
            // The reversed comparison has the same meaning as ret != success in the other methods.
            RFIDResults ret = ReaderFacade.setTagStorageSettings(this.handle, storageSettings);
            if (RFIDResults.RFID_API_SUCCESS != ret) {
                RfidErrors.throwFailure(this.handle, ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x2b48), (short) (ScrambledRandom.getSeedInt() ^ 0x7207)), ret, true);
            } else {
                // Only a successful write reaches syncState, which replaces the tag value held in
                // config. config must already have been set through setConfig, because syncState
                // reads it without a null check.
                this.syncState();
            }
        } else {
            // Null settings: the message comes from decodeCipher and the detail from the loop
            // below. Both go into ReaderException2, and the reader is never called.
            String message = ApkIntegrityChecker.decodeCipher("", (short) (TwisterSeed.nextInt() ^ 0xfffffb15));
            short seed = (short) (TwisterSeed.nextInt() ^ 0xffff9bc3);
            short shift = (short) (TwisterSeed.nextInt() ^ 0xffffd5c5);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                codes[index] = codec.fromCode(seed + index + codec.toCode(codePoint) + shift);
                index++;
            }
            String detail = new String(codes, 0, index);
            throw new ReaderException2(message, detail);
        }
    }

    /**
     * Set the RFID Fast method enable flag
     *
     * @param fastMethodEnabled - True to enable, False to disable
     * @return True if successful, else throws the exception
     */
    public boolean setEnabled(boolean fastMethodEnabled) throws ReaderException2, RfidException {
        // The fast-method flag is sent through ReaderFacade.setNotify using this reader's handle.
        RFIDResults ret = ReaderFacade.setNotify(this.handle, fastMethodEnabled);
        boolean retValue;
        if (RFIDResults.RFID_API_SUCCESS == ret) {
            // This branch runs only on success, so the expression is always true here.
            retValue = ret == RFIDResults.RFID_API_SUCCESS;
        } else {
            short seed = (short) (XorKeyD.getKey() ^ 0x4f5b);
            short step = (short) (XorKeyD.getKey() ^ 0x5e66);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int code = codec.toCode(codePoint);
                short[] table = KeyTable.VALUES;
                // Each code is offset by a KeyTable.VALUES entry chosen by index modulo the table
                // length, so the table repeats for longer text. Because + binds tighter than ^,
                // the entry is XORed with (seed + seed + index * step).
                codes[index] = codec.fromCode((table[index % table.length] ^ seed + seed + index * step) + code);
                index++;
            }
            RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);
            // Reached only if throwFailure returns; the caller then gets false rather than an
            // exception.
            retValue = false;
        }

        return retValue;
    }

    /**
     * Set the flags of Beeper for each known state
     */
    public void setFlags(boolean readSuccess, boolean inventorySuccess, boolean beeperPressEnabled) throws ReaderException2, RfidException {
        // The three flags are passed by position to ReaderFacade.setDebug, so their order here
        // must match that call.
        RFIDResults ret = ReaderFacade.setDebug(this.handle, readSuccess, inventorySuccess, beeperPressEnabled);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            RfidErrors.throwFailure(this.handle, ScannerHelpers.decodeXorIndex("", (short) (ScrambledRandom.getSeedInt() ^ 0x7844)), ret, true);
        }

    }

    /**
     * Get the log data from API.
     *
     * @return - Log data.
     */
    public String readLog() throws ReaderException2 {
        // The handler is flushed first, then the stream, and only then is the buffer's text read.
        // Nothing here clears the buffer, so each call returns everything it holds at that moment.
        LogFactory.logHandler.flush();
        LogFactory.logStream.flush();
        return LogFactory.logBuffer.toString();
    }

    /**
     * Set reader status.
     *
     * @param tagStorageSettings - status to be set.
     */
    public void setStatus(IndexedName tagStorageSettings) throws ReaderException2, RfidException {
        // Writes the status as configuration parameter 140, the id getStatus reads, with the
        // status code as decimal text; for example, code 2 becomes "2". The status field is not
        // updated here, only by getStatus.
        if (tagStorageSettings != null) {
            String canTakeOffset = "" + tagStorageSettings.code;
            // The Item takes the parameter id, a name string, the value text and 0.
            Item i = new Item(140, ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x3ecf)), canTakeOffset, 0);
            RFIDResults ret = ReaderFacade.setConfigParam(this.handle, i);
            if (RFIDResults.RFID_API_SUCCESS != ret) {
                short seed = (short) (ScrambledRandom.getSeedInt() ^ 0x289c);
                short shift = (short) (ScrambledRandom.getSeedInt() ^ 0x7f03);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // seed plus the index is added to each code point, and shift is subtracted;
                    // both values come from ScrambledRandom.getSeedInt.
                    codes[index] = codec.fromCode(seed + index + codec.toCode(codePoint) - shift);
                    index++;
                }
                RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);
            }
        } else {
            // A null status is rejected with ReaderException2 before any reader call.
            short seed = (short) (PseudoRandom.getSeed() ^ 0xfffff421);
            short step = (short) (PseudoRandom.getSeed() ^ 0xffffb5cf);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int code = codec.toCode(codePoint);
                short[] table = KeyTable.VALUES;
                // The KeyTable entry for this index is XORed with (index * step + seed), and that
                // result is subtracted from the code point.
                codes[index] = codec.fromCode(code - (table[index % table.length] ^ index * step + seed));
                index++;
            }
            String message = new String(codes, 0, index);
            throw new ReaderException2(message, Mixer.decodeStringTable("", (short) (XorShiftSeed.getSeedInt() ^ 0x735)));
        }
    }

    /**
     * Set the reader's trace levels
     *
     * @param traceLevels - List of trace levels to set
     */
    public void setTraceLevels(StatusFlag[] traceLevels) {
        // Levels are combined by adding their codes. For example, codes 1 and 4 send 5, but a flag
        // with code 2 listed twice sends 4, because duplicates are added rather than ORed. An
        // empty array sends 0.
        int value = 0;

        for (int i = 0; i < traceLevels.length; ++i) {
            // A null element throws NullPointerException here, before the reader is contacted.
            value += traceLevels[i].code;
        }

        RFIDResults ret = ReaderFacade.setTraceLevel(this.handle, value);
        // The cached list is replaced only on success. A failed call keeps the previous levels and
        // raises nothing.
        if (RFIDResults.RFID_API_SUCCESS == ret) {
            // Clearing first makes the cache mirror exactly this array, duplicates included.
            this.traceLevels.clear();

            for (int i = 0; i < traceLevels.length; ++i) {
                this.traceLevels.add(traceLevels[i]);
            }
        }

    }

    /**
     * Get RFID reader mode supported
     *
     * @return - RFID reader mode
     */
    public CodeFamily getMode() throws ReaderException2, RfidException {
        ItemInfo i = new ItemInfo();
        // Mode is configuration parameter 1500, the same id setMode writes.
        RFIDResults ret = ReaderFacade.getConfigParam(this.handle, 1500, i);
        if (RFIDResults.RFID_API_SUCCESS == ret) {
            // The label is parsed as a decimal integer. "0", "1" and "2" map to first, second and
            // third, and any other number, such as "7", falls back to first. A null or non-numeric
            // label makes Integer.valueOf throw NumberFormatException; unlike getStatus, there is
            // no null check first.
            switch (Integer.valueOf(i.getLabel())) {
                case 0:
                    this.mode = CodeFamily.first;
                    break;
                case 1:
                    this.mode = CodeFamily.second;
                    break;
                case 2:
                    this.mode = CodeFamily.third;
                    break;
                default:
                    this.mode = CodeFamily.first;
            }

            return this.mode;
        } else {
            short seed = (short) (XorShiftSeed.getSeedInt() ^ 0x304a);
            short shift = (short) (XorShiftSeed.getSeedInt() ^ 0x33bd);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // Each code point has seed plus index subtracted and shift added, with both values
                // from XorShiftSeed.
                codes[index] = codec.fromCode(codec.toCode(codePoint) - (seed + index) + shift);
                index++;
            }
            RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);

            // Reached only if throwFailure returns; the caller gets null, and mode keeps its
            // previous value.
            return null;
        }
    }

    /**
     * Set configuration properties
     *
     * @param configProperties - HashMap of parameter,value pairs
     */
    public void setProperties(HashMap<String, String> configProperties) throws ReaderException2, RfidException {
        // The whole map is handed to the facade in one call; success returns at once, and only a
        // failure reaches the code below.
        RFIDResults ret = ReaderFacade.setProperties(this.handle, configProperties);
        if (RFIDResults.RFID_API_SUCCESS == ret) {
            return;
        }

        short seed = (short) (RandomSource2.getSeedValue() ^ 0x172d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // Three times the seed, plus the index, is added to each code point.
            codes[index] = codec.fromCode(seed + seed + seed + index + codec.toCode(codePoint));
            index++;
        }
        RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);
    }

    /**
     * Get duty cycle
     *
     * @return - duty cycle
     */
    public short getDutyCycle() throws ReaderException2, RfidException {
        // One-element array used as an out-parameter; the facade writes the duty cycle into slot
        // 0.
        short[] dutyCycle = new short[1];
        RFIDResults ret = ReaderFacade.getDutyCycle(this.handle, dutyCycle);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            RfidErrors.throwFailure(this.handle, ApkIntegrityChecker.decodeRotated("", (short) (TwisterSeed.nextInt() ^ 0xffffe878)), ret, true);
        }

        // This line also runs after a failure if throwFailure returns. Slot 0 then still holds its
        // initial 0, and that 0 is cached and returned.
        this.dutyCycle = dutyCycle[0];
        return this.dutyCycle;
    }

    /**
     * Get Model supported
     *
     * @return - Model
     */
    public ScanOrientation getModel() throws ReaderException2, RfidException {
        // Pre-filled with ScanOrientation.FIRST, so if the facade leaves the slot untouched, FIRST
        // is what gets cached.
        ScanOrientation[] model = new ScanOrientation[]{ScanOrientation.FIRST};
        RFIDResults ret = ReaderFacade.getModel(this.handle, model);
        if (RFIDResults.RFID_API_SUCCESS == ret) {
            // The model field changes only on success.
            this.model = model[0];
            return this.model;
        } else {
            short seed = (short) (PcgRandom.getSalt() ^ 0x32c1);
            short step = (short) (PcgRandom.getSalt() ^ 0x6903);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // The shift is the index times step, XORed with the seed; both come from
                // PcgRandom.getSalt.
                codes[index] = codec.fromCode(codec.toCode(codePoint) - (index * step ^ seed));
                index++;
            }
            RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);

            return null;
        }
    }

    /**
     * Get a list of the trace levels set
     *
     * @return Returns list of the trace levels set.
     */
    public StatusFlag[] getTraceLevels() {
        // Copies into a new array, so callers can change the result without touching the stored
        // list. Each element is cast from the raw Vector, so only StatusFlag values may be put
        // into the public traceLevels field.
        int count = this.traceLevels.size();
        StatusFlag[] newArray = new StatusFlag[count];

        int i;
        for (i = 0; i < this.traceLevels.size(); ++i) {
            newArray[i] = (StatusFlag) this.traceLevels.get(i);
        }

        return newArray;
    }

    /**
     * Set filter setting.
     *
     * @param key   - name of the setting
     * @param value - True to enable, False to disable
     */
    public void setFilter(String key, boolean value) throws ReaderException2, RfidException {
        // Only the key and flag reach ReaderFacade.setPersist; the handle is used only when
        // reporting a failure.
        RFIDResults ret = ReaderFacade.setPersist(key, value);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            short seed = (short) (SeedSource.getSeedInt() ^ 0x1fad);
            short shift = (short) (SeedSource.getSeedInt() ^ 0x7f76);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // Each code point has seed plus index subtracted and shift added, using SeedSource
                // values.
                codes[index] = codec.fromCode(codec.toCode(codePoint) - (seed + index) + shift);
                index++;
            }
            RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);
        }

    }

    /**
     * Set RFID reader mode.
     *
     * @param reader - mode to be set
     */
    public void setMode(CodeFamily reader) throws ReaderException2, RfidException {
        // The parameter named reader is the mode to apply; null goes to the else branch.
        if (reader != null) {
            // Mode code as decimal text, following the same Item format setStatus uses.
            String canTakeOffset = "" + reader.code;
            short nameSeed = (short) (XorShiftSeed.getSeedInt() ^ 0x1cf);
            int[] nameCodes = new int["".length()];
            CodePointReader nameReader = new CodePointReader("");
            int nameIndex = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // The parameter name is built by adding nameSeed plus the index to each code point
                // of its literal.
                nameCodes[nameIndex] = codec.fromCode(nameSeed + nameIndex + codec.toCode(codePoint));
                nameIndex++;
            }
            // Writes parameter 1500, the id getMode reads back. The mode field is not updated
            // here.
            Item i = new Item(1500, new String(nameCodes, 0, nameIndex), canTakeOffset, 0);
            RFIDResults ret = ReaderFacade.setConfigParam(this.handle, i);
            if (RFIDResults.RFID_API_SUCCESS != ret) {
                short seed = (short) (RandomSource2.getSeedValue() ^ 0x4fd9);
                int[] codes = new int["".length()];
                CodePointReader messageReader = new CodePointReader("");
                int index = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // Twice the seed, plus the index, is added to each code point of the failure
                    // message.
                    codes[index] = codec.fromCode(seed + seed + index + codec.toCode(codePoint));
                    index++;
                }
                RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);
            }
        } else {
            // A null mode never reaches the reader: the message comes from decodeStringKey, the
            // detail from the loop below, and both are thrown as ReaderException2.
            String message = Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0xffff9cbc));
            short seed = (short) (ScrambledRandom.getSeedInt() ^ 0x759f);
            short shift = (short) (ScrambledRandom.getSeedInt() ^ 0x7fc6);
            int[] codes = new int["".length()];
            CodePointReader detailReader = new CodePointReader("");
            int index = 0;
            while (detailReader.hasNext()) {
                int codePoint = detailReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                codes[index] = codec.fromCode(codec.toCode(codePoint) - (seed + index) - shift);
                index++;
            }
            String detail = new String(codes, 0, index);
            throw new ReaderException2(message, detail);
        }
    }

    /**
     * Set Carrier ON or OFF
     *
     * @param carrierOn the Carrier ON or OFF
     */
    public void setCarrierOn(boolean carrierOn) throws ReaderException2, RfidException {
        // The carrier flag alone goes to ReaderFacade.setRunning, without the handle.
        RFIDResults ret = ReaderFacade.setRunning(carrierOn);
        if (RFIDResults.RFID_API_SUCCESS == ret) {
            return;
        }

        short seed = (short) (SeedSource.getSeedInt() ^ 0x2405);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            codes[index] = codec.fromCode(seed + seed + seed + index + codec.toCode(codePoint));
            index++;
        }
        RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);
    }

    /**
     * Set a single trace level
     *
     * @param traceLevel - trace level to set
     */
    public void setTraceLevel(StatusFlag traceLevel) {
        // A null traceLevel throws NullPointerException at getCode. Only on success is the cached
        // list replaced by this single level; a failed call leaves the list unchanged and reports
        // nothing.
        RFIDResults ret = ReaderFacade.setTraceLevel(this.handle, traceLevel.getCode());
        if (RFIDResults.RFID_API_SUCCESS == ret) {
            this.traceLevels.clear();
            this.traceLevels.add(traceLevel);
        }

    }

    /**
     * Reset reader
     */
    public void resetReader() throws ReaderException2, RfidException {
        // Resets by sending ListenerType.DEFAULT through setOptions for this handle.
        RFIDResults ret = ReaderFacade.setOptions(this.handle, ListenerType.DEFAULT);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            RfidErrors.throwFailure(this.handle, CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x7dcb), (short) (SeedSource.getSeedInt() ^ 0x4bd)), ret, true);
        }

    }

    /**
     * Apply configuration settings.
     *
     * @param myConfig - holds configuration settings.
     */
    public void setConfig(IntHolder3 myConfig) throws ReaderException2 {
        // config is stored first because syncState reads it on the next line. Helpers are then
        // built only where null, so repeated calls keep the existing ones. Use clearCache first to
        // force a rebuild with new factory values.
        this.config = myConfig;
        // Each call releases the holder's current nonzero tag value and stores a freshly allocated
        // one.
        this.syncState();
        if (this.filter == null) {
            // Dereferences factory, so a null factory fails here whenever filter is missing.
            this.filter = new ItemGroup(this.handle, this.factory.timeoutMs);
        }

        if (this.tagHandler == null) {
            this.tagHandler = new EntryGroup(this.handle, this.factory.retryCount);
        }

        if (this.buffer == null) {
            this.buffer = new CardFile(this.handle, this.factory.handle);
        }

    }

    /**
     * Set the diagnostics level and, if requested, broadcast it and wait briefly for a response.
     *
     * @param logLevel - diagnostics level to be set
     */
    public boolean broadcastEvent(DiagnosticLevel logLevel, boolean diagnosticsMode) throws ReaderException2, RfidException {
        // The diagnostic level is applied before any broadcast, so a failure here stops the method
        // before any intent is sent.
        RFIDResults ret = ReaderFacade.setDiagnosticLevel(this.handle, logLevel);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            RfidErrors.throwFailure(this.handle, CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x3f11), (short) (SeedSource.getSeedInt() ^ 0x7814)), ret, true);
        }

        if (diagnosticsMode) {
            // Cleared before sending, so the wait loop below reacts only to a response set after
            // this point. Nothing in this class sets it to true.
            AppContext.responseReceived = false;
            // decode the broadcast action
            short actionSeed = (short) (PseudoRandom.getSeed() ^ 0xffffa92b);
            short actionStep = (short) (PseudoRandom.getSeed() ^ 0xffffe2ff);
            int[] actionCodes = new int["".length()];
            CodePointReader actionReader = new CodePointReader("");
            int actionIndex = 0;
            while (actionReader.hasNext()) {
                int codePoint = actionReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int code = codec.toCode(codePoint);
                short[] table = KeyTable.VALUES;
                actionCodes[actionIndex] = codec.fromCode((table[actionIndex % table.length] ^ actionSeed + actionSeed + actionIndex * actionStep) + code);
                actionIndex++;
            }
            String action = new String(actionCodes, 0, actionIndex);
            // The same command key is used in both branches; only the value stored under it
            // differs.
            String commandKey = CryptoUtil.decodeXorStringB("", (short) (TwisterSeed.nextInt() ^ 0xffffd178));
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction(action);
            // DETAILED adds the command extra and two further extras built here. Every other level
            // adds a different command value and two other extras. Both branches send through
            // AppContext.appContext and log the level and AppContext.currentState.
            if (logLevel == DiagnosticLevel.DETAILED) {
                short commandSeed = (short) (TwisterSeed.nextInt() ^ 0xffff8509);
                short commandStep = (short) (TwisterSeed.nextInt() ^ 0xffffcb40);
                int[] commandCodes = new int["".length()];
                CodePointReader commandReader = new CodePointReader("");
                int commandIndex = 0;
                while (commandReader.hasNext()) {
                    int codePoint = commandReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // The command value is built by adding (index * step XOR seed) to each code
                    // point, using TwisterSeed values.
                    commandCodes[commandIndex] = codec.fromCode((commandIndex * commandStep ^ commandSeed) + codec.toCode(codePoint));
                    commandIndex++;
                }
                broadcastIntent.putExtra(commandKey, new String(commandCodes, 0, commandIndex));
                short nameSeed = (short) (RandomSource2.getSeedValue() ^ 0x6a1e);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    nameCodes[nameIndex] = codec.fromCode(codec.toCode(codePoint) - (nameSeed ^ nameIndex));
                    nameIndex++;
                }
                // The key comes from the loop above, and its value from decodeIndexed.
                broadcastIntent.putExtra(new String(nameCodes, 0, nameIndex), ApkIntegrityChecker.decodeIndexed("", (short) (ScrambledRandom.getSeedInt() ^ 0xc8d)));
                short extraSeed = (short) (PcgRandom.getSalt() ^ 0x6189);
                int[] extraCodes = new int["".length()];
                CodePointReader extraReader = new CodePointReader("");
                int extraIndex = 0;
                while (extraReader.hasNext()) {
                    int codePoint = extraReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    int code = codec.toCode(codePoint);
                    short[] table = KeyTable.VALUES;
                    // The KeyTable entry is XORed with (extraSeed + index), and the result is
                    // subtracted from each code point to build the third extra's key.
                    extraCodes[extraIndex] = codec.fromCode(code - (table[extraIndex % table.length] ^ extraSeed + extraIndex));
                    extraIndex++;
                }
                String extraKey = new String(extraCodes, 0, extraIndex);
                short valueSeed = (short) (SeedSource.getSeedInt() ^ 0x3c23);
                int[] valueCodes = new int["".length()];
                CodePointReader valueReader = new CodePointReader("");
                int valueIndex = 0;
                while (valueReader.hasNext()) {
                    int codePoint = valueReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    valueCodes[valueIndex] = codec.fromCode(valueSeed + valueIndex + codec.toCode(codePoint));
                    valueIndex++;
                }
                broadcastIntent.putExtra(extraKey, new String(valueCodes, 0, valueIndex));
                // The broadcast goes out only after all three extras are set, so a receiver sees
                // the full intent.
                AppContext.appContext.sendBroadcast(broadcastIntent);
                LOGGER.logLeveled(Level.INFO, Mixer.decodeStringSum("", (short) (ScrambledRandom.getSeedInt() ^ 0x7dda)) + logLevel + Mixer.decodeStringKey("", (short) (TwisterSeed.nextInt() ^ 0xffffa619)) + AppContext.currentState);
            } else {
                // Non-DETAILED levels put a shifted-string value under the same command key.
                broadcastIntent.putExtra(commandKey, ScanUtils.decodeShifted("", (short) (XorKeyD.getKey() ^ 0x114f), (short) (XorKeyD.getKey() ^ 0x44a9)));
                short nameSeed = (short) (RandomSource2.getSeedValue() ^ 0x421);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    nameCodes[nameIndex] = codec.fromCode(codec.toCode(codePoint) - (nameSeed + nameIndex));
                    nameIndex++;
                }
                String extraKey = new String(nameCodes, 0, nameIndex);
                short valueSeed = (short) (ScrambledRandom.getSeedInt() ^ 0x2d92);
                short valueShift = (short) (ScrambledRandom.getSeedInt() ^ 0x2970);
                int[] valueCodes = new int["".length()];
                CodePointReader valueReader = new CodePointReader("");
                int valueIndex = 0;
                while (valueReader.hasNext()) {
                    int codePoint = valueReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // valueSeed plus the index is added to each code point, and valueShift is
                    // subtracted.
                    valueCodes[valueIndex] = codec.fromCode(valueSeed + valueIndex + codec.toCode(codePoint) - valueShift);
                    valueIndex++;
                }
                broadcastIntent.putExtra(extraKey, new String(valueCodes, 0, valueIndex));
                short modeSeed = (short) (PcgRandom.getSalt() ^ 0x4e5c);
                short modeStep = (short) (PcgRandom.getSalt() ^ 0x10a3);
                int[] modeCodes = new int["".length()];
                CodePointReader modeReader = new CodePointReader("");
                int modeIndex = 0;
                while (modeReader.hasNext()) {
                    int codePoint = modeReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    int code = codec.toCode(codePoint);
                    short[] table = KeyTable.VALUES;
                    // The KeyTable entry is XORed with (index * step + seed) and subtracted from
                    // each code point to build this extra's key.
                    modeCodes[modeIndex] = codec.fromCode(code - (table[modeIndex % table.length] ^ modeIndex * modeStep + modeSeed));
                    modeIndex++;
                }
                broadcastIntent.putExtra(new String(modeCodes, 0, modeIndex), Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x462a)));
                // Sent only after the three extras of this branch are in place.
                AppContext.appContext.sendBroadcast(broadcastIntent);
                String prefix = Mixer.decodeStringTwoKeys("", (short) (XorShiftSeed.getSeedInt() ^ 0x2e0b), (short) (XorShiftSeed.getSeedInt() ^ 0x5f2c));
                short suffixSeed = (short) (SeedSource.getSeedInt() ^ 0x46fe);
                short suffixShift = (short) (SeedSource.getSeedInt() ^ 0x84c);
                int[] suffixCodes = new int["".length()];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixIndex = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    suffixCodes[suffixIndex] = codec.fromCode(codec.toCode(codePoint) - (suffixSeed + suffixIndex) + suffixShift);
                    suffixIndex++;
                }
                // The log line joins the prefix, the level, the suffix and
                // AppContext.currentState.
                LOGGER.logLeveled(Level.INFO, prefix + logLevel + new String(suffixCodes, 0, suffixIndex) + AppContext.currentState);
            }

            // wait up to ten times 100 ms for the response flag
            int count = 0;

            // count++ < 10 passes for count 0 through 9, so there are at most ten sleeps of 100
            // ms, about one second in total. The loop ends early once responseReceived becomes
            // true; a timeout ends it without any error.
            while (count++ < 10 && !AppContext.responseReceived) {
                try {
                    // An interrupt is caught and printed, and the loop keeps waiting. Because
                    // sleep clears the interrupt status when it throws, the interrupt is not kept
                    // for the caller.
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Logged whether or not a response arrived.
            LOGGER.logLeveled(Level.INFO, ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x66ff)));
        }

        // The result reflects only setDiagnosticLevel, not whether the broadcast was answered.
        return ret == RFIDResults.RFID_API_SUCCESS;
    }

    /**
     * Set Tag access spec
     *
     * @param input - access spec to be set.
     * @return the access spec that was set.
     */
    public ServiceDescriptor setAccessSpec(ServiceDescriptor input) throws ReaderException2, RfidException {
        // A null spec is rejected with ReaderException2 before the reader is called.
        if (input == null) {
            throw new ReaderException2(Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x680)), ScanUtils.decodeShifted("", (short) (XorShiftSeed.getSeedInt() ^ 0x920), (short) (XorShiftSeed.getSeedInt() ^ 0x238a)));
        } else {
            RFIDResults ret = ReaderFacade.setAccessSpec(this.handle, input);
            if (RFIDResults.RFID_API_SUCCESS != ret) {
                RfidErrors.throwFailure(this.handle, Mixer.decodeStringSum("", (short) (XorKeyD.getKey() ^ 0x3c9d)), ret, true);
            }

            // Returns the very object passed in, not a copy read back from the reader.
            return input;
        }

    }

    /**
     * Get RFID reader profile
     *
     * @return - RFID reader profile
     */
    public CodeEnum getProfile() throws ReaderException2, RfidException {
        // Pre-filled with CodeEnum.FIRST, so an untouched slot yields FIRST.
        CodeEnum[] profile = new CodeEnum[]{CodeEnum.FIRST};
        RFIDResults ret = ReaderFacade.getProfile(this.handle, profile);
        if (RFIDResults.RFID_API_SUCCESS == ret) {
            // The profile field changes only on success; a failure leaves it as it was.
            this.profile = profile[0];
            return this.profile;
        } else {
            short seed = (short) (XorShiftSeed.getSeedInt() ^ 0x2dde);
            short step = (short) (XorShiftSeed.getSeedInt() ^ 0x532);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // (index * step XOR seed) is added to each code point of the failure message.
                codes[index] = codec.fromCode((index * step ^ seed) + codec.toCode(codePoint));
                index++;
            }
            RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);

            return null;
        }
    }

    /**
     * Get RFID reader status
     *
     * @return - RFID reader status
     */
    public IndexedName getStatus() throws ReaderException2, RfidException {
        ItemInfo i = new ItemInfo();
        // Status is configuration parameter 140, the same id setStatus writes.
        RFIDResults ret = ReaderFacade.getConfigParam(this.handle, 140, i);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            RfidErrors.throwFailure(this.handle, CryptoUtil.decodeXorStringB("", (short) (XorKeyD.getKey() ^ 0x4e57)), ret, true);
        }

        // "0", "1" and "2" map to typeZero, typeOne and typeTwo, and any other number, such as "5"
        // or "-1", maps to typeThree. A non-numeric label makes Integer.valueOf throw
        // NumberFormatException.
        if (i.getLabel() != null) {
            switch (Integer.valueOf(i.getLabel())) {
                case 0:
                    this.status = IndexedName.typeZero;
                    break;
                case 1:
                    this.status = IndexedName.typeOne;
                    break;
                case 2:
                    this.status = IndexedName.typeTwo;
                    break;
                default:
                    this.status = IndexedName.typeThree;
            }

            return this.status;
        } else {
            // The facade call itself succeeded here, so ret is replaced by RFIDResults.CX, and
            // throwFailure receives that code instead of success.
            ret = RFIDResults.CX;
            short seed = (short) (XorKeyD.getKey() ^ 0x19c9);
            short step = (short) (XorKeyD.getKey() ^ 0x573e);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int code = codec.toCode(codePoint);
                short[] table = KeyTable.VALUES;
                codes[index] = codec.fromCode((table[index % table.length] ^ seed + seed + index * step) + code);
                index++;
            }
            RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);

            // Reached only if throwFailure returns; status keeps its previous value.
            return null;
        }
    }

    /**
     * Set RFID Fast method settings
     *
     * @param toSet - Settings to be used for given fast method Settings
     */
    public void setSettings(ScanResult5 toSet) throws ReaderException2, RfidException {
        // Null settings are rejected with ReaderException2 before any reader call.
        if (toSet == null) {
            throw new ReaderException2(Mixer.decodeStringSum("", (short) (XorKeyD.getKey() ^ 0x6f4b)), Mixer.decodeStringKey("", (short) (TwisterSeed.nextInt() ^ 0xffffbd42)));
        } else {
            RFIDResults ret = ReaderFacade.setSettings(this.handle, toSet);
            if (RFIDResults.RFID_API_SUCCESS != ret) {
                RfidErrors.throwFailure(this.handle, CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ 0xffffdfcf)), ret, true);
            }
            // After the facade call, factory.checkOperation runs if a factory is set; with no
            // factory, this step is skipped.
            if (this.factory != null) {
                this.factory.checkOperation();
            }
        }

    }

    /**
     * Clear memory data from reader
     */
    public void clearStorage() throws ReaderException2, RfidException {
        // Tags stored for this handle are purged; success returns at once.
        RFIDResults ret = ReaderFacade.purgeTags(this.handle);
        if (RFIDResults.RFID_API_SUCCESS == ret) {
            return;
        }

        short seed = (short) (PcgRandom.getSalt() ^ 0x5435);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // Three times the seed, plus the index, is subtracted from each code point.
            codes[index] = codec.fromCode(codec.toCode(codePoint) - (seed + seed + seed + index));
            index++;
        }
        RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);

    }

    /**
     * Enable / Disable global options
     *
     * @param category - Category of the option to be set.
     */
    public void setOption(String category, boolean enableOption) throws ReaderException2, RfidException {
        // Calls ReaderFacade.setMode with a category and flag but no handle. This is separate from
        // this class's setMode, which writes parameter 1500.
        RFIDResults ret = ReaderFacade.setMode(category, enableOption);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            RfidErrors.throwFailure(this.handle, CryptoUtil.decodeXorStringB("", (short) (TwisterSeed.nextInt() ^ 0xffff8b09)), ret, true);
        }

    }

    /**
     * Get RFID reader tag selector settings
     *
     * @return RFID reader tag selector settings
     */
    public ScanSession getTagSelector() throws ReaderException2, RfidException {
        // Fill-in-place holder; returned without caching.
        ScanSession requestedTechDetails = new ScanSession();
        RFIDResults ret = ReaderFacade.getTagSelector(this.handle, requestedTechDetails);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            RfidErrors.throwFailure(this.handle, ScanUtils.decodeKeyed("", (short) (RandomSource2.getSeedValue() ^ 0x3ead), (short) (RandomSource2.getSeedValue() ^ 0x53f2)), ret, true);
        }

        return requestedTechDetails;
    }

    /**
     * Set buffer size; values below 500 are rejected.
     *
     * @param powerSetting - size to be set
     */
    public void setBufferSize(int powerSetting) throws ReaderException2, RfidException {
        // 500 is the inclusive minimum, so 500 is forwarded and 499 is rejected before any reader
        // call. No upper limit is checked here.
        if (powerSetting >= 500) {
            RFIDResults ret = ReaderFacade.setBufferSize(this.handle, powerSetting);
            if (RFIDResults.RFID_API_SUCCESS != ret) {
                short seed = (short) (XorKeyD.getKey() ^ 0x164b);
                short step = (short) (XorKeyD.getKey() ^ 0x2196);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    int code = codec.toCode(codePoint);
                    short[] table = KeyTable.VALUES;
                    // The KeyTable entry is XORed with (seed + seed + index * step) and then added
                    // to each code point.
                    codes[index] = codec.fromCode((table[index % table.length] ^ seed + seed + index * step) + code);
                    index++;
                }
                RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);
            }

        } else {
            String message = CryptoUtil.decodeXorStringB("", (short) (TwisterSeed.nextInt() ^ 0xffffeae1));
            short seed = (short) (PcgRandom.getSalt() ^ 0x5ac4);
            short step = (short) (PcgRandom.getSalt() ^ 0x4c54);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // (index * step XOR seed) is added to each code point to build the detail.
                codes[index] = codec.fromCode((index * step ^ seed) + codec.toCode(codePoint));
                index++;
            }
            String detail = new String(codes, 0, index);
            throw new ReaderException2(message, detail);
        }
    }

    /**
     * Set read parameters on RFID reader
     *
     * @param ants - read parameters to be set
     */
    public void setReadParams(AccessConfig ants) throws ReaderException2, RfidException {
        // Null parameters are rejected with ReaderException2; non-null ones go straight to the
        // facade.
        if (ants != null) {
            RFIDResults ret = ReaderFacade.setReadParams(this.handle, ants);
            if (RFIDResults.RFID_API_SUCCESS != ret) {
                RfidErrors.throwFailure(this.handle, ScanUtils.decodeShifted("", (short) (TwisterSeed.nextInt() ^ 0xffff9531), (short) (TwisterSeed.nextInt() ^ 0xffffc571)), ret, true);
            }

        } else {
            String message = ScannerHelpers.decodeSubtract("", (short) (TwisterSeed.nextInt() ^ 0xffffcb33));
            short seed = (short) (ScrambledRandom.getSeedInt() ^ 0x73ab);
            short shift = (short) (ScrambledRandom.getSeedInt() ^ 0x2928);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // seed plus the index is added to each code point, and shift is subtracted.
                codes[index] = codec.fromCode(seed + index + codec.toCode(codePoint) - shift);
                index++;
            }
            String detail = new String(codes, 0, index);
            throw new ReaderException2(message, detail);
        }
    }

    /**
     * Query device information; the result is not kept.
     *
     * @return - always null
     */
    public Unused getDeviceInfo() throws ReaderException2, RfidException {
        ItemInfo v = new ItemInfo();
        // Reads configuration parameter 30022. Its label is checked only for null and is not kept.
        RFIDResults ret = ReaderFacade.getConfigParam(this.handle, 30022, v);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            RfidErrors.throwFailure(this.handle, CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x7601), (short) (SeedSource.getSeedInt() ^ 0x5329)), ret, true);
        }

        if (v.getLabel() == null) {
            // As in getStatus, a null label after a successful call is reported with
            // RFIDResults.CX.
            ret = RFIDResults.CX;
            RfidErrors.throwFailure(this.handle, ApkIntegrityChecker.decodeCipher("", (short) (TwisterSeed.nextInt() ^ 0xffff8078)), ret, true);

            return null;
        } else {
            return null;
        }
    }

    /**
     * Called by setConfig and by a successful setTagStorageSettings, and needs config to be
     * non-null. A value of 0 means nothing is held, so a tag is only allocated. Any other value,
     * for example 7, is released with deallocateTag before allocateTag runs, and the new value is
     * stored.
     */
    public void syncState() throws ReaderException2 {
        int currentValue = this.config.getValue();
        int value;
        if (currentValue == 0) {
            value = ReaderFacade.allocateTag(this.handle);
        } else {
            // The old value is released before it is overwritten below; after setValue, config no
            // longer records it.
            ReaderFacade.deallocateTag(this.handle, currentValue);
            value = ReaderFacade.allocateTag(this.handle);
        }

        // The allocation result is stored without a check, whatever allocateTag returns.
        this.config.setValue(value);
    }

    /**
     * Sets the duty cycle for RFID
     *
     * @param value - duty cycle
     */
    public void setDutyCycle(short value) throws ReaderException2, RfidException {
        // The value is forwarded unchanged; no range is checked here.
        RFIDResults ret = ReaderFacade.setDutyCycle(this.handle, value);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            RfidErrors.throwFailure(this.handle, ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x7357), (short) (ScrambledRandom.getSeedInt() ^ 0x59b6)), ret, true);
        }

        // The cache is written after the call, so it also takes the new value if throwFailure
        // returns after a failure.
        this.dutyCycle = value;
    }

    /**
     * Set RFID reader session; the session index must be between 0 and 3.
     *
     * @param session - session settings to be set
     */
    public void setSession(SettingsOption session) throws ReaderException2, RfidException {
        // Session index 0 to 3 inclusive is forwarded; for example, 4 or -1 is rejected with
        // ReaderException2. A null session throws NullPointerException at getSessionIndex.
        if (session.getSessionIndex() >= 0 && session.getSessionIndex() <= 3) {
            RFIDResults ret = ReaderFacade.setSession(this.handle, session);
            if (RFIDResults.RFID_API_SUCCESS != ret) {
                RfidErrors.throwFailure(this.handle, CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x6a3)), ret, true);
            }

        } else {
            short messageSeed = (short) (RandomSource2.getSeedValue() ^ 0x56de);
            short messageStep = (short) (RandomSource2.getSeedValue() ^ 0x76ef);
            int[] messageCodes = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageIndex = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // (index * step XOR seed) is added to each code point of the message.
                messageCodes[messageIndex] = codec.fromCode((messageIndex * messageStep ^ messageSeed) + codec.toCode(codePoint));
                messageIndex++;
            }
            String message = new String(messageCodes, 0, messageIndex);
            short detailSeed = (short) (PcgRandom.getSalt() ^ 0x5df2);
            int[] detailCodes = new int["".length()];
            CodePointReader detailReader = new CodePointReader("");
            int detailIndex = 0;
            while (detailReader.hasNext()) {
                int codePoint = detailReader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // detailSeed XORed with the index is subtracted from each code point of the
                // detail.
                detailCodes[detailIndex] = codec.fromCode(codec.toCode(codePoint) - (detailSeed ^ detailIndex));
                detailIndex++;
            }
            String detail = new String(detailCodes, 0, detailIndex);
            throw new ReaderException2(message, detail);
        }
    }

    /**
     * Start RFID Inventory operation
     *
     * @return True if successful, else throws the exception
     */
    public boolean startInventory(ImageInfo decodeTable, DecoderState weightTable, SymbologyGroup lengthTable, boolean memoryCosnumptionEnabled, boolean compareEnabled, Item[] supportedHeartBeatInfo) throws ReaderException2, RfidException {
        // All six arguments go unchanged, in this order, to ReaderFacade.startWrite.
        RFIDResults ret = ReaderFacade.startWrite(this.handle, decodeTable, weightTable, lengthTable, memoryCosnumptionEnabled, compareEnabled, supportedHeartBeatInfo);
        boolean retValue;
        if (RFIDResults.RFID_API_SUCCESS == ret) {
            retValue = ret == RFIDResults.RFID_API_SUCCESS;
        } else {
            RfidErrors.throwFailure(this.handle, CryptoUtil.decodeXorStringC("", (short) (TwisterSeed.nextInt() ^ 0xffffc548), (short) (TwisterSeed.nextInt() ^ 0xffff9a26)), ret, true);
            // Reached only if throwFailure returns; the caller then gets false.
            retValue = false;
        }

        return retValue;
    }

    /**
     * Get RFID reader radio power state
     *
     * @return - RFID reader radio power state
     */
    public ScanMode3 getRadioPowerState() throws ReaderException2, RfidException {
        // Pre-filled with ScanMode3.FIRST, so an untouched slot yields FIRST.
        ScanMode3[] powerState = {ScanMode3.FIRST};
        RFIDResults ret = ReaderFacade.getRadioPowerState(this.handle, powerState);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            RfidErrors.throwFailure(this.handle, CryptoUtil.decodeXorStringA("", (short) (TwisterSeed.nextInt() ^ 0xffffe7da)), ret, true);
        }

        // Runs after a failure too if throwFailure returns, so the cached state may then be the
        // pre-filled FIRST.
        this.radioPowerState = powerState[0];
        return this.radioPowerState;
    }

    /**
     * Set RFID reader tag selector settings
     *
     * @param tagMemorySetting - settings to be set.
     */
    public void setTagSelector(ScanSession tagMemorySetting) throws ReaderException2, RfidException {
        // Null settings are rejected below without contacting the reader.
        if (tagMemorySetting != null) {
            RFIDResults ret = ReaderFacade.setTagSelector(this.handle, tagMemorySetting);
            if (RFIDResults.RFID_API_SUCCESS != ret) {
                RfidErrors.throwFailure(this.handle, ScanUtils.decodeKeyed("", (short) (XorShiftSeed.getSeedInt() ^ 0x78d), (short) (XorShiftSeed.getSeedInt() ^ 0x69c0)), ret, true);
            }

        } else {
            short seed = (short) (TwisterSeed.nextInt() ^ 0xffffd7f6);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int code = codec.toCode(codePoint);
                short[] table = KeyTable.VALUES;
                // The KeyTable entry is XORed with (seed + seed + index) and added to each code
                // point.
                codes[index] = codec.fromCode((table[index % table.length] ^ seed + seed + index) + code);
                index++;
            }
            String message = new String(codes, 0, index);
            String detail = Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x3f0b), (short) (ScrambledRandom.getSeedInt() ^ 0xb95));
            throw new ReaderException2(message, detail);
        }
    }

    /**
     * Set RFID reader radio power state
     *
     * @param powerState - RFID reader radio power state to be set
     */
    public void setRadioPowerState(ScanMode3 powerState) throws ReaderException2, RfidException {
        // The state is forwarded unchanged, including null; this method does not check it.
        RFIDResults ret = ReaderFacade.setRadioPowerState(this.handle, powerState);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            RfidErrors.throwFailure(this.handle, ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x721a)), ret, true);
        }

        // The cached power state is written after the call, so it changes even if throwFailure
        // returns after a failure.
        this.radioPowerState = powerState;
        this.radioPowerState = powerState;
    }

    /**
     * Get RFID Fast method settings
     *
     * @return - Current RFID Fast method settings
     */
    public ScanResult5 getSettings() throws ReaderException2, RfidException {
        // Fill-in-place holder, returned even when throwFailure returns after a failure.
        ScanResult5 v = new ScanResult5();
        RFIDResults ret = ReaderFacade.getSettings(this.handle, v);
        if (RFIDResults.RFID_API_SUCCESS != ret) {
            short seed = (short) (PcgRandom.getSalt() ^ 0x23c0);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                // seed plus the index is subtracted from each code point.
                codes[index] = codec.fromCode(codec.toCode(codePoint) - (seed + index));
                index++;
            }
            RfidErrors.throwFailure(this.handle, new String(codes, 0, index), ret, true);
        }
        return v;
    }

    /**
     * Set a configuration parameter item
     *
     * @param param - An object that contains the parameter data
     */
    public void setConfigParam(Item param) throws ReaderException2, RfidException {
        // A null item is rejected with ReaderException2; any other item is written as-is through
        // the shared setConfigParam path.
        if (param == null) {
            throw new ReaderException2(ApkIntegrityChecker.decodeIndexed("", (short) (PseudoRandom.getSeed() ^ 0xffffcd4c)), ApkIntegrityChecker.decodeRotated("", (short) (XorShiftSeed.getSeedInt() ^ 0x3fe6)));
        } else {
            RFIDResults ret = ReaderFacade.setConfigParam(this.handle, param);
            if (RFIDResults.RFID_API_SUCCESS != ret) {
                RfidErrors.throwFailure(this.handle, ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0x4c73)), ret, true);
            }

        }
    }

    /**
     * Fetch the requested fields into the given holder.
     *
     * @return the filled holder
     */
    public ItemInfo fetchData(int fields, ItemInfo v) throws ReaderException2, RfidException {
        // fields is the configuration parameter id. For example, fetchData(1500, v) runs the same
        // query as getMode but returns the raw holder without mapping its label.
        if (v == null) {
            throw new ReaderException2(Mixer.decodeStringTable("", (short) (XorKeyD.getKey() ^ 0x31f6)), Mixer.decodeStringTwoKeys("", (short) (PseudoRandom.getSeed() ^ 0xffffdf73), (short) (PseudoRandom.getSeed() ^ 0xffffcefa)));
        } else {
            RFIDResults ret = ReaderFacade.getConfigParam(this.handle, fields, v);
            if (RFIDResults.RFID_API_SUCCESS != ret) {
                RfidErrors.throwFailure(this.handle, ScanUtils.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffc6ff), (short) (PseudoRandom.getSeed() ^ 0xffffda5c)), ret, true);
            }

            // Returns the caller's holder, now filled by the facade, rather than a new object.
            return v;
        }
    }
}
