/*
 * Keeps one Bluetooth serial link and answers Rhodes calls to connect, read, write and disconnect.
 * Each call reports back by filling resultMap and passing it to the given IMethodResult. The
 * socket, its streams, the device and the connecting and disconnecting flags are static, so every
 * instance shares them, while tag, callback, resultMap and pending belong to one instance. connect
 * must succeed before readData or writeData take their connected branch. connect only checks the
 * adapter and then hands the connection to a BluetoothConnectTask thread, and readData likewise
 * hands reading to a ResultReader thread.
 */
package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.util.Log;

import com.velmelia.bluetooth.BluetoothFactory;
import com.velmelia.bluetooth.BluetoothSingletonBase;
import com.velmelia.bluetooth.IBluetoothSingleton;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.UUID;

/**
 * Every operation tests the link with socket != null && socket.isConnected(), so a socket that was
 * never opened or was closed takes the not-connected branch.
 */
public class BluetoothSerialSession extends BluetoothSingletonBase implements IBluetoothSingleton {

	/**
	 * Used as the tag of every Logger and Log call; both constructors set it first, so it exists
	 * before any operation logs.
	 */
	public String tag;

	public static final int RETRY_LIMIT = 3;

	public BluetoothAdapter adapter = null;
	/**
	 * Static, so all instances share one socket; the null test always comes first in the
	 * operations, which avoids a NullPointerException before the first connection.
	 */
	public static BluetoothSocket socket;

	public IntentFilter intentFilter = null;

	public static InputStream inputStream = null;
	public static InputStreamReader inputStreamReader = null;
	public static BufferedReader reader = null;
	public static OutputStream outputStream;

	/**
	 * disconnect calls a method on this object by reflection and sets it to null only after all
	 * streams and the socket closed without an exception.
	 */
	public static BluetoothDevice  device = null;
	public static String deviceAddress = "";

	/**
	 * disconnect sets this to true at its start and back to false only when its close sequence
	 * throws; connect resets both this and connecting to false.
	 */
	public static boolean disconnecting = false;

	public static boolean connecting = false;

	/**
	 * Set by connect and kept alive past that call, so it can still be reached later through
	 * getCallback; connect releases the previous one before replacing it.
	 */
	public IMethodResult callback = null;


	/**
	 * One map reused by every operation; each clears it before filling, so entries from one call
	 * don't mix into the next.
	 */
	public HashMap<String, Object> resultMap;

	public byte[] buffer = null;
	/**
	 * readData sets this to 0 each time it starts a ResultReader, so a count never carries over
	 * between reads.
	 */
	public int bytesRead = 0;

	/**
	 * Takes connect's flag argument; other code reads and writes it through isPending and
	 * setPending.
	 */
	public boolean pending = false;

	public int state;

	/**
	 * Final, so each constructor must create it; both build a BluetoothStateReceiver bound to this
	 * session.
	 */
	public final BroadcastReceiver receiver;

	// static accessors used by the helper classes
	public static String getTag(BluetoothSerialSession session) {
		// These static accessors return the session's instance field as it is, with no check; a
		// null session throws NullPointerException.
		return session.tag;
	}

	public static IMethodResult getCallback(BluetoothSerialSession session) {
		return session.callback;
	}

	public static BroadcastReceiver getReceiver(BluetoothSerialSession session) {
		return session.receiver;
	}

	public static BluetoothAdapter getAdapter(BluetoothSerialSession session) {
		return session.adapter;
	}

	public static boolean isPending(BluetoothSerialSession session) {
		return session.pending;
	}

	public static boolean setPending(BluetoothSerialSession session, boolean value) {
		// Stores the value and returns it, so a caller can set and test the flag in one
		// expression: if (setPending(s, false)) never enters its branch.
		session.pending = value;
		return value;
	}

