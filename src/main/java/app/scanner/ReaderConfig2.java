/*
 * Holds one reader's name, address, port and status, with a lazily created shared instance. The
 * inventory start/stop, reset and listener methods take their arguments but have empty bodies, so
 * calls to them change nothing. A static block runs once at class load and derives its characters
 * from XorKeyD-based offsets.
 */
package app.scanner;

import com.zebra.rfid.api3.IRFIDDeviceDataCallBack;

import java.util.HashMap;

public class ReaderConfig2 {
	public String name;
	public int status;
	public int port;
	public String address;
	public static ReaderConfig2 instance;

	static {
		// builds a tag string that is not kept
		final StringBuilder builder = new StringBuilder();
		// Both shifts come from XorKeyD, so each derived character is its input plus its position
		// plus base minus offset.
		final short base = (short) (XorKeyD.getKey() ^ 0x1c1e);
		final short offset = (short) (XorKeyD.getKey() ^ 0x18dd);
		final int[] codes = new int["".length()];
		final CharCursor cursor = new CharCursor("");
		int n = 0;
		while (cursor.hasNext()) {
			final int c = cursor.nextChar();
			final CharKind kind = CharKind.kindOf(c);
			codes[n] = kind.encode(base + n + kind.decode(c) - offset);
			n++;
		}
		builder.append(new String(codes, 0, n)).append(ReaderConfig2.class.getSimpleName()).toString();
	}

	/**
	 * The first call creates the shared object and later calls return that same one; because the
	 * field is public, it can also be replaced directly.
	 */
	public static ReaderConfig2 getInstance() {
		if (instance == null)
			instance = new ReaderConfig2();
		return instance;
	}

	/**
	 * Until the setters run, status and port stay -1 and address stays null.
	 */
	public ReaderConfig2() {
		new HashMap<>();
		status = -1;
		port = -1;
		address = null;
	}

	public void setAddress(String address2) {
		address = address2;
	}

	public int getPort() {
		return port;
	}

	public synchronized void startInventory(int index, IRFIDDeviceDataCallBack iRFIDDeviceDataCallBack) {

	}

	public void setStatus(int status2) {
		status = status2;
	}

	public synchronized void reset(int index) {

	}

	public void setName(String name2) {
		name = name2;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public synchronized void stopInventory(int index, IRFIDDeviceDataCallBack iRFIDDeviceDataCallBack) {

	}

	public void setPort(int port2) {
		port = port2;
	}

	public void setListener(IRFIDDeviceDataCallBack listener) {
	}

	public int getStatus() {
		return status;
	}
}
