/*
 * Polls a remote host and keeps the device name, model, version and status text from its latest
 * reply. action() checks that the host and port are reachable and, if so, marks the poller
 * running. run() then loops while a base-class session exists and running is set, and on each pass
 * with no request in flight it builds a MessageSender with five queries and sends it. Replies come
 * back through update(), since this object registers as the sender's observer; update() copies the
 * result bindings into the fields and fires a property change. The shared requestPending flag
 * stops run() from starting a new request until update() or a send failure clears it.
 */
package app.scanner;

import java.io.IOException;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class HostMonitor3 extends HostPoller implements Observer {
    /**
     * Status numbers 1 to 18, with STATUS_FIVE_ALIAS repeating 5; STATUS_TEXTS has 19 slots, so
     * indexes 0 to 18 are valid against it.
     */
    public static final int STATUS_TWELVE = 12;
    public static final int STATUS_SEVEN = 7;
    public static final int STATUS_FOURTEEN = 14;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_SIXTEEN = 16;
    public static final int STATUS_FIVE = 5;
    public static final int STATUS_SIX = 6;
    public static final int STATUS_EIGHTEEN = 18;
    public static final int STATUS_THREE = 3;
    public static final int STATUS_ELEVEN = 11;
    public static final int STATUS_FIFTEEN = 15;
    public static final int STATUS_FIVE_ALIAS = 5;
    public static final int STATUS_FOUR = 4;
    public static final int STATUS_THIRTEEN = 13;
    public static final int STATUS_SEVENTEEN = 17;
    public static final int STATUS_EIGHT = 8;
    public static final int STATUS_TEN = 10;
    public static final int STATUS_NINE = 9;
    public static final int STATUS_TWO = 2;
    /**
     * Six string constants filled exactly once in the static initializer from seed-derived keys.
     */
    public static final String KEY_ALPHA;
    public static final String KEY_BETA;
    public static final String KEY_GAMMA;
    public static final String KEY_DELTA;
    public static final String KEY_EPSILON;
    public static final String KEY_ZETA;
    /**
     * Nineteen texts indexed by the status number carried in the fifth binding of a reply;
     * update() indexes it directly, so a number outside 0 to 18 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] STATUS_TEXTS;
    /**
     * Set by run() just before it builds a request, and cleared by update(), by either send
     * failure or by a successful action(); while it is set, run() only sleeps.
     */
    public boolean requestPending;
    /**
     * Hides the base-class session field: run() tests super.session for its loop and wraps it in
     * each new MessageSender, while this field holds that sender and update() rebinds it to
     * whichever sender notified.
     */
    public MessageSender session;
    /**
     * Null until the first reachable check or successful reply; action() and update() both stamp
     * it with the current time.
     */
    public Date lastUpdate = null;
    /**
     * Integer from the first binding of the last successful reply; the other reply fields are
     * copied only when it is above zero.
     */
    public int resultCount = 0;
    public String deviceName = "";
    /**
     * Model, version and status text get starting values in the no-argument constructor and keep
     * them until a reply with a positive count replaces them.
     */
    public String deviceModel;
    public String deviceVersion;
    public String statusText;

    // Decodes the obfuscated constants and the status text table.
    static {
        {
            // Each block below follows one scheme: XOR a provider seed with a fixed mask to get a
            // key, and sometimes a step; walk the literal character by character; map each
            // character through its CharKind; shift it by an amount mixing key, step and position;
            // then map it back. The short cast keeps only the low 16 bits, so this mask acts as
            // 0xba6f.
            short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffba6f);
            short step = (short) (BundleKeyProvider.getSeed() ^ 0xffffdea7);
            // The array is sized to the literal's char count, and each loop pass fills one slot,
            // so length ends as the number of slots written and the String is built from that
            // prefix only.
            int[] codes = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // Multiplication binds before XOR, so the shift is (position * step) ^ key added
                // to the decoded value; for example, position 2 with step 3 and key 1 gives 6 ^ 1
                // = 7.
                codes[length] = kind.encode((length * step ^ key) + kind.decode(ch));
                length++;
            }
            KEY_ALPHA = new String(codes, 0, length);
        }
        // These keys come from the helper decoders, each given the literal and one or two
        // seed-derived shorts instead of an inline loop.
        KEY_BETA = TextDecoder.decodeShift("", (short) (MaskSeed.getSeed() ^ 0x17c2));
        KEY_GAMMA = LabelDecoder.decodeShift("", (short) (MaskSeed.getSeed() ^ 0x8ed));
        KEY_DELTA = LabelDecoder.decodeXor("", (short) (ShiftSeed.getSeed() ^ 0x5eb3));
        {
            short key = (short) (MaskSeed.getSeed() ^ 0x6dd6);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // The shift is key + position, so each character moves by one more than the one
                // before it.
                codes[length] = kind.encode(key + length + kind.decode(ch));
                length++;
            }
            KEY_EPSILON = new String(codes, 0, length);
        }
        KEY_ZETA = CodeDecoder.decodeShift("", (short) (BundleKeyProvider.getSeed() ^ 0xffffa831));
        // Slot 0 takes its literal directly with no arithmetic, and slots 1 to 18 are computed, so
        // the array index equals the status number.
        String[] texts = new String[19];
        texts[0] = "";
        {
            short key = (short) (OffsetSeed.getSeed() ^ 0xffff9cc7);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // Subtracts key + key + position; with key 10 at position 3 that is 23.
                codes[length] = kind.encode(kind.decode(ch) - (key + key + length));
                length++;
            }
            texts[1] = new String(codes, 0, length);
        }
        {
            short key = (short) (XorSeed.getSeed() ^ 0x4526);
            short step = (short) (XorSeed.getSeed() ^ 0x38bc);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // Subtracts key + position and then step; with key 5 and step 2 at position 1 the
                // total taken off is 8.
                codes[length] = kind.encode(kind.decode(ch) - (key + length) - step);
                length++;
            }
            texts[2] = new String(codes, 0, length);
        }
        texts[3] = TextDecoder.decodeXor("", (short) (BundleKeyProvider.getSeed() ^ 0xffffd821));
        texts[4] = TextDecoder.decodeKeyed("", (short) (StepSeed.getSeed() ^ 0x3dc5), (short) (StepSeed.getSeed() ^ 0x16c8));
        texts[5] = SymbolDecoder.decodeKeyed("", (short) (ShiftSeed.getSeed() ^ 0x6740), (short) (ShiftSeed.getSeed() ^ 0x4bd6));
        {
            short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffc1a5);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int decoded = kind.decode(ch);
                short[] table = KeyTable.ENTRIES;
                // Addition binds tighter than XOR, so the table entry is XORed with 2*key +
                // position before the decoded value is added; the modulo cycles the table, so with
                // four entries position 5 uses entry 1.
                codes[length] = kind.encode((table[length % table.length] ^ key + key + length) + decoded);
                length++;
            }
            texts[6] = new String(codes, 0, length);
        }
        {
            short key = (short) (ShiftSeed.getSeed() ^ 0x3958);
            short step = (short) (ShiftSeed.getSeed() ^ 0x57f7);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // Same (position * step) ^ key mix as KEY_ALPHA, but subtracted instead of added.
                codes[length] = kind.encode(kind.decode(ch) - (length * step ^ key));
                length++;
            }
            texts[7] = new String(codes, 0, length);
        }
        texts[8] = SymbolDecoder.decodePaired("", (short) (XorSeed.getSeed() ^ 0x3ef),
                (short) (XorSeed.getSeed() ^ 0x6481));
        {
            short key = (short) (XorSeed.getSeed() ^ 0x32de);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // Subtracts three times the key plus the position.
                codes[length] = kind.encode(kind.decode(ch) - (key + key + key + length));
                length++;
            }
            texts[9] = new String(codes, 0, length);
        }
        {
            short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffb289);
            short step = (short) (BundleKeyProvider.getSeed() ^ 0xffffe20e);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // Adds key, position and step to the decoded value.
                codes[length] = kind.encode(key + length + kind.decode(ch) + step);
                length++;
            }
            texts[10] = new String(codes, 0, length);
        }
        {
            short key = (short) (BundleKeyProvider.getSeed() ^ 0xffff84a5);
            short step = (short) (BundleKeyProvider.getSeed() ^ 0xffff8251);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int decoded = kind.decode(ch);
                short[] table = KeyTable.ENTRIES;
                // As in slot 6, XOR is evaluated last, so the table entry is XORed with 2*key +
                // position*step.
                codes[length] = kind.encode((table[length % table.length] ^ key + key + length * step) + decoded);
                length++;
            }
            texts[11] = new String(codes, 0, length);
        }
        {
            short key = (short) (BaseSeed.getSeed() ^ 0x6b43);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // The parentheses make key ^ position happen before the addition.
                codes[length] = kind.encode((key ^ length) + kind.decode(ch));
                length++;
            }
            texts[12] = new String(codes, 0, length);
        }
        {
            short key = (short) (ShiftSeed.getSeed() ^ 0x3464);
            short step = (short) (ShiftSeed.getSeed() ^ 0x50c1);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes[length] = kind.encode((length * step ^ key) + kind.decode(ch));
                length++;
            }
            texts[13] = new String(codes, 0, length);
        }
        {
            short key = (short) (OffsetSeed.getSeed() ^ 0xffffdfa2);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // Subtracts key ^ position, which varies unevenly because the XOR flips bits
                // rather than counting up.
                codes[length] = kind.encode(kind.decode(ch) - (key ^ length));
                length++;
            }
            texts[14] = new String(codes, 0, length);
        }
        texts[15] = LabelDecoder.decodeShift("", (short) (MaskSeed.getSeed() ^ 0x436a));
        {
            short key = (short) (StepSeed.getSeed() ^ 0x5181);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int decoded = kind.decode(ch);
                short[] table = KeyTable.ENTRIES;
                // Subtracts the table entry XORed with key + position, because the addition is
                // evaluated before the XOR.
                codes[length] = kind.encode(decoded - (table[length % table.length] ^ key + length));
                length++;
            }
            texts[16] = new String(codes, 0, length);
        }
        texts[17] = TokenDecoder.decodeShift("", (short) (StepSeed.getSeed() ^ 0x282a));
        {
            short key = (short) (StepSeed.getSeed() ^ 0xf0b);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // Adds twice the key plus the position.
                codes[length] = kind.encode(key + key + length + kind.decode(ch));
                length++;
            }
            texts[18] = new String(codes, 0, length);
        }
        // The final field is assigned only after every slot has been filled.
        STATUS_TEXTS = texts;
    }

    /**
     * Gives model, version and status text their starting values with the same per-character
     * arithmetic, so the getters return these until a reply with a positive count overwrites them.
     */
    public HostMonitor3() {
        {
            short key = (short) (ShiftSeed.getSeed() ^ 0x2fdf);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes[length] = kind.encode(kind.decode(ch) - (key + key + length));
                length++;
            }
            deviceModel = new String(codes, 0, length);
        }
        {
            short key = (short) (StepSeed.getSeed() ^ 0x5167);
            short step = (short) (StepSeed.getSeed() ^ 0x8ac);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes[length] = kind.encode(kind.decode(ch) - (key + length) - step);
                length++;
            }
            deviceVersion = new String(codes, 0, length);
        }
        {
            short key = (short) (BundleKeyProvider.getSeed() ^ 0xffff9c01);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes[length] = kind.encode(kind.decode(ch) - (key + length));
                length++;
            }
            statusText = new String(codes, 0, length);
        }
    }

    /**
     * Delegates with a null bind address.
     */
    public HostMonitor3(String host, int port) {
        this(host, port, null);
    }

    /**
     * Runs the no-argument constructor first so the starting texts exist, then sets the inherited
     * connection target through the HostPoller setters.
     */
    public HostMonitor3(String host, int port, String bindAddress) {
        this();
        setHost(host);
        setPort(port);
        setBindAddress(bindAddress);
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getStatusText() {
        return statusText;
    }

    @Override
    public void action() {
        // Only a reachable host and port change state. Clearing requestPending here lets run()
        // issue a fresh request even if an older one is still waiting for its reply, and an
        // unreachable target leaves both flags as they were.
        if (isHostPortReachable()) {
            lastUpdate = new Date();
            requestPending = false;
            setRunning(true);
        }
    }

    @Override
    public void run() {
        // Ends when the base session becomes null or running is reset; every pass sleeps for
        // updateInterval, whether or not it sent anything.
        while (super.session != null && isRunning()) {
            if (!requestPending) {
                // Set before the sender is built, so the next pass will not start a second request
                // while this one is in flight.
                requestPending = true;
                this.session = new MessageSender(super.session, 5);
                // Registering as observer routes the reply to update(), which reads bindings 0 to
                // 4 as count, name, model, version and status index.
                this.session.addObserver(this);
                this.session.addQuery(TextDecoder.decodeKeyed("", (short) (BaseSeed.getSeed() ^ 0x3110), (short) (BaseSeed.getSeed() ^ 0x40ae)));
                this.session.addQuery(SymbolDecoder.decodeKeyed("", (short) (StepSeed.getSeed() ^ 0x2ef1),
                        (short) (StepSeed.getSeed() ^ 0x848)));
                // The third query text is computed inline, with the same table-based arithmetic as
                // STATUS_TEXTS slot 6, and added through a local alias of the sender.
                MessageSender current = this.session;
                short key = (short) (StepSeed.getSeed() ^ 0x2c36);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    int decoded = kind.decode(ch);
                    short[] table = KeyTable.ENTRIES;
                    codes[length] = kind.encode((table[length % table.length] ^ key + key + length) + decoded);
                    length++;
                }
                current.addQuery(new String(codes, 0, length));
                this.session.addQuery(CodeDecoder.decodeKeyed("",
                        (short) (PadSeed.getSeed() ^ 0x2517), (short) (PadSeed.getSeed() ^ 0x2d70)));
                this.session.addQuery(SymbolDecoder.decodePaired("", (short) (PadSeed.getSeed() ^ 0x6e94), (short) (PadSeed.getSeed() ^ 0x1827)));
                // Each caught failure prints a fixed prefix with the exception message and clears
                // requestPending so the next pass retries; any other exception leaves run().
                try {
                    this.session.send();
                } catch (ConfigException5 e) {
                    System.out.println(new StringBuffer()
                            .append(LabelDecoder.decodeRotate("", (short) (XorSeed.getSeed() ^ 0x1feb))).append(e.getMessage())
                            .toString());
                    requestPending = false;
                } catch (IOException e) {
                    System.out.println(new StringBuffer()
                            .append(TokenDecoder.decodeKeyed("", (short) (ShiftSeed.getSeed() ^ 0x3068), (short) (ShiftSeed.getSeed() ^ 0x5d2a)))
                            .append(e.getMessage()).toString());
                    requestPending = false;
                }
            }
            try {
                Thread.sleep(super.updateInterval);
            } catch (InterruptedException e) {}
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // The field becomes the sender that notified, which may differ from the one run() created
        // most recently.
        session = (MessageSender) observable;
        // Status 0 is the only success case; any other status only clears requestPending, so run()
        // asks again and every stored field keeps its value.
        if (session.getStatus() == 0) {
            // For a positive count, data must be a Binding array of at least five entries, with
            // IntValue at 0 and 4 and StringValue at 1 to 3; other shapes throw ClassCastException
            // or ArrayIndexOutOfBoundsException.
            Binding[] results = (Binding[]) data;
            resultCount = ((IntValue) results[0].getValue()).getValue();
            // A count of zero or less keeps the previous name, model, version and status text, but
            // still stamps lastUpdate and notifies listeners.
            if (resultCount > 0) {
                deviceName = ((StringValue) results[1].getValue()).getText();
                deviceModel = ((StringValue) results[2].getValue()).getText();
                deviceVersion = ((StringValue) results[3].getValue()).getText();
                int index = ((IntValue) results[4].getValue()).getValue();
                // For example, a status index of 7 selects STATUS_TEXTS[7].
                statusText = STATUS_TEXTS[index];
            }
            lastUpdate = new Date();
            requestPending = false;
            // Passes null as both the old and the new value, so listeners learn only that
            // something changed and must read the getters.
            firePropertyChange(LabelDecoder.decodeKeyed("", (short) (BaseSeed.getSeed() ^ 0x467a), (short) (BaseSeed.getSeed() ^ 0x738e)), null,
                    null);
        } else {
            requestPending = false;
        }
    }
}