	// constructor
	public BluetoothSerialSession() {
		// decode the tag
		short key = (short)(PcgRandom.getSalt() ^ 0x6b8f);
		// The array is sized by the literal's UTF-16 length, which is never less than its
		// code-point count, so n can't overrun it; new String(codes, 0, n) uses only the filled
		// part.
		int[] codes = new int["".length()];
		CodePointIterator it = new CodePointIterator("");
		int n = 0;
		while (it.hasNext()) {
			int cp = it.next();
			CharCodec codec = CharCodec.forCodePoint(cp);
			// Each code point moves by key plus its index, so the shift grows by one per position:
			// with key 5 the first moves by 5 and the second by 6. The (short) cast keeps only the
			// low 16 bits of the XOR result, sign-extended when added.
			codes[n] = codec.encode(key + n + codec.decode(cp));
			n++;
		}
		tag = new String(codes, 0, n);
		// This constructor only builds state; it registers no receiver and no extension.
		callback = null;
		resultMap = new HashMap<String, Object>();
		pending = false;
		// The receiver is given this session, so broadcast handling works on this instance's
		// fields.
		receiver = new BluetoothStateReceiver(this);
	}

	// registers the receivers and the Rhodes extension
	public BluetoothSerialSession(BluetoothFactory factory) {
		// Sets the same fields as the no-argument constructor, but takes the tag from
		// Mixer.decodeStringSum.
		tag = Mixer.decodeStringSum("",
				(short)(MersenneTwister.nextInt() ^ 0xffff8d25));
		callback = null;
		resultMap = new HashMap<String, Object>();
		pending = false;
		receiver = new BluetoothStateReceiver(this);

		String action;
		action = Mixer.decodeStringKey("",
				(short)(PcgRandom.getSalt() ^ 0x17b9));
		intentFilter = new IntentFilter(action);
		// The same receiver is registered twice, once for each IntentFilter with its own action,
		// so it gets both broadcasts; this needs the Rhodes context to be available.
		RhodesActivity.getContext().registerReceiver(receiver, intentFilter);

		short key = (short)(PseudoRandom.getSeed() ^ 0xffff9f15);
		short offset = (short)(PseudoRandom.getSeed() ^ 0xffffb330);
		int[] codes = new int["".length()];
		CodePointIterator it = new CodePointIterator("");
		int n = 0;
		while (it.hasNext()) {
			int cp = it.next();
			CharCodec codec = CharCodec.forCodePoint(cp);
			// Here the shift is subtracted: value minus (key + index) minus offset. With key 3 and
			// offset 2, index 1 lowers the value by 6.
			codes[n] = codec.encode(codec.decode(cp) - (key + n) - offset);
			n++;
		}
		action = new String(codes, 0, n);
		// Reuses action and intentFilter, so the field keeps only this second filter.
		intentFilter = new IntentFilter(action);
		RhodesActivity.getContext().registerReceiver(receiver, intentFilter);

		// One ReceiverExtension serves as the named extension and as a Rho listener, so the
		// extension manager calls into this session through it.
		ReceiverExtension rl = new ReceiverExtension(this);
		String extName = ScannerHelpers.decodeSubtract("",
				(short)(SeedSource.getSeedInt() ^ 0x1590));
		RhoExtManager.getImplementationInstance().registerExtension(
				extName, rl);
		RhoExtManager.getImplementationInstance().addRhoListener(rl);

	}



