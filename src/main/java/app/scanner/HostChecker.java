/*
 * Polls a host through a request chain and collects name-to-value results. action() resets the
 * results and starts polling once the host and port answer; run() then loops while a host is set
 * and polling is on, starting a new ReaderWrapper request whenever none is outstanding and
 * sleeping updateInterval between checks. Each reply arrives in update(): a key with the expected
 * prefix is recorded and sent back as the next command, continuing the chain, while any other key
 * or a non-zero status ends the chain, stamps lastChecked and fires a property change. The busy
 * flag links run() and update(), keeping at most one chain in flight.
 */
package app.scanner;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;

public class HostChecker extends HostPoller implements Observer {
    public static final String KEY_PREFIX;
    public static final String KEY_SUFFIX;
    /**
     * True from the moment run() starts a chain until update() sees its end, or until a request
     * fails to send; run() starts nothing while it is set.
     */
    public boolean busy;
    public ReaderWrapper client;
    /**
     * Null until action() or the end of a chain sets it.
     */
    public Date lastChecked = null;
    /**
     * Raw table from the text of each reply's value to the remainder of its key; action() clears
     * it before a new round.
     */
    public Hashtable results = new Hashtable();
    public int prefixLength = ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 26121), (short) (ScrambledRandom.getSeedInt() ^ 9790)).length();

    static {
        // Both constants are computed once when the class loads, from the seed values returned at
        // that time.
        short shift = (short) (PseudoRandom.getSeed() ^ (0x1e12207d ^ 0xe1ed88d7));
        int[] chars = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            chars[length] = codec.encode(codec.decode(codePoint) - (shift + shift + shift + length));
            length++;
        }
        KEY_PREFIX = new String(chars, 0, length);
        int suffixSeed = PseudoRandom.getSeed() ^ 0x537288bc;
        KEY_SUFFIX = CryptoUtil.decodeXorStringC("", (short) (RandomSource2.getSeedValue() ^ suffixSeed), (short) (RandomSource2.getSeedValue() ^ (0x624b3ddb ^ 0x624b083d)));
    }

    public HostChecker() {
    }

    public HostChecker(String host, int port) {
        this(host, port, null);
    }

    /**
     * Calls the empty constructor first, then sets host, port and bind address through the
     * base-class setters; the two-argument form passes a null bind address.
     */
    public HostChecker(String host, int port, String bindAddress) {
        this();
        setHost(host);
        setPort(port);
        setBindAddress(bindAddress);
    }

    public Date getLastChecked() {
        return this.lastChecked;
    }

    public Enumeration getResultValues() {
        return this.results.elements();
    }

    public String getResult(String str) {
        return (String) this.results.get(str);
    }

    public Enumeration getResultKeys() {
        return this.results.keys();
    }

    public synchronized int getResultCount() {
        return this.results.size();
    }

    @Override
    public void action() {
        // Nothing changes when the host and port do not answer, so polling is not switched on by
        // this call.
        if (isHostPortReachable()) {
            this.results.clear();
            this.lastChecked = new Date();
            this.busy = false;
            setRunning(true);
        }
    }

    @Override
    public void run() {
        // The loop ends once the host is cleared or running is switched off, checked again after
        // each sleep.
        while (this.host != null && isRunning()) {
            if (!this.busy) {
                this.busy = true;
                this.client = new ReaderWrapper(this.session);
                this.client.addObserver(this);
                this.client.setCommand(CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 9466)));
                try {
                    // A failure to send clears busy at once so the next pass retries; success
                    // leaves busy set for update() to clear.
                    this.client.execute();
                } catch (ConfigException5 e) {
                    PrintStream printStream = System.out;
                    StringBuffer stringBuffer = new StringBuffer();
                    short key = (short) (PcgRandom.getSalt() ^ 19786);
                    short step = (short) (PcgRandom.getSalt() ^ 18071);
                    int[] chars = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        chars[length] = codec.encode((length * step ^ key) + codec.decode(codePoint));
                        length++;
                    }
                    printStream.println(stringBuffer.append(new String(chars, 0, length)).append(e.getMessage()).toString());
                    this.busy = false;
                } catch (IOException e2) {
                    PrintStream printStream2 = System.out;
                    StringBuffer stringBuffer2 = new StringBuffer();
                    printStream2.println(stringBuffer2.append(ScannerHelpers.decodeXorIndex("", (short) (SeedSource.getSeedInt() ^ 18158))).append(e2.getMessage()).toString());
                    this.busy = false;
                }
            }
            try {
                Thread.sleep(this.updateInterval);
            } catch (InterruptedException e3) {
            }
        }
    }

    @Override
    public void update(Observable observable, Object obj) {
        this.client = (ReaderWrapper) observable;
        // Only status 0 carries a reply to read; any other status ends the chain.
        if (this.client.getStatus() == 0) {
            DataValue dataValue = (DataValue) obj;
            String key = dataValue == null ? "" : dataValue.getKey().toString();
            if (key.startsWith(ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ -9408)))) {
                // Skips prefixLength characters and one more; with a prefixLength of 3, the key
                // "abc.5" gives "5".
                String substring = key.substring(this.prefixLength + 1);
                String name = ((StringValue) dataValue.getValue()).getText();
                this.results.put(name, substring);
                this.client = new ReaderWrapper(this.session);
                this.client.addObserver(this);
                // The key just recorded becomes the next command, so the chain walks from one
                // reply to the next until a key without the prefix arrives.
                this.client.setCommand(key);
                try {
                    this.client.execute();
                } catch (ConfigException5 e) {
                    PrintStream printStream = System.out;
                    StringBuffer stringBuffer = new StringBuffer();
                    printStream.println(stringBuffer.append(ApkIntegrityChecker.decodeRotated("", (short) (KeySeedA.getSeedInt() ^ 20981))).append(e.getMessage()).toString());
                    this.busy = false;
                } catch (IOException e2) {
                    PrintStream printStream2 = System.out;
                    StringBuffer stringBuffer2 = new StringBuffer();
                    short shift = (short) (PseudoRandom.getSeed() ^ -11883);
                    int[] chars = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        chars[length] = codec.encode(shift + length + codec.decode(codePoint));
                        length++;
                    }
                    printStream2.println(stringBuffer2.append(new String(chars, 0, length)).append(e2.getMessage()).toString());
                    this.busy = false;
                }
            } else {
                // End of the chain: busy is cleared here so run() may start the next round after
                // its sleep.
                this.lastChecked = new Date();
                this.busy = false;
                firePropertyChange(Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 5874)), null, null);
            }
        } else {
            this.lastChecked = new Date();
            this.busy = false;
            firePropertyChange(Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ 15834)), null, null);
        }
    }
}
