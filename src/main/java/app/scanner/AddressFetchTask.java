/*
 * Resolves the address for a printer code on a worker thread and reports it to a ReadCallback. run
 * builds a BluetoothPrinterConnection and uses its toString as a lookup key into the owning
 * DefaultService, reusing a known handle when one exists. Otherwise it opens and closes the
 * connection, appends a new Session4 to the owner's item list and reports that session's address.
 * A ReaderException instead ends in a single onResult message.
 */
package app.scanner;

public class AddressFetchTask implements Runnable {

	/**
	 * Owning service: it supplies the lookup by key, and new sessions are appended to its item
	 * list.
	 */
	public final DefaultService owner;
	public String printerCode = null;
	public ReadCallback listener = null;

	public AddressFetchTask(DefaultService owner, String printerCode, ReadCallback listener) {
		this.owner = owner;
		this.printerCode = printerCode;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			// A 10 ms pause before work starts; an interrupt only ends the pause early, and the
			// task still continues.
			Thread.sleep(10);
		} catch (InterruptedException e1) {
			
		}
		String code = this.printerCode;
		BluetoothPrinterConnection _connection = new BluetoothPrinterConnection(code);
		// The connection's toString is the identity used both for the lookup and as the key stored
		// in a new Session4, so the two must agree.
		String _key = _connection.toString();
		
		DeviceHandle _handle = this.owner.findItemByKey(_key);
		
		if (_handle != null)
		{
			listener.onStatus(_handle.getAddress());
			listener.onComplete();
		}
		else
		{
			try {
				// Opening and then closing at once only checks that the device answers. A
				// ReaderException from either call jumps to the failure branch before anything is
				// registered.
				_connection.open();
				_connection.close();
				String _address = null;
				
				if ((Object) _connection instanceof TcpConnectionParams)
					_address = ((TcpConnectionParams) (Object) _connection).getHost();
				
				if (_connection instanceof BluetoothPrinterConnection)
					_address = _connection.getAddress();
				
				short key = (short)(SeedSource.getSeedInt() ^ 0x2f82);
				int[] codes = new int["".length()];
				CodePointIterator chars = new CodePointIterator("");
				int n = 0;
				while (chars.hasNext()) {
					int codePoint = chars.next();
					CharMapper mapper = CharMapper.of(codePoint);
					codes[n] = mapper.fromValue(mapper.toValue(codePoint) - (key + n));
					n++;
				}
				// The first Session4 argument is a runtime-built text followed by the next id from
				// DefaultService.
				String addr = new String(codes, 0, n) + String.valueOf(DefaultService.nextId());
				Session4 _item = new Session4(addr, _connection, _key, _address, null);
				DefaultService.getItems(owner).add(_item);
				listener.onStatus(_item.getAddress());
				listener.onComplete();
			} catch (ReaderException e2) {
				e2.printStackTrace();
				short prefixKey = (short)(ScrambledRandom.getSeedInt() ^ 0x6fc);
				short prefixStep = (short)(ScrambledRandom.getSeedInt() ^ 0x5394);
				int[] prefixCodes = new int["".length()];
				CodePointIterator prefixChars = new CodePointIterator("");
				int prefixLen = 0;
				while (prefixChars.hasNext()) {
					int codePoint = prefixChars.next();
					CharMapper mapper = CharMapper.of(codePoint);
					prefixCodes[prefixLen] = mapper.fromValue(prefixKey + prefixLen + mapper.toValue(codePoint) - prefixStep);
					prefixLen++;
				}
				short suffixKey = (short)(SeedSource.getSeedInt() ^ 0x4fb2);
				short suffixStep = (short)(SeedSource.getSeedInt() ^ 0x8e8);
				int[] suffixCodes = new int["".length()];
				CodePointIterator suffixChars = new CodePointIterator("");
				int suffixLen = 0;
				while (suffixChars.hasNext()) {
					int codePoint = suffixChars.next();
					CharMapper mapper = CharMapper.of(codePoint);
					int value = mapper.toValue(codePoint);
					short[] keys = KeyTable.KEYS;
					suffixCodes[suffixLen] = mapper.fromValue(value - (keys[suffixLen % keys.length] ^ suffixLen * suffixStep + suffixKey));
					suffixLen++;
				}
				listener.onResult(new String(prefixCodes, 0, prefixLen) + this.printerCode + new String(suffixCodes, 0, suffixLen));
			}
		}
	}

}