	// read available data in inputstream
	@Override
	public void readData(IMethodResult imethodresult) {

		// Cleared first so that the not-connected branch reports only the entries it adds.
		resultMap.clear();

		Logger.D(tag, ScannerHelpers.decodeSubtract("",
				(short)(MersenneTwister.nextInt() ^ 0xffffc5a4)));

		// When connected, reading runs on a new thread and the caller returns at once;
		// ResultReader gets this session and the result object to report through.
		if (socket != null && socket.isConnected()) {

			bytesRead = 0;

			new Thread(new ResultReader(this, imethodresult)).start();

		} else {
			// When not connected, the method logs and then reports synchronously only if a result
			// object was given; with null nothing is reported.
			Logger.D(tag, ScannerHelpers.decodeAddDifference(
					"",
					(short)(MersenneTwister.nextInt() ^ 0xfffff5e0),
					(short)(MersenneTwister.nextInt() ^ 0xffffd6eb)));

			if (imethodresult != null) {
				short key1 = (short)(SeedSource.getSeedInt() ^ 0x406a);
				short step1 = (short)(SeedSource.getSeedInt() ^ 0x15e8);
				int[] codes1 = new int["".length()];
				CodePointIterator it1 = new CodePointIterator("");
				int n1 = 0;
				while (it1.hasNext()) {
					int cp = it1.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					short[] table = KeyTable.KEYS;
					// Java precedence makes this table[i] ^ ((n1 * step1) + key1): index 2 with
					// step 3 and key 1 gives table[2] ^ 7. The modulo wraps the index, so with a
					// four-entry table position 5 reuses entry 1.
					codes1[n1] = codec.encode(codec.decode(cp) - (table[n1 % table.length] ^ n1 * step1 + key1));
					n1++;
				}
				String entryKey = new String(codes1, 0, n1);
				short key2 = (short)(XorShiftRandom.getSeedInt() ^ 0x1812);
				int[] codes2 = new int["".length()];
				CodePointIterator it2 = new CodePointIterator("");
				int n2 = 0;
				while (it2.hasNext()) {
					int cp = it2.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					short[] table = KeyTable.KEYS;
					// Parsed as table[i] ^ (2 * key2 + n2) and added to the code point; key 4 at
					// index 1 XORs the entry with 9.
					codes2[n2] = codec.encode((table[n2 % table.length] ^ key2 + key2 + n2) + codec.decode(cp));
					n2++;
				}
				resultMap.put(entryKey, new String(codes2, 0, n2));
				String entryKey2 = Mixer.decodeStringOffset(
						"",
						(short)(RandomSource2.getSeedValue() ^ 0x1e5f),
						(short)(RandomSource2.getSeedValue() ^ 0x3d08));
				short key3 = (short)(PseudoRandom.getSeed() ^ 0xffffae13);
				short offset3 = (short)(PseudoRandom.getSeed() ^ 0xffffe190);
				int[] codes3 = new int["".length()];
				CodePointIterator it3 = new CodePointIterator("");
				int n3 = 0;
				while (it3.hasNext()) {
					int cp = it3.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					codes3[n3] = codec.encode(codec.decode(cp) - (key3 + n3) + offset3);
					n3++;
				}
				resultMap.put(entryKey2, new String(codes3, 0, n3));
				// The third entry has the empty string as its value.
				resultMap.put(ApkIntegrityChecker.decodeCipher("",(short)(ScrambledRandom.getSeedInt() ^ 0x2531)),	"");
				imethodresult.set(resultMap);
			}
		}
	}

