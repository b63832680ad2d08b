/*
 * Runs a worker thread that takes text commands from a queue, decodes each one against the most
 * recent type handler, and routes the result by its handle kind. Session providers go to a reply
 * queue. Handler results become an event marker on the event queue, followed by the values that
 * marker carries. Records and field values go to the data queue or to queues owned by the reader
 * session, depending on that session's flags. Name/value pairs, scan results, configuration and
 * session info are written into static fields, so every instance shares them. A command that sets
 * a type handler is held as a pending entry until an empty command flushes it, unless its payload
 * category is IMMEDIATE or FINAL.
 */
package app.scanner;

import com.zebra.rfid.api3.RFID_EVENT_TYPE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

/**
 * A Runnable that starts its own thread from the constructor. Decoder state and queues belong to
 * each instance, while the collected values live in static fields that all instances write into.
 */
public class EventDispatcher2 implements Runnable {

    /**
     * The last type handler decoded. It is passed to BarcodeReader3.decode with every later
     * command, so it sets the context for decoding them. Only a TYPE_HANDLER result replaces it.
     */
    public BaseTypeHandler current;
    /**
     * Entry parsed from the command that set the current handler, waiting for an empty command to
     * dispatch it. It is null when nothing is waiting.
     */
    public DecodeEntry pending;

    /**
     * Raw command strings consumed by run. Each take blocks until a command arrives.
     */
    public BlockingQueue<String> commandQueue;
    /**
     * Receives every session provider that passes through sendReply, in arrival order.
     */
    public BlockingQueue<SessionProvider> replyQueue;
    /**
     * Holds RFID_EVENT_TYPE markers, each followed by the values that marker carries, in the order
     * they were put. A consumer must read the values right after their marker, in that order.
     */
    public BlockingQueue<Object> eventQueue;
    /**
     * Holds record parsers and field values. Each one is announced by a ZG marker on the event
     * queue.
     */
    public BlockingQueue<BaseOperation> dataQueue;

    /**
     * The four queues are assigned before the thread starts, so run sees them set. Because the
     * thread starts here, every instance begins processing at once and there is no separate start
     * call.
     */
    public EventDispatcher2(BlockingQueue<String> commands, BlockingQueue<SessionProvider> replies, BlockingQueue<Object> events, BlockingQueue<BaseOperation> data)
    {
        this.commandQueue=commands;
        this.replyQueue=replies;
        this.eventQueue=events;
        this.dataQueue=data;
        Thread t = new Thread(this);
        t.start();
    }

    /**
     * Scan results appended by addItem. The list is shared by all instances and keeps duplicates.
     */
    public static ArrayList<ScanResult4> entries;

    /**
     * Filled from ITEM operations, mapping a DelimitedRecord's first field to its second. A later
     * record with the same key replaces the earlier value.
     */
    public static HashMap<String, String> valueMap;
    /**
     * Filled from DELIMITED operations, mapping firstField to secondField. The last value for a
     * key wins.
     */
    public static HashMap<String, String> otherMap;
    /**
     * Filled from NAME_VALUE operations, mapping name to value. The last value for a key wins.
     */
    public static HashMap<String, String> keyMap;

    /**
     * Becomes true once a ParsedIntValue handler is forwarded. Nothing in this class sets it back
     * to false.
     */
    public static Boolean active;

    /**
     * Last configuration received as a READER_CONFIG operation. Each new one replaces the
     * previous.
     */
    public static ReaderConfig config;
    /**
     * Last session info received as a SESSION_INFO operation. Each new one replaces the previous.
     */
    public static SessionInfo session;

    /**
     * Two slots that are cleared whenever a RecordSet reply arrives.
     */
    public static TagAccessList[] slots;

    public static final AppLogger log;

