/*
 * Wraps a BluetoothPrinterConnection in a ForwardingChannel. toString joins built text with the
 * connection's address and device name, and open and close pass straight to the superclass.
 */
package app.scanner;

public class StringSource extends ForwardingChannel {

	public StringSource(String address) {
		super(new BluetoothPrinterConnection(address));
	}

	public StringSource(String address, int port, int timeout) {
		super(new BluetoothPrinterConnection(address, port, timeout));
	}

	@Override
	public String toString() {
		// Output order is built text, address, more built text, then device name.
		StringBuilder builder = new StringBuilder(CryptoUtil.decodeXorStringC("", (short)(MersenneTwister.nextInt() ^ 0xffffab97), (short)(MersenneTwister.nextInt() ^ 0xffffbbcf)));
		builder.append(getSuffix());
		builder.append(resolve((short)(PcgRandom.getSalt() ^ 0x7c75), (short)(PcgRandom.getSalt() ^ 0x4cea)));
		builder.append(getPrefix());
		return builder.toString();
	}
	/**
	 * Java precedence makes each step table key XOR (first + first + i * second), with the
	 * character's decoded value added after. The key table index wraps with modulo, so any input
	 * length works.
	 */
	private java.lang.String resolve(short first, short second) {
		int[] d = new int["".length()];
		TextScanner cs = new TextScanner("");
		int i = 0;
		while (cs.hasNext()) {
			int c = cs.nextChar();
			CharClassifier m = CharClassifier.kindOf(c);
			int t = m.decode(c);
			d[i] = m.encode((KeyTable.keys[i % KeyTable.keys.length] ^ first + first + i * second) + t);
			i++;
		}
		return new String(d, 0, i);
	}

	/**
	 * The cast holds because both constructors hand the superclass a BluetoothPrinterConnection as
	 * its delegate.
	 */
	public String getSuffix() {
		return ((BluetoothPrinterConnection) delegate).getAddress();
	}

	public String getPrefix() {
		return ((BluetoothPrinterConnection) delegate).getDeviceName();
	}

	@Override
	public void open() throws ConfigException3 {
		super.open();
	}

	@Override
	public void close() throws ConfigException3 {
		super.close();
	}

}