	@Override
	public void writeData(String s, IMethodResult imethodresult) {

		resultMap.clear();

		// write the bytes
		if (socket != null && socket.isConnected()) {
			try {
				// getBytes() uses the platform default charset. An IOException here skips the
				// success reporting and goes to the catch below.
				outputStream.write(s.getBytes());

				if (imethodresult != null) {
					resultMap.put(CryptoUtil.decodeXorStringC("",
									(short)(ScrambledRandom.getSeedInt() ^ 0x76fa),
									(short)(ScrambledRandom.getSeedInt() ^ 0x66fe)),
							ApkIntegrityChecker.decodeMixed("",
									(short)(MersenneTwister.nextInt() ^ 0xffff9503),
									(short)(MersenneTwister.nextInt() ^ 0xffffb520)));
					String entryKey = CryptoUtil.decodeXorStringB("",
							(short)(SeedSource.getSeedInt() ^ 0x4ba5));
					short key1 = (short)(PseudoRandom.getSeed() ^ 0xffffdcdd);
					short step1 = (short)(PseudoRandom.getSeed() ^ 0xffff801a);
					int[] codes1 = new int["".length()];
					CodePointIterator it1 = new CodePointIterator("");
					int n1 = 0;
					while (it1.hasNext()) {
						int cp = it1.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						// (n1 * step1 ^ key1) means (n1 * step1) ^ key1, so index 0 adds key1
						// itself.
						codes1[n1] = codec.encode((n1 * step1 ^ key1) + codec.decode(cp));
						n1++;
					}
					resultMap.put(entryKey, new String(codes1, 0, n1));
					imethodresult.set(resultMap);
					short key2 = (short)(RandomSource2.getSeedValue() ^ 0x7bfe);
					int[] codes2 = new int["".length()];
					CodePointIterator it2 = new CodePointIterator("");
					int n2 = 0;
					while (it2.hasNext()) {
						int cp = it2.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						codes2[n2] = codec.encode(codec.decode(cp) - (key2 ^ n2));
						n2++;
					}
					// This log sits inside the null check, so it is written only when a result
					// object was given.
					Logger.D(tag, new String(codes2, 0, n2));
				}

			} catch (IOException e) {
				// On failure the method prints the trace and logs an error; given a result object
				// it reports two entries. The socket and streams are left as they were.
				e.printStackTrace();
				Logger.E(tag,
						ApkIntegrityChecker.decodeOffset("",
								(short)(SeedSource.getSeedInt() ^ 0x74e6)));

				if (imethodresult != null) {
					String entryKey = ApkIntegrityChecker.decodeRotated("",
							(short)(RandomSource2.getSeedValue() ^ 0x46bc));
					short key1 = (short)(XorShiftRandom.getSeedInt() ^ 0x16d7);
					int[] codes1 = new int["".length()];
					CodePointIterator it1 = new CodePointIterator("");
					int n1 = 0;
					while (it1.hasNext()) {
						int cp = it1.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						codes1[n1] = codec.encode(key1 + n1 + codec.decode(cp));
						n1++;
					}
					resultMap.put(entryKey, new String(codes1, 0, n1));
					short key2 = (short)(XorShiftRandom.getSeedInt() ^ 0x3e45);
					int[] codes2 = new int["".length()];
					CodePointIterator it2 = new CodePointIterator("");
					int n2 = 0;
					while (it2.hasNext()) {
						int cp = it2.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						// Adds key2 twice plus the index: key 3 at index 2 shifts by 8.
						codes2[n2] = codec.encode(key2 + key2 + n2 + codec.decode(cp));
						n2++;
					}
					resultMap.put(new String(codes2, 0, n2),
							Mixer.decodeStringKey("",
									(short)(XorKeyD.getKey() ^ 0x1732)));
					imethodresult.set(resultMap);
				}
			}

		} else {
			// When not connected, this log is written even with a null result object, unlike the
			// success log above.
			short key1 = (short)(XorKeyD.getKey() ^ 0x13a6);
			short offset1 = (short)(XorKeyD.getKey() ^ 0x4b1f);
			int[] codes1 = new int["".length()];
			CodePointIterator it1 = new CodePointIterator("");
			int n1 = 0;
			while (it1.hasNext()) {
				int cp = it1.next();
				CharCodec codec = CharCodec.forCodePoint(cp);
				codes1[n1] = codec.encode(codec.decode(cp) - (key1 + n1) - offset1);
				n1++;
			}
			Logger.D(tag, new String(codes1, 0, n1));

			if (imethodresult != null) {
				resultMap.put(ScannerHelpers.decodeSubtract("",
								(short)(RandomSource2.getSeedValue() ^ 0x32a5)),
						ScannerHelpers.decodeAddDifference(
								"",
								(short)(PseudoRandom.getSeed() ^ 0xffffaaf4),
								(short)(PseudoRandom.getSeed() ^ 0xffff9b89)));
				String entryKey = ScanUtils.decodeKeyed("",
						(short)(XorKeyD.getKey() ^ 0x4578),
						(short)(XorKeyD.getKey() ^ 0x404f));
				short key2 = (short)(RandomSource2.getSeedValue() ^ 0x6139);
				int[] codes2 = new int["".length()];
				CodePointIterator it2 = new CodePointIterator("");
				int n2 = 0;
				while (it2.hasNext()) {
					int cp = it2.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					short[] table = KeyTable.KEYS;
					codes2[n2] = codec.encode((table[n2 % table.length] ^ key2 + key2 + n2) + codec.decode(cp));
					n2++;
				}
				resultMap.put(entryKey, new String(codes2, 0, n2));
				imethodresult.set(resultMap);
			}
		}
	}

