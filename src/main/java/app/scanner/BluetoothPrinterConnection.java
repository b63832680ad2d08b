/*
 * Represents a Bluetooth connection to a printer identified by its hardware address, built on
 * BaseConnection. Each constructor turns the address into its stored form with formatAddress,
 * wraps it in a BluetoothConnector, and sets the inherited timeout and delay. open calls the base
 * open first and then looks up the remote device name through the default Bluetooth adapter. close
 * waits, clears that name and then closes the base connection. toString reports the address and
 * the cached name, so the name appears only between a successful open and the next close.
 */
package app.scanner;

import android.bluetooth.BluetoothAdapter;

import java.util.List;

public class BluetoothPrinterConnection extends BaseConnection {
    /**
     * Assigned once, in the static block below, from a loop that builds the string one code point
     * at a time.
     */
    public static final String CONSTANT_STRING;
    /**
     * Stays empty until open succeeds and is set back to empty by close; getDeviceName and
     * toString report whatever is stored here.
     */
    public String deviceName = "";
    /**
     * Holds the value returned by formatAddress, upper-cased, and is the key passed to the
     * Bluetooth adapter lookup in fetchDeviceName.
     */
    public String address;

    static {
        // Each code point in the loop below is shifted by this seed-derived value XORed with the
        // character's index.
        short s = (short) (RandomSource2.getSeedValue() ^ 28694);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.forChar(ch);
            codePoints[i] = kind.encode(kind.decode(ch) - (s ^ i));
            i++;
        }
        CONSTANT_STRING = new String(codePoints, 0, i);
    }

    public BluetoothPrinterConnection(String address) {
        // The defaults here, 5000 for the timeout and 500 for the delay, match the ones the
        // NamedCounter constructor sets.
        this(address, 5000, 500);
    }

    public BluetoothPrinterConnection(String address, int timeout, int delay) {
        // The connector and the address field each receive their own call to formatAddress on the
        // same input.
        this(new BluetoothConnector(formatAddress(address)), formatAddress(address), timeout, delay);
    }

    public BluetoothPrinterConnection(NamedCounter counter) throws ConnectionException2 {
        String name = counter.getName();
        // First split attempt; a result is accepted only if it has exactly three parts.
        List<String> parts = RegexSplitter.split(ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 1024)), name);
        if (parts.size() != 3) {
            // Fallback pattern, tried only when the first split did not give three parts.
            parts = RegexSplitter.split(ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ -3106)), name);
            if (parts.size() != 3) {
                // Neither pattern gave three parts, so the rejected name is appended to the
                // message.
                throw new ConnectionException2(CryptoUtil.decodeXorStringA("", (short) (RandomSource2.getSeedValue() ^ 23865)) + name);
            } else if (parts.get(1) == null || parts.get(1).length() == 0) {
                // Only the fallback path checks the middle part. A null or empty middle part sets
                // the counter's count to 2, but construction still goes on.
                counter.setCount(2);
            }
        }
        // The third part is taken as the address. It is formatted once, and the result is shared
        // by the connector and the address field.
        String formatted = formatAddress(parts.get(2));
        this.connector = new BluetoothConnector(formatted);
        this.address = formatted;
        this.timeout = 5000;
        this.delay = 500;
    }

    /**
     * Stores the connector and the address exactly as given, without calling formatAddress, so a
     * caller passing a raw address must format it first.
     */
    public BluetoothPrinterConnection(SessionFactory2 connector, String address, int timeout, int delay) {
        this.connector = connector;
        this.address = address;
        this.timeout = timeout;
        this.delay = delay;
    }

    /**
     * Returns null for null input. A 12-character input is cut into six two-character groups, and
     * a built string goes between each neighbouring pair, five in all. For example, "001122334455"
     * is split into 00, 11, 22, 33, 44 and 55 in that order. Input of any other length passes
     * through unchanged. No check is made that the characters are hexadecimal.
     */
    public static String formatAddress(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (str.length() == 12) {
            sb.append(str.substring(0, 2));
            sb.append(Mixer.decodeStringSum("", (short) (XorShiftRandom.getSeedInt() ^ 139)));
            sb.append(str.substring(2, 4));
            short nextInt = (short) (XorKeyD.getKey() ^ 25079);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.forChar(ch);
                codePoints[i] = kind.encode(kind.decode(ch) - (i + nextInt + nextInt));
                i++;
            }
            sb.append(new String(codePoints, 0, i));
            sb.append(str.substring(4, 6));
            short salt = (short) (PcgRandom.getSalt() ^ 5927);
            short salt2 = (short) (PcgRandom.getSalt() ^ 4519);
            int[] codePoints3 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.nextChar();
                CharKind kind = CharKind.forChar(ch);
                codePoints3[i2] = kind.encode((kind.decode(ch) - (i2 + salt)) - salt2);
                i2++;
            }
            sb.append(new String(codePoints3, 0, i2));
            sb.append(str.substring(6, 8));
            short nextInt2 = (short) (XorShiftRandom.getSeedInt() ^ 12724);
            int[] codePoints4 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int i3 = 0;
            while (cursor3.hasNext()) {
                int ch = cursor3.nextChar();
                CharKind kind = CharKind.forChar(ch);
                codePoints4[i3] = kind.encode(kind.decode(ch) - (i3 + nextInt2));
                i3++;
            }
            sb.append(new String(codePoints4, 0, i3));
            sb.append(str.substring(8, 10));
            sb.append(ScannerHelpers.decodeAddDifference("", (short) (MersenneTwister.nextInt() ^ -20020), (short) (MersenneTwister.nextInt() ^ -27753)));
            sb.append(str.substring(10, 12));
        } else {
            sb.append(str);
        }
        // Upper-casing applies to both branches, so a lower-case address and its upper-case form
        // give the same result.
        return sb.toString().toUpperCase();
    }

    /**
     * Returns the remote device's name as reported by the default adapter. getRemoteDevice throws
     * IllegalArgumentException for an address that is not in valid form. That exception becomes a
     * ReaderException whose message ends with the original message.
     */
    private String fetchDeviceName() throws ReaderException {
        try {
            return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address).getName();
        } catch (IllegalArgumentException e) {
            StringBuilder sb = new StringBuilder();
            short seedInt = (short) (SeedSource.getSeedInt() ^ 18009);
            short seedInt2 = (short) (SeedSource.getSeedInt() ^ 9608);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.forChar(ch);
                int decode = kind.decode(ch);
                short[] keys = KeyTable.keys;
                codePoints[i] = kind.encode(decode - (((i * seedInt2) + seedInt) ^ keys[i % keys.length]));
                i++;
            }
            throw new ReaderException(sb.append(new String(codePoints, 0, i)).append(e.getMessage()).toString());
        }
    }

    @Override
    public void open() throws ReaderException {
        // The base connection must be open before the name lookup. If super.open throws,
        // deviceName keeps its earlier value.
        super.open();
        this.deviceName = fetchDeviceName();
    }

    public String getAddress() {
        return this.address;
    }

    @Override
    public void close() throws ReaderException {
        // Blocks for 5000 ms before closing. The name is cleared before super.close, so it is
        // already empty even if the base close throws.
        Sleeper.sleep(5000L);
        this.deviceName = "";
        super.close();
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public String toString() {
        // The result is a built string, then the address, then a second built string, then the
        // cached device name.
        StringBuilder sb = new StringBuilder();
        short nextInt = (short) (XorKeyD.getKey() ^ 25950);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.forChar(ch);
            int decode = kind.decode(ch);
            short[] keys = KeyTable.keys;
            codePoints[i] = kind.encode((((nextInt + nextInt) + i) ^ keys[i % keys.length]) + decode);
            i++;
        }
        StringBuilder append = sb.append(new String(codePoints, 0, i)).append(getAddress());
        short nextInt2 = (short) (ScrambledRandom.getSeedInt() ^ 14840);
        short nextInt3 = (short) (ScrambledRandom.getSeedInt() ^ 677);
        int[] codePoints3 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharKind kind = CharKind.forChar(ch);
            codePoints3[i2] = kind.encode(kind.decode(ch) - ((i2 * nextInt3) ^ nextInt2));
            i2++;
        }
        return append.append(new String(codePoints3, 0, i2)).append(getDeviceName()).toString();
    }
}
