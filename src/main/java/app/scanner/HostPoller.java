/*
 * Polls a remote host on a background thread and collects key/value results into a Hashtable.
 * action() checks that the host is reachable, resets the results and marks the poller running.
 * Whenever no walk is in progress, run() then opens a ReaderWrapper on the session, registers
 * itself as observer and sends a first request. Each reply arrives through update(), which stores
 * an entry and sends the next request until a reply falls outside the expected prefix or a
 * non-zero status ends the walk. The busy flag, the connection and lastUpdate are shared between
 * the polling loop and the observer callback.
 */
package app.scanner;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;

public class HostPoller
extends PollingThread2
implements Observer {
    /**
     * True while a chain of requests is outstanding. run() starts a new chain only when this is
     * false, and update() or a failed read clears it.
     */
    public boolean busy;
    /**
     * Wrapper for the current request; update() replaces it with the wrapper that raised the event
     * and again with each follow-up request.
     */
    public ReaderWrapper connection;
    /**
     * Maps each reply's value text to the part of its key after offset + 1 characters; cleared at
     * the start of every successful action().
     */
    public Hashtable results = new Hashtable();
    /**
     * Null until action() succeeds; afterwards it is stamped when a walk starts and again when it
     * ends.
     */
    public Date lastUpdate = null;
    /**
     * Length of the text built in the no-argument constructor; update() skips that many characters
     * plus one when it cuts the reply key.
     */
    public int offset;
    public static final String prefix;
    public static final String suffix;

    public HostPoller(String host, int port, String bindAddress) {
        // The no-argument constructor runs first, so offset is set before the host, port and bind
        // address.
        this();
        setHost(host);
        setPort(port);
        setBindAddress(bindAddress);
    }

    public HostPoller(String host, int port) {
        this(host, port, null);
    }

    public HostPoller() {
        int n = PcgRandom.getSalt();
        short s = (short)(n ^ 0x28f4);
        int[] arrn = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            arrn[i] = kind.encode(kind.decode(c) - (s + s + i));
            i++;
        }
        // Only the length of the built text is kept, as the cut point that update() uses.
        this.offset = new String(arrn, 0, i).length();
    }

    public Date getLastUpdate() {
        return this.lastUpdate;
    }

    public Enumeration getValues() {
        // Enumerates the key remainders that update() stores as values.
        return this.results.elements();
    }

    /**
     * Returns null for a null argument or an unknown key; the lookup key is a reply's value text,
     * not a reply key.
     */
    public String getValue(String string) {
        String string2 = null;
        if (string != null) {
            string2 = (String)this.results.get(string);
        }
        return string2;
    }

    public Enumeration getKeys() {
        return this.results.keys();
    }

    /**
     * Synchronized on this poller, unlike the other accessors.
     */
    public synchronized int getCount() {
        return this.results.size();
    }

    @Override
    public void action() {
        // Nothing changes when the host is unreachable, so the poller keeps its previous running
        // state.
        if (this.isHostPortReachable()) {
            this.results.clear();
            this.lastUpdate = new Date();
            this.busy = false;
            // Running is set only after results and busy are reset, so the next pass of run()
            // begins a fresh walk.
            this.setRunning(true);
        }
    }

    @Override
    public void run() {
        // The loop ends once the session is gone or running is cleared; the condition is checked
        // again after each sleep.
        while (this.session != null && this.isRunning()) {
            // Skipping while busy keeps one chain of requests per poller; the chain continues
            // inside update().
            if (!this.busy) {
                this.busy = true;
                this.connection = new ReaderWrapper(this.session);
                // Registering before send and read lets the replies reach update().
                this.connection.addObserver(this);
                int n = MersenneTwister.nextInt();
                short s = (short)(n ^ 0xffffb464);
                int n2 = MersenneTwister.nextInt();
                short s2 = (short)(n2 ^ 0xfffff9cb);
                this.connection.send(ScanUtils.decodeShifted("", s, s2));
                try {
                    this.connection.read();
                }
                catch (ConfigException5 configException5) {
                    StringBuilder stringBuilder = new StringBuilder();
                    int n3 = XorKeyD.getKey();
                    short s3 = (short)(n3 ^ 0x19c9);
                    String string = ScannerHelpers.decodeSubtract("", s3);
                    System.out.println(stringBuilder.append(string).append(configException5.getMessage()).toString());
                    // Clearing busy after a failed read lets the next pass start over instead of
                    // waiting forever.
                    this.busy = false;
                }
                catch (IOException iOException) {
                    StringBuilder stringBuilder = new StringBuilder();
                    int n5 = PseudoRandom.getSeed();
                    short s5 = (short)(n5 ^ 0xffffbad1);
                    int n6 = PseudoRandom.getSeed();
                    short s6 = (short)(n6 ^ 0xffff9675);
                    String string = ScannerHelpers.decodeAddDifference("", s5, s6);
                    System.out.println(stringBuilder.append(string).append(iOException.getMessage()).toString());
                    this.busy = false;
                }
            }
            try {
                // The pause between passes is the updateInterval inherited from PollingThread2.
                Thread.sleep(super.updateInterval);
            }
            catch (InterruptedException interruptedException) {
                // an interrupted sleep just re-checks the loop condition
            }
        }
    }

    @Override
    public void update(Observable observable, Object object) {
        // The event source becomes the current connection, so the follow-up request and its error
        // handling use the wrapper that replied.
        this.connection = (ReaderWrapper)observable;
        // Status 0 means the event carries a Binding; any other status ends the walk through the
        // final else.
        if (this.connection.getStatus() == 0) {
            Binding binding = (Binding)object;
            String string = binding.getKey().toString();
            int n = PseudoRandom.getSeed();
            short s = (short)(n ^ 0xffffddff);
            int n2 = PseudoRandom.getSeed();
            short s2 = (short)(n2 ^ 0xfffff5ac);
            // A reply key that starts with the built prefix continues the walk; any other key
            // completes it.
            if (string.startsWith(ScanUtils.decodeKeyed("", s, s2))) {
                // For example, if offset were 3, a reply key "abcd7" would give "7", the substring
                // from index 4.
                String value = string.substring(this.offset + 1);
                String key = ((StringValue)binding.getValue()).getString();
                // Stored as value text mapped to key remainder; a repeated value text overwrites
                // the earlier entry.
                this.results.put(key, value);
                this.connection = new ReaderWrapper(this.session);
                this.connection.addObserver(this);
                // The reply key itself is sent as the next request, so each reply names where the
                // walk resumes.
                this.connection.send(string);
                try {
                    this.connection.read();
                }
                catch (ConfigException5 configException5) {
                    PrintStream printStream = System.out;
                    StringBuilder stringBuilder = new StringBuilder();
                    int n3 = ScrambledRandom.getSeedInt();
                    short s3 = (short)(n3 ^ 0x5399);
                    int[] arrn = new int["".length()];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int c = charCursor.nextChar();
                        CharKind kind = CharKind.kindOf(c);
                        int n5 = kind.decode(c);
                        short[] arrs2 = KeyTable.keys;
                        arrn[i] = kind.encode((arrs2[i % arrs2.length] ^ s3 + s3 + i) + n5);
                        i++;
                    }
                    printStream.println(stringBuilder.append(new String(arrn, 0, i)).append(configException5.getMessage()).toString());
                    this.busy = false;
                }
                catch (IOException iOException) {
                    StringBuilder stringBuilder = new StringBuilder();
                    int n7 = XorShiftRandom.getSeedInt();
                    short s4 = (short)(n7 ^ 0xe81);
                    int n8 = XorShiftRandom.getSeedInt();
                    short s5 = (short)(n8 ^ 0x5767);
                    String string4 = Mixer.decodeStringTwoKeys("", s4, s5);
                    System.out.println(stringBuilder.append(string4).append(iOException.getMessage()).toString());
                    this.busy = false;
                }
            } else {
                // End of walk: the finish time is stamped and busy is cleared before listeners are
                // notified, so run() can start a new walk.
                this.lastUpdate = new Date();
                this.busy = false;
                int n9 = XorShiftRandom.getSeedInt();
                short s6 = (short)(n9 ^ 0x6219);
                int n10 = XorShiftRandom.getSeedInt();
                short s7 = (short)(n10 ^ 0x156b);
                int[] arrn = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int c = charCursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    arrn[i] = kind.encode(kind.decode(c) - (s6 + i) + s7);
                    i++;
                }
                // Listeners receive a property change named by the built text, with both old and
                // new values null.
                this.firePropertyChange(new String(arrn, 0, i), null, null);
            }
        } else {
            // A non-zero status ends the walk the same way but fires a property change with a
            // different name.
            this.lastUpdate = new Date();
            this.busy = false;
            int n12 = PcgRandom.getSalt();
            short s8 = (short)(n12 ^ 0x54d);
            this.firePropertyChange(ApkIntegrityChecker.decodeCipher("", s8), null, null);
        }
    }

    static {
        // Both constants are built when the class loads, from XorShiftRandom and PseudoRandom
        // values.
        int n = XorShiftRandom.getSeedInt();
        int n2 = 0x47100b70 ^ 0x47105c4f;
        short s = (short)(n ^ n2);
        prefix = CryptoUtil.decodeXorStringA("", s);
        int n3 = PseudoRandom.getSeed();
        int n4 = 0x48bf3723 ^ 0xe4323c23;
        int n5 = n3 ^ n4;
        int n6 = PseudoRandom.getSeed();
        short s2 = (short)(n6 ^ n5);
        int[] arrn = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            arrn[i] = kind.encode(s2 + s2 + i + kind.decode(c));
            i++;
        }
        suffix = new String(arrn, 0, i);
    }
}