	@Override
	public void connect(String s, boolean flag, IMethodResult imethodresult) {

		short key0 = (short)(XorKeyD.getKey() ^ 0x1926);
		short offset0 = (short)(XorKeyD.getKey() ^ 0x56fe);
		int[] codes0 = new int["".length()];
		CodePointIterator it0 = new CodePointIterator("");
		int n0 = 0;
		while (it0.hasNext()) {
			int cp = it0.next();
			CharCodec codec = CharCodec.forCodePoint(cp);
			// key0 + index + value - offset: with key 7 and offset 2, index 1 raises the value by
			// 6.
			codes0[n0] = codec.encode(key0 + n0 + codec.decode(cp) - offset0);
			n0++;
		}
		Logger.D(tag, new String(codes0, 0, n0));

		// pending takes the caller's flag. Both static progress flags are reset, so a
		// disconnecting state left by an earlier call doesn't carry into this attempt.
		pending = flag;
		disconnecting = false;
		connecting = false;

		// retain callback if given
		if (callback != null)
			callback.release();

		// keepAlive keeps the new result usable after this method returns.
		if (imethodresult != null) {
			callback = imethodresult;
			callback.keepAlive();
		}

		resultMap.clear();

		// When already connected, no new connection is made; s is only logged, and the result gets
		// two entries.
		if (socket != null && socket.isConnected()) {

			Logger.D(tag, ScanUtils.decodeKeyed("",
					(short)(XorShiftRandom.getSeedInt() ^ 0xdf1),
					(short)(XorShiftRandom.getSeedInt() ^ 0x22d))
					+ s );

			if (imethodresult != null) {
				short key1 = (short)(SeedSource.getSeedInt() ^ 0x5c00);
				int[] codes1 = new int["".length()];
				CodePointIterator it1 = new CodePointIterator("");
				int n1 = 0;
				while (it1.hasNext()) {
					int cp = it1.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					short[] table = KeyTable.KEYS;
					codes1[n1] = codec.encode((table[n1 % table.length] ^ key1 + key1 + n1) + codec.decode(cp));
					n1++;
				}
				String entryKey = new String(codes1, 0, n1);
				short key2 = (short)(SeedSource.getSeedInt() ^ 0xe56);
				short step2 = (short)(SeedSource.getSeedInt() ^ 0x100b);
				int[] codes2 = new int["".length()];
				CodePointIterator it2 = new CodePointIterator("");
				int n2 = 0;
				while (it2.hasNext()) {
					int cp = it2.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					// Subtracts (n2 * step2) ^ key2 from the value: index 2 with step 1 and key 4
					// lowers it by 6.
					codes2[n2] = codec.encode(codec.decode(cp) - (n2 * step2 ^ key2));
					n2++;
				}
				resultMap.put(entryKey, new String(codes2, 0, n2));
				String entryKey2 = ScanUtils.decodeOffset("",
						(short)(ScrambledRandom.getSeedInt() ^ 0x5766),
						(short)(ScrambledRandom.getSeedInt() ^ 0x6dde));
				short key3 = (short)(XorKeyD.getKey() ^ 0x592b);
				int[] codes3 = new int["".length()];
				CodePointIterator it3 = new CodePointIterator("");
				int n3 = 0;
				while (it3.hasNext()) {
					int cp = it3.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					// Subtracts three times key3 plus the index: key 2 at index 1 lowers the value
					// by 7.
					codes3[n3] = codec.encode(codec.decode(cp) - (key3 + key3 + key3 + n3));
					n3++;
				}
				resultMap.put(entryKey2, new String(codes3, 0, n3));
				imethodresult.set(resultMap);
			}
		} else {

			// get default adapter
			adapter = BluetoothAdapter.getDefaultAdapter();

			// The UUID string is built before the adapter checks. UUID.fromString throws
			// IllegalArgumentException on a malformed string, which would end connect before any
			// adapter branch.
			short key4 = (short)(SeedSource.getSeedInt() ^ 0xd49);
			short offset4 = (short)(SeedSource.getSeedInt() ^ 0x5af9);
			int[] codes4 = new int["".length()];
			CodePointIterator it4 = new CodePointIterator("");
			int n4 = 0;
			while (it4.hasNext()) {
				int cp = it4.next();
				CharCodec codec = CharCodec.forCodePoint(cp);
				// key4 + index + value + offset, all added: key 1 and offset 2 at index 3 raise
				// the value by 6.
				codes4[n4] = codec.encode(key4 + n4 + codec.decode(cp) + offset4);
				n4++;
			}
			UUID uuid = UUID.fromString(new String(codes4, 0, n4));

			//check to ensure the adapter was initialized correctly
			if (adapter == null) {

				// getDefaultAdapter gives null on a device without Bluetooth; connect then only
				// logs and reports, and no thread starts.
				Logger.D(
						tag,
						ApkIntegrityChecker.decodeMixed("",
								(short)(PcgRandom.getSalt() ^ 0x3ecb),
								(short)(PcgRandom.getSalt() ^ 0x1b89)));

				if (imethodresult != null) {

					short key5 = (short)(PcgRandom.getSalt() ^ 0x4910);
					int[] codes5 = new int["".length()];
					CodePointIterator it5 = new CodePointIterator("");
					int n5 = 0;
					while (it5.hasNext()) {
						int cp = it5.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						// (key5 ^ n5) is added: key 6 at index 3 adds 5.
						codes5[n5] = codec.encode((key5 ^ n5) + codec.decode(cp));
						n5++;
					}
					String entryKey = new String(codes5, 0, n5);
					short key6 = (short)(SeedSource.getSeedInt() ^ 0x2894);
					short step6 = (short)(SeedSource.getSeedInt() ^ 0x7a01);
					int[] codes6 = new int["".length()];
					CodePointIterator it6 = new CodePointIterator("");
					int n6 = 0;
					while (it6.hasNext()) {
						int cp = it6.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						codes6[n6] = codec.encode((n6 * step6 ^ key6) + codec.decode(cp));
						n6++;
					}
					resultMap.put(entryKey, new String(codes6, 0, n6));

					resultMap.put(
							ScannerHelpers.decodeXorIndex("",(short)(SeedSource.getSeedInt() ^ 0x4d3)),
							ApkIntegrityChecker.decodeOffset("",(short)(PcgRandom.getSalt() ^ 0x5923)));
					imethodresult.set(resultMap);
				}

			}
			// make sure the adapter is enabled
			else if (adapter != null && adapter.isEnabled() != true) {

				// The adapter exists but is off. connect logs and, given a result object, reports;
				// nothing here turns the adapter on.
				short key7 = (short)(XorKeyD.getKey() ^ 0x7e0);
				int[] codes7 = new int["".length()];
				CodePointIterator it7 = new CodePointIterator("");
				int n7 = 0;
				while (it7.hasNext()) {
					int cp = it7.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					short[] table = KeyTable.KEYS;
					// table[i] ^ (key7 + n7) is subtracted from the value; precedence puts the
					// addition before the XOR.
					codes7[n7] = codec.encode(codec.decode(cp) - (table[n7 % table.length] ^ key7 + n7));
					n7++;
				}
				Logger.D(tag, new String(codes7, 0, n7));
				if (imethodresult != null) {
					resultMap.put(
							CryptoUtil.decodeXorStringA("",
									(short)(SeedSource.getSeedInt() ^ 0x6c71)),
									Mixer.decodeStringSum("",
											(short)(SeedSource.getSeedInt() ^ 0x251b)));
					String entryKey = Mixer.decodeStringKey("",
							(short)(XorShiftRandom.getSeedInt() ^ 0x70ab));
					short key8 = (short)(XorKeyD.getKey() ^ 0x7933);
					short offset8 = (short)(XorKeyD.getKey() ^ 0x24c);
					int[] codes8 = new int["".length()];
					CodePointIterator it8 = new CodePointIterator("");
					int n8 = 0;
					while (it8.hasNext()) {
						int cp = it8.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						codes8[n8] = codec.encode(codec.decode(cp) - (key8 + n8) - offset8);
						n8++;
					}
					resultMap.put(entryKey, new String(codes8, 0, n8));

					imethodresult.set(resultMap);

				}

			} else {
				// otherwise, start bluetooth connection in background
				new Thread(new BluetoothConnectTask(this, s, uuid,
						imethodresult)).start();
			}
		}

	}

