/*
 * Runs as a background thread that keeps testing one host and port with a TCP connect, and tells a
 * BackgroundService when reachability changes or when it gives up. The constructor builds host and
 * port once from ConnectionChecker2.hostUrl: it strips one of two decoded prefixes and, when a
 * decoded marker is present, splits off a port. run() then calls isHostReachable in a loop, adds
 * the time spent in a failure streak to failureCount, and sleeps between probes using
 * ConnectionChecker2.pollInterval and ConnectionChecker2.timeout. The public fields are shared by
 * the loop, the probe method and any other thread that reads them, or that clears running to stop
 * the loop.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;

import java.net.InetSocketAddress;
import java.net.Socket;

public class ConnectionMonitor extends Thread {

    /**
     * The service that is notified through the static BackgroundService helpers. It is fixed at
     * construction.
     */
    public final BackgroundService listener;
    /**
     * The loop flag, checked once at the top of each iteration. run() clears it itself when it
     * gives up. A change from outside takes effect only after the current probe and sleep finish.
     */
    public boolean running = true;
    /**
     * Starts as ConnectionChecker2.maxAttempts. The constructor replaces it when the host text
     * carries a port, and sets it to 80 if that port is not a number.
     */
    public int port = ConnectionChecker2.maxAttempts;
    public String host = ConnectionChecker2.hostUrl;
    /**
     * True while a failure streak is open. A failed probe sets it. The first successful probe
     * clears it, and so does giving up, which is also when runLogStartup is sent.
     */
    public boolean connected = false;
    public int timeoutMillis = 1000;
    /**
     * Milliseconds counted during a failure streak. Each probe adds its connect time, and each
     * sleep adds its length while the count is non-zero. A success resets it to 0, and run() gives
     * up once it reaches ConnectionChecker2.timeout.
     */
    public int failureCount = 0;
    public int retryCount = 0;
    /**
     * startTime and endTime mark the start and end of the latest connect attempt. isHostReachable
     * sets them, and run() uses them to shorten the final sleep.
     */
    public long startTime = 0;
    public long endTime = 0;

    /**
     * Any exception not handled inside is only logged, so construction always succeeds, and host
     * and port keep whatever values they held when the exception happened.
     */
    public ConnectionMonitor(BackgroundService listener) {
        this.listener = listener;
        try {
            // embedded strings are decoded inline
            short prefixKey = (short) (PcgRandom.getSalt() ^ 0x7140);
            int[] prefixCodes = new int["".length()];
            CodePointIterator prefixIterator = new CodePointIterator("");
            int prefixLength = 0;
            while (prefixIterator.hasNext()) {
                int codePoint = prefixIterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                prefixCodes[prefixLength] = codec.encode(codec.decode(codePoint) - (prefixKey + prefixKey + prefixKey + prefixLength));
                prefixLength++;
            }
            // If host starts with the first decoded prefix, its first 7 characters are dropped.
            // Otherwise the second prefix is tried and 8 characters are dropped, so at most one
            // prefix is removed.
            if (host.startsWith(new String(prefixCodes, 0, prefixLength))) {
                host = host.substring(7);
            } else {
                short longPrefixBase = (short) (XorShiftRandom.getSeedInt() ^ 0x45ab);
                short longPrefixStep = (short) (XorShiftRandom.getSeedInt() ^ 0xc0);
                int[] longPrefixCodes = new int["".length()];
                CodePointIterator longPrefixIterator = new CodePointIterator("");
                int longPrefixLength = 0;
                while (longPrefixIterator.hasNext()) {
                    int codePoint = longPrefixIterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    longPrefixCodes[longPrefixLength] = codec.encode((longPrefixLength * longPrefixStep ^ longPrefixBase) + codec.decode(codePoint));
                    longPrefixLength++;
                }
                if (host.startsWith(new String(longPrefixCodes, 0, longPrefixLength))) {
                    host = host.substring(8);
                }
            }
            // Only a host that contains the decoded marker is split into host and port. Any other
            // host leaves port at its field default.
            if (host.contains(CryptoUtil.decodeXorStringC("", (short)(RandomSource2.getSeedValue() ^ 0x6134), (short)(RandomSource2.getSeedValue() ^ 0x7373)))) {
                try {
                    short portSeparatorKey = (short) (PcgRandom.getSalt() ^ 0x28f8);
                    short portSeparatorStep = (short) (PcgRandom.getSalt() ^ 0x2b3e);
                    int[] portSeparatorCodes = new int["".length()];
                    CodePointIterator portSeparatorIterator = new CodePointIterator("");
                    int portSeparatorLength = 0;
                    while (portSeparatorIterator.hasNext()) {
                        int codePoint = portSeparatorIterator.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short[] table = KeyTable.KEYS;
                        portSeparatorCodes[portSeparatorLength] = codec.encode((table[portSeparatorLength % table.length] ^ portSeparatorKey + portSeparatorKey + portSeparatorLength * portSeparatorStep) + value);
                        portSeparatorLength++;
                    }
                    // Element 1 of the split is parsed as the port. If the split gives only one
                    // element, the ArrayIndexOutOfBoundsException goes to the outer catch, and
                    // host stays unsplit.
                    port = Integer.parseInt(host.split(new String(portSeparatorCodes, 0, portSeparatorLength))[1]);
                    short hostSeparatorKey = (short) (PcgRandom.getSalt() ^ 0x633f);
                    int[] hostSeparatorCodes = new int["".length()];
                    CodePointIterator hostSeparatorIterator = new CodePointIterator("");
                    int hostSeparatorLength = 0;
                    while (hostSeparatorIterator.hasNext()) {
                        int codePoint = hostSeparatorIterator.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        hostSeparatorCodes[hostSeparatorLength] = codec.encode((hostSeparatorKey ^ hostSeparatorLength) + codec.decode(codePoint));
                        hostSeparatorLength++;
                    }
                    // host is cut down to the text before the second separator. This happens only
                    // after the port has been read from the full string.
                    host = host.split(new String(hostSeparatorCodes, 0, hostSeparatorLength))[0];
                } catch (NumberFormatException e) {
                    Logger.E(ApkIntegrityChecker.decodeRotated("", (short)(ScrambledRandom.getSeedInt() ^ 0x1130)), CryptoUtil.decodeXorStringA("", (short)(PseudoRandom.getSeed() ^ 0xffff8d78)) + e.getMessage());
                    // A port that is not a number falls back to 80. host keeps its prefix-stripped
                    // but unsplit form, because the exception comes before the host split.
                    port = 80;
                }
            }
        } catch (Exception e) {
            // Other failures here, such as a split with too few parts, are logged and then
            // ignored.
            Logger.E(ScannerHelpers.decodeXorIndex("", (short)(KeySeed.getSeedInt() ^ 0x4d26)), ApkIntegrityChecker.decodeOffset("", (short)(RandomSource2.getSeedValue() ^ 0x5943)) + e.getMessage());
        }
    }

    /**
     * Makes one TCP connect attempt to host:port and returns whether the socket ended up
     * connected. It tries to close the socket before every return or rethrow, and it adds the time
     * the connect took to failureCount on both success and failure.
     */
    private boolean isHostReachable(int timeout) {
        boolean result = false;
        Socket socket = new Socket();
        try {
            try {
                short hostLabelKey = (short) (RandomSource2.getSeedValue() ^ 0x2c20);
                int[] hostLabelCodes = new int["".length()];
                CodePointIterator hostLabelIterator = new CodePointIterator("");
                int hostLabelLength = 0;
                while (hostLabelIterator.hasNext()) {
                    int codePoint = hostLabelIterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    hostLabelCodes[hostLabelLength] = codec.encode(hostLabelKey + hostLabelKey + hostLabelLength + codec.decode(codePoint));
                    hostLabelLength++;
                }
                short portLabelKey = (short) (SeedSource.getSeedInt() ^ 0x97e);
                int[] portLabelCodes = new int["".length()];
                CodePointIterator portLabelIterator = new CodePointIterator("");
                int portLabelLength = 0;
                while (portLabelIterator.hasNext()) {
                    int codePoint = portLabelIterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    portLabelCodes[portLabelLength] = codec.encode(codec.decode(codePoint) - (portLabelKey + portLabelKey + portLabelLength));
                    portLabelLength++;
                }
                System.out.println(new String(hostLabelCodes, 0, hostLabelLength) + host + new String(portLabelCodes, 0, portLabelLength) + port);
                InetSocketAddress socketAddress = new InetSocketAddress(host, port);
                // The connect waits at most 1000 ms. The timestamps around it let run() see how
                // long the attempt took.
                startTime = System.currentTimeMillis();
                socket.connect(socketAddress, 1000);
                endTime = System.currentTimeMillis();
                // This time is added even on success. run() then resets failureCount to 0 when the
                // method returns true.
                failureCount += (int) (endTime - startTime);
            } catch (Exception exception) {
                // A failure still adds the time until the exception, so slow failures bring the
                // give-up point closer than fast ones.
                endTime = System.currentTimeMillis();
                System.out.println(ScannerHelpers.decodeAddDifference("", (short)(ScrambledRandom.getSeedInt() ^ 0x6dde), (short)(ScrambledRandom.getSeedInt() ^ 0x753e)) + exception.getMessage());
                failureCount += (int) (endTime - startTime);
                String tag = KeyedDecoder.decodeKeyed("", (short)(PseudoRandom.getSeed() ^ 0xffffc03a), (short)(PseudoRandom.getSeed() ^ 0xffffecf0));
                short messageKey = (short) (XorShiftRandom.getSeedInt() ^ 0x37a1);
                int[] messageCodes = new int["".length()];
                CodePointIterator messageIterator = new CodePointIterator("");
                int messageLength = 0;
                while (messageIterator.hasNext()) {
                    int codePoint = messageIterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.decode(codePoint);
                    short[] table = KeyTable.KEYS;
                    messageCodes[messageLength] = codec.encode((table[messageLength % table.length] ^ messageKey + messageKey + messageLength) + value);
                    messageLength++;
                }
                Logger.E(tag, new String(messageCodes, 0, messageLength) + exception.getMessage());
                try {
                    // The result is read before closing. A connect that threw leaves the socket
                    // unconnected, so this path returns false.
                    if (socket.isConnected()) {
                        result = true;
                        socket.close();
                    } else {
                        result = false;
                        socket.close();
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    short closeTagBase = (short) (XorShiftRandom.getSeedInt() ^ 0x7666);
                    short closeTagStep = (short) (XorShiftRandom.getSeedInt() ^ 0x778c);
                    int[] closeTagCodes = new int["".length()];
                    CodePointIterator closeTagIterator = new CodePointIterator("");
                    int closeTagLength = 0;
                    while (closeTagIterator.hasNext()) {
                        int codePoint = closeTagIterator.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        closeTagCodes[closeTagLength] = codec.encode(codec.decode(codePoint) - (closeTagLength * closeTagStep ^ closeTagBase));
                        closeTagLength++;
                    }
                    Logger.E(new String(closeTagCodes, 0, closeTagLength), KeyedDecoder.decodePaired("", (short)(RandomSource2.getSeedValue() ^ 0x6f63), (short)(RandomSource2.getSeedValue() ^ 0x65e2)) + exception2.getMessage());
                }
                // Returning here keeps the close block below from running a second time.
                return result;
            }
            // On the success path connect returned, so result is set to true before closing. If
            // close then throws, the error is logged and true is still returned.
            try {
                if (socket.isConnected()) {
                    result = true;
                    socket.close();
                } else {
                    result = false;
                    socket.close();
                }
            } catch (Exception exception2) {
                exception2.printStackTrace();
                short closeTagBase = (short) (PcgRandom.getSalt() ^ 0x588d);
                short closeTagOffset = (short) (PcgRandom.getSalt() ^ 0x64c5);
                int[] closeTagCodes = new int["".length()];
                CodePointIterator closeTagIterator = new CodePointIterator("");
                int closeTagLength = 0;
                while (closeTagIterator.hasNext()) {
                    int codePoint = closeTagIterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    closeTagCodes[closeTagLength] = codec.encode(codec.decode(codePoint) - (closeTagBase + closeTagLength) - closeTagOffset);
                    closeTagLength++;
                }
                Logger.E(new String(closeTagCodes, 0, closeTagLength), ScannerHelpers.decodeShifted("", (short)(KeySeed.getSeedInt() ^ 0xd96)) + exception2.getMessage());
            }
            return result;
        } catch (Throwable throwable) {
            try {
                if (socket.isConnected()) {
                    socket.close();
                } else {
                    socket.close();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                short closeTagKey = (short) (RandomSource2.getSeedValue() ^ 0x4532);
                int[] closeTagCodes = new int["".length()];
                CodePointIterator closeTagIterator = new CodePointIterator("");
                int closeTagLength = 0;
                while (closeTagIterator.hasNext()) {
                    int codePoint = closeTagIterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    closeTagCodes[closeTagLength] = codec.encode(codec.decode(codePoint) - (closeTagKey + closeTagKey + closeTagKey + closeTagLength));
                    closeTagLength++;
                }
                Logger.E(new String(closeTagCodes, 0, closeTagLength), CryptoUtil.decodeXorStringC("", (short)(ScrambledRandom.getSeedInt() ^ 0x279e), (short)(ScrambledRandom.getSeedInt() ^ 0x1951)) + exception.getMessage());
            }
            throw throwable;
        }
    }

    @Override
    public void run() {
        // Each pass makes one probe. The loop ends when running is false at the top, or through
        // the break on give-up.
        while (running) {
            System.out.println(ApkIntegrityChecker.decodeMixed("", (short)(PseudoRandom.getSeed() ^ 0xfffff99b), (short)(PseudoRandom.getSeed() ^ 0xffffb1f2)) + Thread.currentThread().getId() + CryptoUtil.decodeXorStringB("", (short)(RandomSource2.getSeedValue() ^ 0x3269)) + running);
            if (isHostReachable(timeoutMillis)) {
                // The first success after a failure streak announces recovery once with
                // runLogStartup and closes the streak.
                if (connected == true) {
                    BackgroundService.runLogStartup(listener);
                    connected = false;
                }
                failureCount = 0;
            } else {
                // When the streak has lasted ConnectionChecker2.timeout ms, the loop calls
                // runNavigateHome and runLogStartup, resets its state and stops the thread for
                // good.
                if (failureCount >= ConnectionChecker2.timeout) {
                    BackgroundService.runNavigateHome(listener);
                    BackgroundService.runLogStartup(listener);
                    failureCount = 0;
                    running = false;
                    connected = false;
                    break;
                }
                // Only the first failure of a streak calls runLogShutdown. connected is set to
                // true right after and stays true until a success or a give-up.
                if (connected == false) {
                    BackgroundService.runLogShutdown(listener);
                }
                connected = true;
            }
            try {
                Logger.I(ScannerHelpers.decodeIndexXor("", (short)(RandomSource2.getSeedValue() ^ 0x7966), (short)(RandomSource2.getSeedValue() ^ 0x5c2e)), ScannerHelpers.decodeXorIndex("", (short)(KeySeed.getSeedInt() ^ 0x10fc)));
                // Sleeps a full pollInterval unless less than that is left before the timeout;
                // then it sleeps the remaining time minus the last connect time. Example with
                // timeout 10000, pollInterval 3000 and every connect failing after 1000 ms:
                // failureCount goes 1000, 4000, 5000, 8000, 9000. Then 1000 remains, minus 1000
                // gives a sleep of 0, and the next failure reaches 10000 and gives up.
                int sleepMs = (ConnectionChecker2.timeout - failureCount < ConnectionChecker2.pollInterval)
                        ? (ConnectionChecker2.timeout - failureCount - (int)(endTime - startTime))
                        : ConnectionChecker2.pollInterval;
                // A negative sleepMs makes sleep throw IllegalArgumentException. The general catch
                // below logs it, and no sleep time is added for that pass.
                sleep(sleepMs);
                Logger.I(ApkIntegrityChecker.decodeOffset("", (short)(RandomSource2.getSeedValue() ^ 0x4899)), ApkIntegrityChecker.decodeRotated("", (short)(RandomSource2.getSeedValue() ^ 0x6846)));
                // Sleep time counts toward the streak only while probes are failing. After a
                // success failureCount is 0 and stays 0.
                if (failureCount != 0) {
                    failureCount += sleepMs;
                }
            } catch (InterruptedException e) {
                // An interrupt only prints a stack trace, and the loop goes on while running is
                // true.
                e.printStackTrace();
            } catch (Exception e) {
                short tagKey = (short) (SeedSource.getSeedInt() ^ 0x3796);
                int[] tagCodes = new int["".length()];
                CodePointIterator tagIterator = new CodePointIterator("");
                int tagLength = 0;
                while (tagIterator.hasNext()) {
                    int codePoint = tagIterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    tagCodes[tagLength] = codec.encode(tagKey + tagKey + tagLength + codec.decode(codePoint));
                    tagLength++;
                }
                Logger.E(new String(tagCodes, 0, tagLength), StringDecoderB2.decodeStringKey("", (short)(RandomSource2.getSeedValue() ^ 0x1c7)) + e.getMessage());
            }
        }
        // connected can be true here only if running was cleared from outside during a streak,
        // because giving up clears connected before the break.
        if (connected == true) {
            BackgroundService.runLogStartup(listener);
            connected = false;
            failureCount = 0;
        }
        System.out.println(CryptoUtil.decodeXorStringA("", (short)(SeedSource.getSeedInt() ^ 0x3de3)));
    }
}
