/*
 * A Bluetooth link built on BluetoothLinkBase. Given only a MAC address, it uses a 5000 ms connect
 * timeout and a 500 ms inter timeout; given explicit values, it passes both through. In both cases
 * the address is normalised by formatAddress before it reaches the connector and the base class.
 */
package app.scanner;

/**
 * Bluetooth connection with configurable timeouts.
 */
public class TimedConnection extends BluetoothLinkBase {

    public static final String TEXT;

    static {
        int mask = SeedSource.getSeedInt() ^ 0xc148bb26;
        short seed = (short) (PseudoRandom.getSeed() ^ (0x745563b5 ^ 0x3a8d08f8 ^ 0xb127b494));
        short offset = (short) (PseudoRandom.getSeed() ^ mask);
        int[] codes = new int["+>%".length()];
        CharCursor cursor = new CharCursor("+>%");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // The net change to each character is offset minus seed minus index.
            codes[index] = kind.encode(kind.decode(ch) - (seed + index) + offset);
            index++;
        }
        TEXT = new String(codes, 0, index);
    }

    public TimedConnection(String macAddress) {
        this(macAddress, 5000, 500);
    }

    public TimedConnection(String address, int connectTimeoutMS, int interTimeoutMS) {
        super(new BluetoothConnector3(BluetoothLinkBase.formatAddress(address)), BluetoothLinkBase.formatAddress(address), connectTimeoutMS, interTimeoutMS);
    }

    /**
     * Delegates all setup to the base class and passes on any ConnectionException2 it throws.
     */
    public TimedConnection(NamedCounter namedCounter) throws ConnectionException2 {
        super(namedCounter);
    }
}