	@Override
	public void disconnect(IMethodResult imethodresult) {

		short key0 = (short)(XorShiftRandom.getSeedInt() ^ 0x5d7e);
		int[] codes0 = new int["".length()];
		CodePointIterator it0 = new CodePointIterator("");
		int n0 = 0;
		while (it0.hasNext()) {
			int cp = it0.next();
			CharCodec codec = CharCodec.forCodePoint(cp);
			// Subtracts key0 plus the index from each code point.
			codes0[n0] = codec.encode(codec.decode(cp) - (key0 + n0));
			n0++;
		}
		Logger.D(tag, new String(codes0, 0, n0));

		resultMap.clear();
		// Set before the connection check, so it stays true on the not-connected path and after a
		// clean close; only the catch below resets it.
		disconnecting = true;

		// ensure we are connected
		if (socket != null && socket.isConnected()) {

			// attempt to disconnect
			try {
				short key1 = (short)(XorShiftRandom.getSeedInt() ^ 0x29ad);
				short offset1 = (short)(XorShiftRandom.getSeedInt() ^ 0x36d1);
				int[] codes1 = new int["".length()];
				CodePointIterator it1 = new CodePointIterator("");
				int n1 = 0;
				while (it1.hasNext()) {
					int cp = it1.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					codes1[n1] = codec.encode(key1 + n1 + codec.decode(cp) - offset1);
					n1++;
				}
				Log.d(tag, new String(codes1, 0, n1));

				// getMethod looks for a public method with the built name and no parameters. A
				// NoSuchMethodException, or a null device, lands in the catch below.
				Class<?> class1 = device.getClass();
				short key2 = (short)(MersenneTwister.nextInt() ^ 0xfffff638);
				short step2 = (short)(MersenneTwister.nextInt() ^ 0xffffe9bb);
				int[] codes2 = new int["".length()];
				CodePointIterator it2 = new CodePointIterator("");
				int n2 = 0;
				while (it2.hasNext()) {
					int cp = it2.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					short[] table = KeyTable.KEYS;
					codes2[n2] = codec.encode(codec.decode(cp) - (table[n2 % table.length] ^ n2 * step2 + key2));
					n2++;
				}
				Method method = class1.getMethod(new String(codes2, 0, n2),
								(Class[]) null);

				// The reflective call runs on this link's device before any stream is closed.
				method.invoke(device, (Object[]) null);

				// Closing order is the three read-side objects, then the output stream, then the
				// socket. If one close throws, the later ones are skipped and device keeps its
				// value.
				reader.close();
				inputStreamReader.close();
				inputStream.close();
				outputStream.close();
				socket.close();

				// Cleared only after every close succeeded, so a failed disconnect keeps the
				// device reference.
				device = null;

				short key3 = (short)(RandomSource2.getSeedValue() ^ 0x458b);
				int[] codes3 = new int["".length()];
				CodePointIterator it3 = new CodePointIterator("");
				int n3 = 0;
				while (it3.hasNext()) {
					int cp = it3.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					short[] table = KeyTable.KEYS;
					codes3[n3] = codec.encode((table[n3 % table.length] ^ key3 + key3 + n3) + codec.decode(cp));
					n3++;
				}
				Logger.D(tag, new String(codes3, 0, n3));

				if (imethodresult != null) {
					short key4 = (short)(MersenneTwister.nextInt() ^ 0xfffffa03);
					short step4 = (short)(MersenneTwister.nextInt() ^ 0xffff9e80);
					int[] codes4 = new int["".length()];
					CodePointIterator it4 = new CodePointIterator("");
					int n4 = 0;
					while (it4.hasNext()) {
						int cp = it4.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						// Subtracts (n4 * step4) ^ key4: index 1 with step 2 and key 1 lowers the
						// value by 3.
						codes4[n4] = codec.encode(codec.decode(cp) - (n4 * step4 ^ key4));
						n4++;
					}
					resultMap.put(
							new String(codes4, 0, n4),
									ScanUtils.decodeOffset("",
											(short)(RandomSource2.getSeedValue() ^ 0x3b34),
											(short) (RandomSource2.getSeedValue() ^ 0x6087)));
					short key5 = (short)(ScrambledRandom.getSeedInt() ^ 0x5c98);
					int[] codes5 = new int["".length()];
					CodePointIterator it5 = new CodePointIterator("");
					int n5 = 0;
					while (it5.hasNext()) {
						int cp = it5.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						codes5[n5] = codec.encode(codec.decode(cp) - (key5 + key5 + key5 + n5));
						n5++;
					}
					resultMap
							.put(new String(codes5, 0, n5),
											CryptoUtil.decodeXorStringC("",
													(short)(XorShiftRandom.getSeedInt() ^ 0x1fa7),
													(short)(XorShiftRandom.getSeedInt() ^ 0x4a18)));
					imethodresult.set(resultMap);
				}

			} catch (Exception e) {
				// Any exception from the reflection or the closing lands here; disconnecting goes
				// back to false so the session no longer counts as disconnecting.
				e.printStackTrace();
				disconnecting = false;

				short key1 = (short)(RandomSource2.getSeedValue() ^ 0x546a);
				short step1 = (short)(RandomSource2.getSeedValue() ^ 0x7c91);
				int[] codes1 = new int["".length()];
				CodePointIterator it1 = new CodePointIterator("");
				int n1 = 0;
				while (it1.hasNext()) {
					int cp = it1.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					short[] table = KeyTable.KEYS;
					// table[i] ^ (2 * key1 + n1 * step1) is added; key 1 and step 2 at index 1 XOR
					// the entry with 4.
					codes1[n1] = codec.encode((table[n1 % table.length] ^ key1 + key1 + n1 * step1) + codec.decode(cp));
					n1++;
				}
				Logger.E(tag, new String(codes1, 0, n1));

				if (imethodresult != null) {
					short key2 = (short)(RandomSource2.getSeedValue() ^ 0x7ab7);
					int[] codes2 = new int["".length()];
					CodePointIterator it2 = new CodePointIterator("");
					int n2 = 0;
					while (it2.hasNext()) {
						int cp = it2.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						codes2[n2] = codec.encode((key2 ^ n2) + codec.decode(cp));
						n2++;
					}
					String entryKey = new String(codes2, 0, n2);
					short key3 = (short)(PcgRandom.getSalt() ^ 0x6807);
					short step3 = (short)(PcgRandom.getSalt() ^ 0x7f74);
					int[] codes3 = new int["".length()];
					CodePointIterator it3 = new CodePointIterator("");
					int n3 = 0;
					while (it3.hasNext()) {
						int cp = it3.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						codes3[n3] = codec.encode((n3 * step3 ^ key3) + codec.decode(cp));
						n3++;
					}
					resultMap.put(entryKey, new String(codes3, 0, n3));
					String entryKey2 = ScannerHelpers.decodeXorIndex("",(short)(PcgRandom.getSalt() ^ 0x1a6b));
					short key4 = (short)(ScrambledRandom.getSeedInt() ^ 0x7450);
					int[] codes4 = new int["".length()];
					CodePointIterator it4 = new CodePointIterator("");
					int n4 = 0;
					while (it4.hasNext()) {
						int cp = it4.next();
						CharCodec codec = CharCodec.forCodePoint(cp);
						// Adds key4 three times plus the index: key 2 at index 1 shifts by 7.
						codes4[n4] = codec.encode(key4 + key4 + key4 + n4 + codec.decode(cp));
						n4++;
					}
					resultMap.put(entryKey2, new String(codes4, 0, n4));

					if (imethodresult != null)
						imethodresult.set(resultMap);
				}

			}

		} else {

			// When not connected, the method logs and reports, and disconnecting stays true from
			// the assignment above.
			short key1 = (short)(ScrambledRandom.getSeedInt() ^ 0x6645);
			int[] codes1 = new int["".length()];
			CodePointIterator it1 = new CodePointIterator("");
			int n1 = 0;
			while (it1.hasNext()) {
				int cp = it1.next();
				CharCodec codec = CharCodec.forCodePoint(cp);
				short[] table = KeyTable.KEYS;
				codes1[n1] = codec.encode(codec.decode(cp) - (table[n1 % table.length] ^ key1 + n1));
				n1++;
			}
			Logger.D(tag, new String(codes1, 0, n1));

			if (imethodresult != null) {
				short key2 = (short)(XorShiftRandom.getSeedInt() ^ 0x73e0);
				int[] codes2 = new int["".length()];
				CodePointIterator it2 = new CodePointIterator("");
				int n2 = 0;
				while (it2.hasNext()) {
					int cp = it2.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					codes2[n2] = codec.encode(key2 + n2 + codec.decode(cp));
					n2++;
				}
				String entryKey = new String(codes2, 0, n2);
				short key3 = (short)(XorKeyD.getKey() ^ 0x229a);
				int[] codes3 = new int["".length()];
				CodePointIterator it3 = new CodePointIterator("");
				int n3 = 0;
				while (it3.hasNext()) {
					int cp = it3.next();
					CharCodec codec = CharCodec.forCodePoint(cp);
					// Adds key3 twice plus the index: key 5 at index 0 shifts by 10.
					codes3[n3] = codec.encode(key3 + key3 + n3 + codec.decode(cp));
					n3++;
				}
				resultMap.put(entryKey, new String(codes3, 0, n3));
				resultMap.put(
						Mixer.decodeStringKey("",
								(short)(XorShiftRandom.getSeedInt() ^ 0x3fd6)),
								ScanUtils.decodeShifted(
										"",
										(short)(XorShiftRandom.getSeedInt() ^ 0x1929),
										(short)(XorShiftRandom.getSeedInt() ^ 0x6da2)));
				imethodresult.set(resultMap);
			}
		}

	}

}
