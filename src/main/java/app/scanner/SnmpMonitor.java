/*
 * Polls one remote interface on its own thread and keeps five values from the replies. run builds
 * a MessageSender holding five OIDs, each a decoded prefix followed by the current query, makes
 * this monitor its observer and sends it. update then takes the reply bindings, fills name,
 * status, admin status and the active and enabled flags, stamps lastUpdate and fires a property
 * change. The requestPending flag, set by run and cleared by update or action, keeps at most one
 * request outstanding. action sets running only when the host and port are reachable, and run
 * loops only while running is set and a session exists.
 */
package app.scanner;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class SnmpMonitor extends PollingThread2 implements Observer {
    public static final int ADMIN_STATUS_DOWN = 1;
    public static final int ADMIN_STATUS_UP = 2;
    /**
     * Indexed directly by the raw admin status integer in update, so replies must report a value
     * from 0 to 4.
     */
    public static final String[] ADMIN_STATUS_NAMES;
    public static final int DEFAULT_UPDATE_INTERVAL = 5;
    public static final String LABEL_A;
    public static final String LABEL_B;
    public static final String LABEL_C;
    public static final String LABEL_D;
    public static final String LABEL_E;
    public static final String LABEL_F;
    public static final int STATUS_DOWN = 1;
    public static final int STATUS_UP = 2;
    /**
     * Indexed directly by the raw status integer in update; its five entries cover the values 0 to
     * 4.
     */
    public static final String[] STATUS_NAMES;
    /**
     * True only when the fourth reply value is 2.
     */
    public boolean active = false;
    /**
     * True only when the fifth reply value is 2.
     */
    public boolean enabled = false;
    /**
     * Set when action starts polling and after each reply with zero error status; null until then.
     */
    public Date lastUpdate = null;
    public String name = "";
    /**
     * Suffix appended to each of the five OID prefixes; setQuery only replaces it with a non-empty
     * value, and run sends nothing while it is empty.
     */
    public String query = "";
    /**
     * Replaced by each new send in run and by the sender passed to update.
     */
    public MessageSender request;
    /**
     * run sets this before building a request, and only action or a successful update clears it. A
     * send that throws, or a reply with a non-zero error status, leaves it set, so run builds no
     * further request.
     */
    public boolean requestPending;
    public String status = "";
    public String adminStatus = "";

    // Decodes the labels and the status name tables.
    static {
        short keyA1 = (short) (MersenneTwister.nextInt() ^ 0xffff8cc3);
        short keyB1 = (short) (MersenneTwister.nextInt() ^ 0xffffc733);
        // Each loop maps every source character through its CharKind, offsets the decoded code by
        // the keys and the index, and re-encodes it; the final index is the output length.
        int[] chars1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            chars1[i] = kind.encode(kind.decode(ch) - (keyA1 + i) + keyB1);
            i++;
        }
        LABEL_A = new String(chars1, 0, i);
        short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x4007);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            chars2[i2] = kind.encode(kind.decode(ch) - (key2 + key2 + key2 + i2));
            i2++;
        }
        LABEL_B = new String(chars2, 0, i2);
        // Labels C and D and entry 2 of each name table come from helper decoders instead of an
        // inline loop.
        LABEL_C = CryptoUtil.decodeXorStringC("", (short) (XorShiftRandom.getSeedInt() ^ 21515), (short) (XorShiftRandom.getSeedInt() ^ 20050));
        LABEL_D = ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 21312), (short) (RandomSource2.getSeedValue() ^ 0x70d));
        short key3 = (short) (ScrambledRandom.getSeedInt() ^ 31396);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int i3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            chars3[i3] = kind.encode((key3 ^ i3) + kind.decode(ch));
            i3++;
        }
        LABEL_E = new String(chars3, 0, i3);
        short keyA4 = (short) (PcgRandom.getSalt() ^ 26239);
        short keyB4 = (short) (PcgRandom.getSalt() ^ 21519);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int i4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            chars4[i4] = kind.encode((i4 * keyB4 ^ keyA4) + kind.decode(ch));
            i4++;
        }
        LABEL_F = new String(chars4, 0, i4);
        // Filled by index 0 to 4 in order; update looks entries up by the reported status value.
        String[] statusNames = new String[5];
        short key5 = (short) (PseudoRandom.getSeed() ^ 0xfffffaea);
        int[] chars5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int i5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            chars5[i5] = kind.encode(kind.decode(ch) - (key5 ^ i5));
            i5++;
        }
        statusNames[0] = new String(chars5, 0, i5);
        short key6 = (short) (PcgRandom.getSalt() ^ 1359);
        int[] chars6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int i6 = 0;
        while (cursor6.hasNext()) {
            int ch = cursor6.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            chars6[i6] = kind.encode(key6 + key6 + key6 + i6 + kind.decode(ch));
            i6++;
        }
        statusNames[1] = new String(chars6, 0, i6);
        statusNames[2] = ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.getKey() ^ 0x1a01));
        short key7 = (short) (ScrambledRandom.getSeedInt() ^ 0x168);
        int[] chars7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int i7 = 0;
        while (cursor7.hasNext()) {
            int ch = cursor7.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            chars7[i7] = kind.encode(key7 + i7 + kind.decode(ch));
            i7++;
        }
        statusNames[3] = new String(chars7, 0, i7);
        short key8 = (short) (RandomSource2.getSeedValue() ^ 0x169e);
        int[] chars8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int i8 = 0;
        while (cursor8.hasNext()) {
            int ch = cursor8.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            chars8[i8] = kind.encode(key8 + key8 + i8 + kind.decode(ch));
            i8++;
        }
        statusNames[4] = new String(chars8, 0, i8);
        STATUS_NAMES = statusNames;
        // Same layout as the status table, looked up by the reported admin status value.
        String[] adminStatusNames = new String[5];
        short key9 = (short) (SeedSource.getSeedInt() ^ 0x5adb);
        int[] chars9 = new int["".length()];
        CharCursor cursor9 = new CharCursor("");
        int i9 = 0;
        while (cursor9.hasNext()) {
            int ch = cursor9.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            chars9[i9] = kind.encode(kind.decode(ch) - (key9 + key9 + i9));
            i9++;
        }
        adminStatusNames[0] = new String(chars9, 0, i9);
        short keyA10 = (short) (MersenneTwister.nextInt() ^ 0xffffd1aa);
        short keyB10 = (short) (MersenneTwister.nextInt() ^ 0xffffc0ea);
        int[] chars10 = new int["".length()];
        CharCursor cursor10 = new CharCursor("");
        int i10 = 0;
        while (cursor10.hasNext()) {
            int ch = cursor10.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            chars10[i10] = kind.encode(kind.decode(ch) - (keyA10 + i10) - keyB10);
            i10++;
        }
        adminStatusNames[1] = new String(chars10, 0, i10);
        adminStatusNames[2] = ScannerHelpers.decodeXorA1("", (short) (XorKeyD.getKey() ^ 0x72fd));
        short keyA11 = (short) (PseudoRandom.getSeed() ^ 0xffffd5ad);
        short keyB11 = (short) (PseudoRandom.getSeed() ^ 0xffffb14c);
        int[] chars11 = new int["".length()];
        CharCursor cursor11 = new CharCursor("");
        int i11 = 0;
        while (cursor11.hasNext()) {
            int ch = cursor11.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            chars11[i11] = kind.encode(keyA11 + i11 + kind.decode(ch) - keyB11);
            i11++;
        }
        adminStatusNames[3] = new String(chars11, 0, i11);
        short keyA12 = (short) (ScrambledRandom.getSeedInt() ^ 0x2a7e);
        short keyB12 = (short) (ScrambledRandom.getSeedInt() ^ 0x1e01);
        int[] chars12 = new int["".length()];
        CharCursor cursor12 = new CharCursor("");
        int i12 = 0;
        while (cursor12.hasNext()) {
            int ch = cursor12.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int code = kind.decode(ch);
            // This entry also mixes in KeyTable.KEYS, cycling through it by the index modulo its
            // length.
            short[] table = KeyTable.KEYS;
            chars12[i12] = kind.encode(code - (table[i12 % table.length] ^ i12 * keyB12 + keyA12));
            i12++;
        }
        adminStatusNames[4] = new String(chars12, 0, i12);
        ADMIN_STATUS_NAMES = adminStatusNames;
    }

    public SnmpMonitor() {
    }

    /**
     * Delegates with a null bind address.
     */
    public SnmpMonitor(String host, int port) {
        this(host, port, null);
    }

    public SnmpMonitor(String host, int port, String bindAddress) {
        this();
        setHost(host);
        setPort(port);
        setBindAddress(bindAddress);
    }

    /**
     * Null or empty input is ignored, so the last non-empty query stays in effect.
     */
    public void setQuery(String query) {
        if (query != null && query.length() > 0) {
            this.query = query;
        }
    }

    public String getQuery() {
        return this.query;
    }

    public String getName() {
        return this.name;
    }

    public String getStatus() {
        return this.status;
    }

    public String getAdminStatus() {
        return this.adminStatus;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public Date getLastUpdate() {
        return this.lastUpdate;
    }

    /**
     * Starts polling only when the host and port are reachable; otherwise nothing changes,
     * including the running flag.
     */
    @Override
    public void action() {
        if (isHostPortReachable()) {
            this.lastUpdate = new Date();
            // Clearing the flag lets the first pass of run send a request at once.
            this.requestPending = false;
            setRunning(true);
        }
    }

    @Override
    public void run() {
        // Each pass sends at most one request and then sleeps updateInterval milliseconds; the
        // loop ends once the session is null or running is cleared.
        while (this.session != null && isRunning()) {
            // The query is read once per pass, so all five OIDs share the same suffix.
            String query2 = getQuery();
            // A request is built only when none is outstanding and a query is set.
            if (!this.requestPending && query2 != null && query2.length() > 0) {
                this.requestPending = true;
                // Each request gets a fresh sender observed by this monitor, so its reply reaches
                // update.
                this.request = new MessageSender(this.session, 5);
                this.request.addObserver(this);
                MessageSender messageSender = this.request;
                StringBuffer stringBuffer = new StringBuffer();
                // update reads the reply bindings by position as name, status, admin status,
                // active and enabled, so keep these five addOid calls in that order.
                messageSender.addOid(stringBuffer.append(Mixer.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ 0xffffabd7))).append(query2).toString());
                MessageSender messageSender2 = this.request;
                StringBuffer stringBuffer2 = new StringBuffer();
                short keyA1 = (short) (SeedSource.getSeedInt() ^ 0xf6b);
                short keyB1 = (short) (SeedSource.getSeedInt() ^ 0x6ab5);
                // Inline decode of the second prefix, using the same character scheme as the
                // static initializer.
                int[] chars1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int i1 = 0;
                while (cursor1.hasNext()) {
                    int ch = cursor1.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    chars1[i1] = kind.encode(kind.decode(ch) - (i1 * keyB1 ^ keyA1));
                    i1++;
                }
                messageSender2.addOid(stringBuffer2.append(new String(chars1, 0, i1)).append(query2).toString());
                MessageSender messageSender3 = this.request;
                StringBuffer stringBuffer3 = new StringBuffer();
                messageSender3.addOid(stringBuffer3.append(ScanUtils.decodeOffset("", (short) (XorKeyD.getKey() ^ 27593), (short) (XorKeyD.getKey() ^ 0x718e))).append(query2).toString());
                MessageSender messageSender4 = this.request;
                StringBuffer stringBuffer4 = new StringBuffer();
                short key2 = (short) (ScrambledRandom.getSeedInt() ^ 6077);
                int[] chars2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int i2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    chars2[i2] = kind.encode(kind.decode(ch) - (key2 + key2 + key2 + i2));
                    i2++;
                }
                messageSender4.addOid(stringBuffer4.append(new String(chars2, 0, i2)).append(query2).toString());
                MessageSender messageSender5 = this.request;
                StringBuffer stringBuffer5 = new StringBuffer();
                short keyA3 = (short) (PseudoRandom.getSeed() ^ 0xffff8383);
                short keyB3 = (short) (PseudoRandom.getSeed() ^ 0xffffcb3d);
                int[] chars3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int i3 = 0;
                while (cursor3.hasNext()) {
                    int ch = cursor3.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    chars3[i3] = kind.encode(keyA3 + i3 + kind.decode(ch) + keyB3);
                    i3++;
                }
                messageSender5.addOid(stringBuffer5.append(new String(chars3, 0, i3)).append(query2).toString());
                // send may throw a config or I/O error; either one is printed with its message and
                // requestPending stays set.
                try {
                    this.request.send();
                } catch (ConfigException5 e) {
                    PrintStream printStream = System.out;
                    StringBuffer stringBuffer6 = new StringBuffer();
                    short keyA4 = (short) (PseudoRandom.getSeed() ^ 0xffff89ea);
                    short keyB4 = (short) (PseudoRandom.getSeed() ^ 0xffff8d8b);
                    int[] chars4 = new int["".length()];
                    CharCursor cursor4 = new CharCursor("");
                    int i4 = 0;
                    while (cursor4.hasNext()) {
                        int ch = cursor4.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        int code = kind.decode(ch);
                        short[] table = KeyTable.KEYS;
                        chars4[i4] = kind.encode((table[i4 % table.length] ^ keyA4 + keyA4 + i4 * keyB4) + code);
                        i4++;
                    }
                    printStream.println(stringBuffer6.append(new String(chars4, 0, i4)).append(e.getMessage()).toString());
                } catch (IOException e2) {
                    PrintStream printStream2 = System.out;
                    StringBuffer stringBuffer7 = new StringBuffer();
                    short key5 = (short) (XorKeyD.getKey() ^ 6146);
                    int[] chars5 = new int["".length()];
                    CharCursor cursor5 = new CharCursor("");
                    int i5 = 0;
                    while (cursor5.hasNext()) {
                        int ch = cursor5.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        chars5[i5] = kind.encode((key5 ^ i5) + kind.decode(ch));
                        i5++;
                    }
                    printStream2.println(stringBuffer7.append(new String(chars5, 0, i5)).append(e2.getMessage()).toString());
                }
            }
            // Interruption is ignored; the loop simply re-checks its condition.
            try {
                Thread.sleep(this.updateInterval);
            } catch (InterruptedException e3) {
            }
        }
    }

    /**
     * Observer callback from the sender, with the reply bindings as obj; nothing changes when the
     * error status is non-zero.
     */
    @Override
    public void update(Observable observable, Object obj) {
        // Default for enabled; cleared below unless the fifth value is 2.
        boolean z = true;
        // Keeps the replying sender as the current request.
        this.request = (MessageSender) observable;
        Binding[] bindingArr = (Binding[]) obj;
        if (this.request.getErrorStatus() == 0) {
            // Binding 0 must hold a StringValue and bindings 1 to 4 IntValues, or the casts throw
            // ClassCastException.
            this.name = ((StringValue) bindingArr[0].getValue()).getText();
            int intValue = ((IntValue) bindingArr[1].getValue()).getValue();
            // The raw value indexes the table directly, e.g. 2 selects STATUS_NAMES[2]; values
            // below 0 or above 4 throw ArrayIndexOutOfBoundsException.
            this.status = STATUS_NAMES[intValue];
            int intValue2 = ((IntValue) bindingArr[2].getValue()).getValue();
            this.adminStatus = ADMIN_STATUS_NAMES[intValue2];
            // Only the value 2 counts as true, e.g. 1 gives false.
            this.active = ((IntValue) bindingArr[3].getValue()).getValue() == 2;
            if (((IntValue) bindingArr[4].getValue()).getValue() != 2) {
                z = false;
            }
            this.enabled = z;
            this.lastUpdate = new Date();
            // Clearing the flag lets the next pass of run send again.
            this.requestPending = false;
            String property = ScannerHelpers.decodeIndexXor("", (short) (XorKeyD.getKey() ^ 0x60ad), (short) (XorKeyD.getKey() ^ 7401));
            // Old and new values are both null, so listeners must read the getters for the new
            // state.
            firePropertyChange(property, null, null);
        }
    }
}