    static {
        // The shared collections are created once, when the class loads, so every instance and
        // every dispatch writes into the same objects.
        entries = new ArrayList<>();
        valueMap = new HashMap<>();
        otherMap = new HashMap<>();
        keyMap = new HashMap<>();

        active = false;

        // Both slots start as null.
        slots = new TagAccessList[2];

        log = LogFactory.DEFAULT_LOGGER;
    }
    private void setConfig(final ReaderConfig m) {
        config = m;
    }
    private void putNameValue(final ParsedRecord entry) {
        keyMap.put(entry.name, entry.value);
    }
    /**
     * The cast holds because dispatch calls this only for the ITEM handle.
     */
    private void putValue(final BaseOperation o) {
        final DelimitedRecord delimitedRecord = (DelimitedRecord) o;
        valueMap.put(delimitedRecord.first, delimitedRecord.second);
    }
    /**
     * Sends a parsed record to one of three places, based on ReaderSession3's state. While an
     * inventory is active, the record goes to that session's eventQueue. When every busy, running,
     * connected and aborted flag is false, it goes to this dispatcher's data queue with a ZG
     * marker. Otherwise it goes to eventQueue3. Before routing, resources are released when there
     * are no entries or the first entry's label maps to CATEGORY_0, and the record is still routed
     * afterwards.
     */
    private void routeRecord(final RecordParser recordParser) {
        final ScanRecord3[] entries = recordParser.entries;
        // Because of the short-circuit or, entries[0] is read only when the array is not null.
        if (entries == null || Category.fromName(entries[0].label) == Category.CATEGORY_0) {
            ReaderSession3.releaseResources();
        }
        // Route the record according to the reader session's state
        try {
            BlockingQueue<BaseOperation> queue;
            // Inventory is checked first, so it takes precedence even when other session flags are
            // also set.
            if (ReaderSession3.inventoryActive) {
                queue = ReaderSession3.eventQueue;
            }
            else if (!ReaderSession3.connected && !ReaderSession3.busy2 && !ReaderSession3.running2 && !ReaderSession3.busy3 && !ReaderSession3.aborted && !ReaderSession3.busy) {
                this.dataQueue.put(recordParser);
                // The contains check adds a ZG marker only when none is already waiting. Several
                // records queued before the consumer runs can therefore share one marker, so the
                // consumer should drain the data queue on each marker.
                if (!this.eventQueue.contains(RFID_EVENT_TYPE.ZG)) {
                    this.eventQueue.put(RFID_EVENT_TYPE.ZG);
                }
                // Returns early because the record is already on the data queue, which skips the
                // shared put below.
                return;
            }
            else {
                queue = ReaderSession3.eventQueue3;
            }
            queue.put(recordParser);
        }
        catch (InterruptedException ex) {
            final AppLogger log = EventDispatcher2.log;
            final Level warning = Level.WARNING;
            log.logException(warning, CryptoUtil.decodeXorStringC("", (short)(RandomSource2.getSeedValue() ^ 0xCD9), (short)(RandomSource2.getSeedValue() ^ 0x1C91)), ex);
            ex.printStackTrace();
        }
    }
    /**
     * Passes a decode entry to the reply queue through sendReply. The call compiles only because
     * DecodeEntry is a SessionProvider.
     */
    public void queueReply(final DecodeEntry decodeEntry) {
        this.sendReply(decodeEntry);
    }
    /**
     * Queues the field value and then a ZG marker. Unlike routeRecord, this adds the marker every
     * time, so each field value brings its own marker.
     */
    private void queueData(final FieldValue fieldValue) {
        try {
            // The value is put before its marker, so the data is already waiting by the time a
            // consumer sees ZG.
            this.dataQueue.put(fieldValue);
            this.eventQueue.put(RFID_EVENT_TYPE.ZG);
        }
        catch (InterruptedException ex) {
            final AppLogger log = EventDispatcher2.log;
            final Level warning = Level.WARNING;
            log.logException(warning, ApkIntegrityChecker.decodeMixed("", (short)(XorShiftRandom.getSeedInt() ^ 0x20DF), (short)(XorShiftRandom.getSeedInt() ^ 0x6C1E)), ex);
            ex.printStackTrace();
        }
    }
    private void putDelimited(final DelimitedData delimitedData) {
        otherMap.put(delimitedData.firstField, delimitedData.secondField);
    }
    /**
     * Every reply path ends here. The provider's toString is logged at INFO, then the method
     * blocks until the reply queue accepts the provider.
     */
    private void sendReply(final SessionProvider sessionProvider) {
        final AppLogger log = EventDispatcher2.log;
        final Level info = Level.INFO;
        log.logLeveled(info, CryptoUtil.decodeXorStringB("", (short)(RandomSource2.getSeedValue() ^ 0x59BC)) + sessionProvider.toString());
        try {
            this.replyQueue.put(sessionProvider);
        }
        catch (InterruptedException ex) {
            final AppLogger warnLog = EventDispatcher2.log;
            final Level warning = Level.WARNING;
            final short n = (short)(XorShiftRandom.getSeedInt() ^ 0x268A);
            final short n1 = (short)(XorShiftRandom.getSeedInt() ^ 0x6DFD);
            final int[] value = new int["".length()];
            final CodePointReader codePointReader = new CodePointReader("");
            int n2 = 0;
            while (codePointReader.hasNext()) {
                final int nextChar = codePointReader.nextChar();
                final CharDecoder value2 = CharDecoder.kindOf(nextChar);
                value[n2] = value2.encode(value2.decode(nextChar) + (n2 * n1 ^ n));
                ++n2;
            }
            warnLog.logException(warning, new String(value, 0, n2), ex);
            ex.printStackTrace();
        }
    }
    private void setSession(final SessionInfo sessionInfo) {
        EventDispatcher2.session = sessionInfo;
    }
    // Puts the mode-command event on the event queue when the handler is a mode command
    private void forwardModeCommand(final BaseHandler baseHandler) {
        // Only the first matching instanceof branch runs. If one handler class extends another,
        // putting the subclass lower would send it down the parent's branch.
        if (baseHandler instanceof ModeCommand) {
            final AppLogger log = EventDispatcher2.log;
            final Level info = Level.INFO;
            final short n = (short)(ScanSeedSourceKey.getSeedInt() ^ 0x5850);
            final int[] value = new int["".length()];
            final CodePointReader codePointReader = new CodePointReader("");
            int n2 = 0;
            while (codePointReader.hasNext()) {
                final int nextChar = codePointReader.nextChar();
                final CharDecoder value2 = CharDecoder.kindOf(nextChar);
                value[n2] = value2.encode(value2.decode(nextChar) - (n ^ n2));
                ++n2;
            }
            log.logLeveled(info, new String(value, 0, n2));
            try {
                // A mode command queues the HG marker alone, with no values after it.
                this.eventQueue.put(RFID_EVENT_TYPE.HG);
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        else if (baseHandler instanceof RecordParser2) {
            final AppLogger log3 = EventDispatcher2.log;
            final Level info3 = Level.INFO;
            final short n5 = (short)(PseudoRandom.getSeed() ^ 0xFFFFBE30);
            final int[] value5 = new int["".length()];
            final CodePointReader codePointReader3 = new CodePointReader("");
            int n6 = 0;
            while (codePointReader3.hasNext()) {
                final int nextChar3 = codePointReader3.nextChar();
                final CharDecoder value6 = CharDecoder.kindOf(nextChar3);
                value5[n6] = value6.encode(n5 + n5 + n5 + n6 + value6.decode(nextChar3));
                ++n6;
            }
            log3.logLeveled(info3, new String(value5, 0, n6));
            try {
                this.eventQueue.put(RFID_EVENT_TYPE.tG);
            }
            catch (InterruptedException ex2) {
                ex2.printStackTrace();
            }
        }
        else if (baseHandler instanceof ConfigEntry2) {
            final ConfigEntry2 configEntry2 = (ConfigEntry2)baseHandler;
            final AppLogger log4 = EventDispatcher2.log;
            final Level info4 = Level.INFO;
            final StringBuilder sb = new StringBuilder();
            final short seedValue = (short)(RandomSource2.getSeedValue() ^ 0x64A3);
            final int[] value7 = new int["".length()];
            final CodePointReader codePointReader4 = new CodePointReader("");
            int n7 = 0;
            while (codePointReader4.hasNext()) {
                final int nextChar4 = codePointReader4.nextChar();
                final CharDecoder value8 = CharDecoder.kindOf(nextChar4);
                value7[n7] = value8.encode(value8.decode(nextChar4) - (seedValue + n7 ^ KeyTable.keys[n7 % KeyTable.keys.length]));
                ++n7;
            }
            log4.logLeveled(info4, sb.append(new String(value7, 0, n7)).append(configEntry2.config).toString());
            try {
                // The marker is put before the config, so a consumer reading UG knows the next
                // element is the config.
                this.eventQueue.put(RFID_EVENT_TYPE.UG);
                this.eventQueue.put(configEntry2.config);
            }
            catch (InterruptedException ex3) {
                ex3.printStackTrace();
            }
        }
        else if (baseHandler instanceof ScanVersion) {
            final AppLogger log5 = EventDispatcher2.log;
            final Level info5 = Level.INFO;
            final short n9 = (short)(XorShiftRandom.getSeedInt() ^ 0x1183);
            log5.logLeveled(info5, CryptoUtil.decodeXorStringA("", n9) + ((ScanVersion)baseHandler).minor);
            final AppLogger log6 = EventDispatcher2.log;
            final Level info6 = Level.INFO;
            final StringBuilder sb2 = new StringBuilder();
            final short n10 = (short)(ScrambledRandom.getSeedInt() ^ 0x73D0);
            final int[] value9 = new int["".length()];
            final CodePointReader codePointReader5 = new CodePointReader("");
            int n11 = 0;
            while (codePointReader5.hasNext()) {
                final int nextChar5 = codePointReader5.nextChar();
                final CharDecoder value10 = CharDecoder.kindOf(nextChar5);
                value9[n11] = value10.encode(n10 + n10 + n11 + value10.decode(nextChar5));
                ++n11;
            }
            log6.logLeveled(info6, sb2.append(new String(value9, 0, n11)).append(((ScanVersion)baseHandler).major).toString());
            final AppLogger log7 = EventDispatcher2.log;
            final Level info7 = Level.INFO;
            final StringBuilder sb3 = new StringBuilder();
            final short n12 = (short)(RandomSource2.getSeedValue() ^ 0x6AA2);
            final int[] value11 = new int["".length()];
            final CodePointReader codePointReader6 = new CodePointReader("");
            int n13 = 0;
            while (codePointReader6.hasNext()) {
                final int nextChar6 = codePointReader6.nextChar();
                final CharDecoder value12 = CharDecoder.kindOf(nextChar6);
                value11[n13] = value12.encode(value12.decode(nextChar6) - (n12 + n12 + n13));
                ++n13;
            }
            log7.logLeveled(info7, sb3.append(new String(value11, 0, n13)).append(((ScanVersion)baseHandler).timestamp).toString());
            try {
                this.eventQueue.put(RFID_EVENT_TYPE.xG);
                this.eventQueue.put(((ScanVersion)baseHandler).minor);
                this.eventQueue.put(((ScanVersion)baseHandler).major);
                this.eventQueue.put(((ScanVersion)baseHandler).timestamp);
            }
            catch (InterruptedException ex4) {
                ex4.printStackTrace();
            }
        }
        else if (baseHandler instanceof ParsedIntValue) {
            // The flag is set before logging and queueing, so it stays true even if the later put
            // is interrupted.
            active = true;
            final AppLogger log8 = EventDispatcher2.log;
            final Level info8 = Level.INFO;
            final short n15 = (short)(ScrambledRandom.getSeedInt() ^ 0x29CB);
            final short n14 = (short)(ScrambledRandom.getSeedInt() ^ 0x12D2);
            log8.logLeveled(info8, ScanUtils.decodeShifted("", n15, n14) + ((ParsedIntValue)baseHandler).parsedValue);
            try {
                // QG is followed by one element, the parsed value.
                this.eventQueue.put(RFID_EVENT_TYPE.QG);
                this.eventQueue.put(((ParsedIntValue)baseHandler).parsedValue);
            }
            catch (InterruptedException ex5) {
                ex5.printStackTrace();
            }
        }
        else if (baseHandler instanceof Metadata) {
            final AppLogger log9 = EventDispatcher2.log;
            final Level info9 = Level.INFO;
            final StringBuilder sb4 = new StringBuilder();
            final short seedValue2 = (short)(RandomSource2.getSeedValue() ^ 0x6BDE);
            final int[] value13 = new int["".length()];
            final CodePointReader codePointReader7 = new CodePointReader("");
            int n18 = 0;
            while (codePointReader7.hasNext()) {
                final int nextChar7 = codePointReader7.nextChar();
                final CharDecoder value14 = CharDecoder.kindOf(nextChar7);
                value13[n18] = value14.encode(value14.decode(nextChar7) - (seedValue2 + n18));
                ++n18;
            }
            log9.logLeveled(info9, sb4.append(new String(value13, 0, n18)).append(((Metadata)baseHandler).name).toString());
            final AppLogger log10 = EventDispatcher2.log;
            final Level info10 = Level.INFO;
            final StringBuilder sb5 = new StringBuilder();
            final short n17 = (short)(MersenneTwister.nextInt() ^ 0xFFFFDFCE);
            final short n16 = (short)(MersenneTwister.nextInt() ^ 0xFFFF9464);
            final int[] value15 = new int["".length()];
            final CodePointReader codePointReader8 = new CodePointReader("");
            int n19 = 0;
            while (codePointReader8.hasNext()) {
                final int nextChar8 = codePointReader8.nextChar();
                final CharDecoder value16 = CharDecoder.kindOf(nextChar8);
                value15[n19] = value16.encode(n17 + n19 + value16.decode(nextChar8) - n16);
                ++n19;
            }
            log10.logLeveled(info10, sb5.append(new String(value15, 0, n19)).append(((Metadata)baseHandler).ratio).toString());
            final AppLogger log11 = EventDispatcher2.log;
            final Level info11 = Level.INFO;
            final short n21 = (short)(RandomSource2.getSeedValue() ^ 0x289D);
            final short n20 = (short)(RandomSource2.getSeedValue() ^ 0x581);
            log11.logLeveled(info11, ScanUtils.decodeKeyed("", n21, n20) + ((Metadata)baseHandler).gain);
            final AppLogger log12 = EventDispatcher2.log;
            final Level info12 = Level.INFO;
            final StringBuilder sb6 = new StringBuilder();
            final short xg = (short)(XorKeyD.getSeed() ^ 0x6089);
            final int[] value17 = new int["".length()];
            final CodePointReader codePointReader9 = new CodePointReader("");
            int n22 = 0;
            while (codePointReader9.hasNext()) {
                final int nextChar9 = codePointReader9.nextChar();
                final CharDecoder value18 = CharDecoder.kindOf(nextChar9);
                value17[n22] = value18.encode(value18.decode(nextChar9) + (xg + xg + n22 ^ KeyTable.keys[n22 % KeyTable.keys.length]));
                ++n22;
            }
            log12.logLeveled(info12, sb6.append(new String(value17, 0, n22)).append(((Metadata)baseHandler).volume).toString());
            try {
                this.eventQueue.put(RFID_EVENT_TYPE.uG);
                this.eventQueue.put(((Metadata)baseHandler).name);
                this.eventQueue.put(((Metadata)baseHandler).ratio);
                this.eventQueue.put(((Metadata)baseHandler).gain);
                this.eventQueue.put(((Metadata)baseHandler).volume);
            }
            catch (InterruptedException ex6) {
                ex6.printStackTrace();
            }
        }
        else if (baseHandler instanceof ParsedEntry5) {
            final AppLogger log13 = EventDispatcher2.log;
            final Level info13 = Level.INFO;
            final StringBuilder sb7 = new StringBuilder();
            final short n24 = (short)(PseudoRandom.getSeed() ^ 0xFFFFD981);
            final short n23 = (short)(PseudoRandom.getSeed() ^ 0xFFFFC836);
            final int[] value19 = new int["".length()];
            final CodePointReader codePointReader10 = new CodePointReader("");
            int n25 = 0;
            while (codePointReader10.hasNext()) {
                final int nextChar10 = codePointReader10.nextChar();
                final CharDecoder value20 = CharDecoder.kindOf(nextChar10);
                value19[n25] = value20.encode(value20.decode(nextChar10) - (n25 * n23 ^ n24));
                ++n25;
            }
            log13.logLeveled(info13, sb7.append(new String(value19, 0, n25)).append(((ParsedEntry5)baseHandler).label).toString());
            final AppLogger log14 = EventDispatcher2.log;
            final Level info14 = Level.INFO;
            final short n26 = (short)(ScrambledRandom.getSeedInt() ^ 0x4508);
            final short n27 = (short)(ScrambledRandom.getSeedInt() ^ 0x1A86);
            log14.logLeveled(info14, ScanUtils.decodeOffset("", n26, n27) + ((ParsedEntry5)baseHandler).minValue);
            final AppLogger log15 = EventDispatcher2.log;
            final Level info15 = Level.INFO;
            final StringBuilder sb8 = new StringBuilder();
            final short n29 = (short)(ScrambledRandom.getSeedInt() ^ 0x4D44);
            final int[] value21 = new int["".length()];
            final CodePointReader codePointReader11 = new CodePointReader("");
            int n30 = 0;
            while (codePointReader11.hasNext()) {
                final int nextChar11 = codePointReader11.nextChar();
                final CharDecoder value22 = CharDecoder.kindOf(nextChar11);
                value21[n30] = value22.encode(value22.decode(nextChar11) - (n29 + n29 + n29 + n30));
                ++n30;
            }
            log15.logLeveled(info15, sb8.append(new String(value21, 0, n30)).append(((ParsedEntry5)baseHandler).maxValue).toString());
            try {
                this.eventQueue.put(RFID_EVENT_TYPE.GX);
                this.eventQueue.put(((ParsedEntry5)baseHandler).label);
                this.eventQueue.put(((ParsedEntry5)baseHandler).minValue);
                this.eventQueue.put(((ParsedEntry5)baseHandler).maxValue);
            }
            catch (InterruptedException ex7) {
                ex7.printStackTrace();
            }
        }
        else if (baseHandler instanceof ParsedEntry2) {
            try {
                this.eventQueue.put(RFID_EVENT_TYPE.zG);
                this.eventQueue.put(((ParsedEntry2)baseHandler).text);
                this.eventQueue.put(((ParsedEntry2)baseHandler).number);
                this.eventQueue.put(((ParsedEntry2)baseHandler).flag);
            }
            catch (InterruptedException ex8) {
                ex8.printStackTrace();
            }
        }
    }
    /**
     * Logs the operation's handle, then switches on createHandle() again to choose the handler.
     * Each case casts the operation to the type that belongs with its handle. A mismatch throws
     * ClassCastException, which is not caught on the way back to run.
     */
    public void dispatch(final BaseOperation baseOperation) {
        final AppLogger log = EventDispatcher2.log;
        final Level info = Level.INFO;
        final StringBuilder sb = new StringBuilder();
        final short seed = (short)(PseudoRandom.getSeed() ^ 0xFFFF8FE1);
        final int[] value = new int["".length()];
        final CodePointReader codePointReader = new CodePointReader("");
        int n = 0;
        while (codePointReader.hasNext()) {
            final int nextChar = codePointReader.nextChar();
            final CharDecoder value2 = CharDecoder.kindOf(nextChar);
            value[n] = value2.encode(value2.decode(nextChar) - (seed + n));
            ++n;
        }
        log.logLeveled(info, sb.append(new String(value, 0, n)).append(baseOperation.createHandle()).toString());
        switch (baseOperation.createHandle()) {
            case ITEM: {
                this.putValue(baseOperation);
                break;
            }
            case SESSION_INFO: {
                this.setSession((SessionInfo)baseOperation);
                break;
            }
            // A pending entry flushed by processCommand reaches the reply queue here when its
            // handle is DEFAULT.
            case DEFAULT: {
                this.queueReply((DecodeEntry)baseOperation);
                break;
            }
            case NAME_VALUE: {
                this.putNameValue((ParsedRecord)baseOperation);
                break;
            }
            case DELIMITED: {
                this.putDelimited((DelimitedData)baseOperation);
                break;
            }
            // Records take the routing path that checks the reader session flags.
            case RECORD: {
                this.routeRecord((RecordParser)baseOperation);
                break;
            }
            // Field values are queued with their own ZG marker.
            case EMPTY: {
                this.queueData((FieldValue)baseOperation);
                break;
            }
            case RESULT: {
                this.addItem(baseOperation);
                break;
            }
            case READER_CONFIG: {
                this.setConfig((ReaderConfig)baseOperation);
                break;
            }
            // Any other handle is ignored without logging or queueing.
            default:
                break;
        }
    }
    /**
     * Appends the operation to the shared results list after casting it to ScanResult4. The cast
     * throws if the operation is of another type.
     */
    public void addItem(final BaseOperation o) {
        final ScanResult4 scanResult4 = (ScanResult4) o;
        EventDispatcher2.entries.add(scanResult4);
    }
    /**
     * Handles a decoded reply by its provider type, then always forwards the provider to the reply
     * queue through sendReply. Of the branches, only the RecordSet one changes shared state.
     */
    public void handleReply(final SessionProvider sessionProvider) {
        if (sessionProvider instanceof Config2) {
            final Config2 config2 = (Config2)sessionProvider;
            config2.getWidth();
            final String heightText = (int) config2.getHeight() + ScanUtils.decodeShifted("", (short)(PseudoRandom.getSeed() ^ 0xFFFF84D1), (short)(PseudoRandom.getSeed() ^ 0xFFFFD0AA));
        }
        else if (sessionProvider instanceof SettingsItem) {
            final SettingsItem settings2 = (SettingsItem)sessionProvider;
            settings2.getTag().getText();
            settings2.getCount();
            settings2.getSource().getText();
            settings2.getLocation().getText();
        }
        else if (sessionProvider instanceof Preferences2) {
            final Preferences2 preferences = (Preferences2) sessionProvider;
        }
        else if (sessionProvider instanceof FileAttributes) {
            final FileAttributes fileAttributes = (FileAttributes) sessionProvider;
        }
        else if (sessionProvider instanceof ConfigEntry5) {
            final ConfigEntry5 configEntry5 = (ConfigEntry5) sessionProvider;
            final StyleFlags body = configEntry5.body;
        }
        else if (sessionProvider instanceof Cookie2) {
            final Cookie2 cookie2 = (Cookie2)sessionProvider;
            cookie2.getPath();
            cookie2.getDomain();
        }
        else if (sessionProvider instanceof RecordSet) {
            // Both slots are cleared before the entries are examined, so no slot keeps a value
            // from a previous set.
            EventDispatcher2.slots[0] = null;
            EventDispatcher2.slots[1] = null;
            final RecordSet recordSet = (RecordSet) sessionProvider;
            if (recordSet.entries != null) {
                // The loop stops at the shorter of the entry array and the two slots. A set with
                // five entries examines only indexes 0 and 1, and a set with one entry examines
                // only index 0.
                for (int i = 0; i < recordSet.entries.length && i < EventDispatcher2.slots.length; ++i) {
                    final RecordEntry value = recordSet.entries[i];
                    if (value.getPayload() == null || value.getPayload().length == 0) {
                        EventDispatcher2.slots[i] = null;
                    }
                }
            }
        }
        // Every provider reaches the reply queue after its branch, including types that match no
        // branch.
        this.sendReply(sessionProvider);
    }
    
    /**
     * Logs the command with the current pending entry, then handles one command. An empty command
     * with a pending entry flushes that entry. Any other command is decoded against the current
     * handler and routed by its handle. The method returns null on every path. Decoder failures
     * and null decodes drop the command and leave current and pending unchanged.
     */
    public Object processCommand(String s) {
        final AppLogger log = EventDispatcher2.log;
        final Level info = Level.INFO;
        final StringBuilder sb = new StringBuilder().append(TextDecoder.decodeWithSeed("", (short)(PseudoRandom.getSeed() ^ 0xFFFFF91B))).append(s);
        final short n = (short)(ScrambledRandom.getSeedInt() ^ 0xE34);
        final int[] value = new int["".length()];
        final CodePointReader codePointReader = new CodePointReader("");
        int n2 = 0;
        while (codePointReader.hasNext()) {
            final int nextChar = codePointReader.nextChar();
            final CharDecoder value2 = CharDecoder.kindOf(nextChar);
            value[n2] = value2.encode(n + n + n + n2 + value2.decode(nextChar));
            ++n2;
        }
        log.logLeveled(info, sb.append(new String(value, 0, n2)).append(this.pending).toString());
        // An empty command flushes the pending entry
        if (s.isEmpty() && this.pending != null) {
            this.dispatch(this.pending);
            // The entry is cleared only after dispatch returns, so it is not flushed twice. If
            // dispatch throws, the entry stays pending.
            this.pending = null;
            return null;
        }
        SessionProvider decode;
        try {
            decode = BarcodeReader3.decode(s, this.current);
        }
        catch (RuntimeException ex) {
            return null;
        }
        // A null decode is logged with the command and the current handler, then dropped.
        if (decode == null) {
            final AppLogger log2 = EventDispatcher2.log;
            final Level info2 = Level.INFO;
            final StringBuilder sb2 = new StringBuilder();
            final short seedValue = (short)(RandomSource2.getSeedValue() ^ 0x46FF);
            final int[] value3 = new int["".length()];
            final CodePointReader codePointReader2 = new CodePointReader("");
            int n3 = 0;
            while (codePointReader2.hasNext()) {
                final int nextChar2 = codePointReader2.nextChar();
                final CharDecoder value4 = CharDecoder.kindOf(nextChar2);
                value3[n3] = value4.encode(value4.decode(nextChar2) - (seedValue + n3 ^ KeyTable.keys[n3 % KeyTable.keys.length]));
                ++n3;
            }
            final StringBuilder sb4 = sb2.append(new String(value3, 0, n3)).append(s);
            final short n4 = (short)(MersenneTwister.nextInt() ^ 0xFFFFF1C3);
            final int[] value5 = new int["".length()];
            final CodePointReader codePointReader3 = new CodePointReader("");
            int n5 = 0;
            while (codePointReader3.hasNext()) {
                final int nextChar3 = codePointReader3.nextChar();
                final CharDecoder value6 = CharDecoder.kindOf(nextChar3);
                value5[n5] = value6.encode(n4 + n5 + value6.decode(nextChar3));
                ++n5;
            }
            log2.logLeveled(info2, sb4.append(new String(value5, 0, n5)).append(this.current).toString());
            return null;
        }
        log.logLeveled(Level.INFO, StringDecoderB.decodeStringSum("", (short)(ScrambledRandom.getSeedInt() ^ 0x3F93)) + s + StringDecoderB.decodeStringKey("", (short)(PseudoRandom.getSeed() ^ 0xFFFFD31D)) + decode.getHandle());
        switch (decode.getHandle()) {
            // The command becomes both the new handler and the new pending entry. An older pending
            // entry that was never flushed is overwritten without being dispatched. For example,
            // "A" (a handler that is neither IMMEDIATE nor FINAL), then "B" (a handler), then ""
            // dispatches only B's entry.
            case TYPE_HANDLER: {
                this.current = (BaseTypeHandler)decode;
                this.pending = DecodeEntry.parse(s);
                // An IMMEDIATE or FINAL payload skips the wait and goes straight to the reply
                // queue. That path uses queueReply directly rather than dispatch, so its handle is
                // never checked.
                if (this.current.getPayload() == Category3.IMMEDIATE || this.current.getPayload() == Category3.FINAL) {
                    this.queueReply(this.pending);
                    this.pending = null;
                }
                break;
            }
            // Titled results are treated as replies and end on the reply queue.
            case TITLED: {
                this.handleReply(decode);
                break;
            }
            // Operations are routed by their own handle in dispatch.
            case OPERATION: {
                this.dispatch((BaseOperation)decode);
                break;
            }
            // Handler results become event markers with their values.
            case HANDLER: {
                this.forwardModeCommand((BaseHandler)decode);
                break;
            }
            default:
                break;
        }
        return null;
    }
    @Override
    public void run() {
        // The loop never exits by itself. An interrupt while waiting on take is logged and the
        // loop continues, so interrupting the thread does not stop it.
        while (true) {
            try {
                this.processCommand(this.commandQueue.take());
            } catch (InterruptedException e) {
                log.logException(Level.WARNING, TextDecoder.decodeAddDifference("", (short)(XorShiftRandom.getSeedInt() ^ 0x73CD), (short)(XorShiftRandom.getSeedInt() ^ 0x28E3)), e);
                e.printStackTrace();
            } catch (NullPointerException e2) {
                final AppLogger log = EventDispatcher2.log;
                final Level warning = Level.WARNING;
                final short n = (short)(PcgRandom.getSalt() ^ 0x2EF0);
                final short n2 = (short)(PcgRandom.getSalt() ^ 0x2308);
                final int[] value = new int["".length()];
                final CodePointReader codePointReader = new CodePointReader("");
                int n3 = 0;
                while (codePointReader.hasNext()) {
                    final int nextChar = codePointReader.nextChar();
                    final CharDecoder value2 = CharDecoder.kindOf(nextChar);
                    value[n3] = value2.encode(value2.decode(nextChar) - (n3 * n2 + n ^ KeyTable.keys[n3 % KeyTable.keys.length]));
                    ++n3;
                }
                log.logException(warning, new String(value, 0, n3), e2);
                e2.printStackTrace();
            }
        }
    }
}
