/*
 * Polls a host in the background and records what it reports about itself. run loops while label
 * is non-null and isRunning holds. On each pass with no check in flight, it queues three requests
 * on a new MessageSender and sends them; each request is a prefix followed by hostName. The sender
 * calls back into update as an Observer, which copies the three returned values into the reported
 * fields, stamps lastChecked and fires a property change. run and update share the checking flag
 * so a new round starts only after update or a send failure clears it.
 */
package app.scanner;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class HostChecker2 extends HostPoller implements Observer {
    /**
     * Labels built once in the static initializer from helper calls and character loops; nothing
     * else in this class reads them.
     */
    public static final String HOST_LABEL;
    public static final String PORT_LABEL;
    public static final String REACHABLE_LABEL;
    public static final String UNREACHABLE_LABEL;
    /**
     * Not read here; run passes the literal 3 to each new sender directly.
     */
    public static final int CHECK_PRIORITY = 3;
    /**
     * Sender for the current round, replaced at the start of each round in run and reassigned from
     * the Observable handed to update.
     */
    public MessageSender worker3;
    public String hostName;
    /**
     * Null until the first successful round; set by action and by a successful update.
     */
    public Date lastChecked;
    /**
     * True while a round is pending; run starts a new round only while it is false.
     */
    public boolean checking;
    /**
     * Values from the last successful response; empty until one arrives and left as they were
     * after a failed one.
     */
    public String reportedHost;
    public String reportedPort;
    public String reportedBind;

    static {
        // The labels are built in turn; each inline loop takes every character's CharCodec value,
        // shifts it by a key mixed with its position, and re-encodes it with the same CharCodec
        // kind.
        HOST_LABEL = ApkIntegrityChecker.decodeCipher("", (short) (OffsetKey.value() ^ (0x4a10e6ea ^ 0xb5ef0b34)));
        int seedMask = SeedKey.value() ^ 0xac8d0993;
        PORT_LABEL = CryptoUtil.decodeXorStringC("", (short) (SeedKey.value() ^ (0x74745c31 ^ 0x61dcd47e ^ 0xea576fb2)),
                (short) (SeedKey.value() ^ seedMask));
        int padMask = PadKey.value() ^ 0xa8c56a52;
        short keyBase = (short) (StepKey.value() ^ padMask);
        short keyStep = (short) (StepKey.value() ^ (0x51e94387 ^ 0xba2415a ^ 0x5a4b2bbd));
        // One int slot per source character; the String below takes only the len slots actually
        // filled.
        int[] buffer = new int["".length()];
        int len = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            int value = mode.decode(c);
            short[] keysM = KeyTable.keys;
            buffer[len] = mode.encode((keysM[len % keysM.length] ^ (keyBase + keyBase + len * keyStep)) + value);
            len++;
        }
        REACHABLE_LABEL = new String(buffer, 0, len);
        short keyXor = (short) (BaseKey.value() ^ (0x46247689 ^ 0x37f35359 ^ 0x71d75876));
        int[] buffer2 = new int["".length()];
        int len2 = 0;
        for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
            int c = cursor.nextChar();
            CharCodec mode = CharCodec.kindOf(c);
            buffer2[len2] = mode.encode((keyXor ^ len2) + mode.decode(c));
            len2++;
        }
        UNREACHABLE_LABEL = new String(buffer2, 0, len2);
    }

    /**
     * Empty strings rather than null, so the getters return empty text before any response
     * arrives.
     */
    public HostChecker2() {
        this.hostName = "";
        this.lastChecked = null;
        this.reportedHost = "";
        this.reportedPort = "";
        this.reportedBind = "";
    }

    public HostChecker2(String host, int port) {
        this(host, port, null);
    }

    /**
     * Calls the no-argument constructor first for the empty defaults, then applies host, port and
     * bindAddress, which is null from the two-argument form.
     */
    public HostChecker2(String host, int port, String bindAddress) {
        this();
        setHost(host);
        setPort(port);
        setBindAddress(bindAddress);
    }

    /**
     * Null or empty input is ignored and the previous name kept, so this setter never makes
     * hostName null.
     */
    public void setHostName(String str) {
        if (str != null && str.length() > 0) {
            this.hostName = str;
        }
    }

    public String getHostName() {
        return this.hostName;
    }

    public String getReportedHost() {
        return this.reportedHost;
    }

    public String getReportedPort() {
        return this.reportedPort;
    }

    public String getReportedBind() {
        return this.reportedBind;
    }

    public Date getLastChecked() {
        return this.lastChecked;
    }

    /**
     * Acts only when isHostPortReachable is true: stamps lastChecked, clears checking so run may
     * start a round, and marks the poller running.
     */
    public void action() {
        if (isHostPortReachable()) {
            this.lastChecked = new Date();
            this.checking = false;
            setRunning(true);
        }
    }

    /**
     * Occupies its thread until label becomes null or isRunning turns false; every pass sleeps
     * updateInterval whether or not a round started.
     */
    public void run() {
        while (this.label != null && isRunning()) {
            String host = getHostName();
            // Skips the round while one is pending or no host name is set, so only one sender's
            // requests are outstanding at a time.
            if (!this.checking && host != null && host.length() > 0) {
                // Set before the requests are built; update or one of the failure branches below
                // clears it again.
                this.checking = true;
                // A fresh sender per round, registered with this object so its result arrives in
                // update.
                this.worker3 = new MessageSender(this.session, 3);
                this.worker3.addObserver(this);
                MessageSender messageSender = this.worker3;
                StringBuffer stringBuffer = new StringBuffer();
                // Prefix for the first request: each character is shifted up by (len * keyStep)
                // XOR keyBase, so position 0 adds keyBase alone.
                short keyBase = (short) (BaseKey.value() ^ 0x322d);
                short keyStep = (short) (BaseKey.value() ^ 0x5d65);
                int[] buffer = new int["".length()];
                int len = 0;
                for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
                    int c = cursor.nextChar();
                    CharCodec mode = CharCodec.kindOf(c);
                    buffer[len] = mode.encode(((len * keyStep) ^ keyBase) + mode.decode(c));
                    len++;
                }
                // Each of the three requests is its own prefix plus the host; update reads the
                // response values by position 0, 1 and 2.
                messageSender.addRequest(stringBuffer.append(new String(buffer, 0, len)).append(host).toString());
                MessageSender messageSender2 = this.worker3;
                StringBuffer stringBuffer2 = new StringBuffer();
                // Second prefix: each character drops by keyLen1 XOR its position.
                short keyLen1 = (short) (StepKey.value() ^ 0x13e7);
                int[] buffer2 = new int["".length()];
                int len2 = 0;
                for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
                    int c = cursor.nextChar();
                    CharCodec mode = CharCodec.kindOf(c);
                    buffer2[len2] = mode.encode(mode.decode(c) - (keyLen1 ^ len2));
                    len2++;
                }
                messageSender2.addRequest(stringBuffer2.append(new String(buffer2, 0, len2)).append(host).toString());
                MessageSender messageSender3 = this.worker3;
                StringBuffer stringBuffer3 = new StringBuffer();
                // Third prefix: each character rises by three times keyTripled plus its position.
                short keyTripled = (short) (ShiftKey.value() ^ 0x7e95);
                int[] buffer3 = new int["".length()];
                int len3 = 0;
                for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
                    int c = cursor.nextChar();
                    CharCodec mode = CharCodec.kindOf(c);
                    buffer3[len3] = mode.encode(keyTripled + keyTripled + keyTripled + len3 + mode.decode(c));
                    len3++;
                }
                messageSender3.addRequest(stringBuffer3.append(new String(buffer3, 0, len3)).append(host).toString());
                try {
                    // A failed send clears checking so the next pass retries; the message goes to
                    // standard output only, with no listener notified.
                    this.worker3.send();
                } catch (ConfigException5 xpfe) {
                    PrintStream printStream = System.out;
                    StringBuffer stringBuffer4 = new StringBuffer();
                    short keySalt = (short) (SeedKey.value() ^ 0xffffc87c);
                    int[] buffer4 = new int["".length()];
                    int len4 = 0;
                    for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
                        int c = cursor.nextChar();
                        CharCodec mode = CharCodec.kindOf(c);
                        int value = mode.decode(c);
                        short[] keysM = KeyTable.keys;
                        buffer4[len4] = mode.encode(value - (keysM[len4 % keysM.length] ^ (keySalt + len4)));
                        len4++;
                    }
                    printStream.println(stringBuffer4.append(new String(buffer4, 0, len4)).append(xpfe.getMessage()).toString());
                    this.checking = false;
                } catch (IOException ioe) {
                    PrintStream printStream2 = System.out;
                    StringBuffer stringBuffer5 = new StringBuffer();
                    short keySeed = (short) (PadKey.value() ^ 0xfc);
                    printStream2.println(stringBuffer5.append(CryptoUtil.decodeXorStringA("", keySeed)).append(ioe.getMessage()).toString());
                    this.checking = false;
                }
            }
            // An interrupt only cuts this sleep short; the loop still ends solely through label or
            // isRunning.
            try {
                Thread.sleep(super.updateInterval);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * nndp must be a MessageSender and response a Binding array of at least three entries, or the
     * casts and indexing throw.
     */
    public void update(Observable nndp, Object response) {
        this.worker3 = (MessageSender) nndp;
        Binding[] bindings = (Binding[]) response;
        // Status 0 takes the success branch; any other status only clears checking, keeping the
        // earlier reported values and lastChecked.
        if (this.worker3.getStatus() == 0) {
            // The first value is cast to StringValue with no type check, unlike the next two.
            this.reportedHost = ((StringValue) bindings[0].getValue()).getText();
            TlvElement e = bindings[1].getValue();
            // A fixed fallback is stored first and replaced only when the value is a StringValue;
            // reportedBind below follows the same rule.
            this.reportedPort = Mixer.decodeStringSum("", (short) (OffsetKey.value() ^ 0xffffe727));
            if (e instanceof StringValue) {
                this.reportedPort = ((StringValue) e).getText();
            }
            TlvElement e2 = bindings[2].getValue();
            this.reportedBind = Mixer.decodeStringKey("", (short) (BaseKey.value() ^ 0x11bf));
            if (e2 instanceof StringValue) {
                this.reportedBind = ((StringValue) e2).getText();
            }
            this.lastChecked = new Date();
            this.checking = false;
            // Old and new values are both null, so listeners learn that a check finished but must
            // read the getters for the values.
            firePropertyChange(ScanUtils.decodeShifted("", (short) (SeedKey.value() ^ 0xffffacb9),
                    (short) (SeedKey.value() ^ 0xfffff2c2)), null, null);
        } else {
            this.checking = false;
        }
    }
}
