/*
 * Runnable that queries a session's reader for a list of named settings and reports the outcome to
 * a ResultListener. run first requires that the session has a reader and a connected connection,
 * and otherwise calls onComplete with a message and returns. On success it passes onData a
 * Hashtable holding one decoded key/value pair plus the returned names as a LinkedList. A
 * ReaderException or ConfigException7 prints its trace and calls onComplete with an error text.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ListLoader implements Runnable {

	public ResultListener listener = null;

	public List<String> names;
	public final Session4 connection;

	/**
	 * The raw List must hold only Strings; any other element makes the cast in run throw
	 * ClassCastException.
	 */
	public ListLoader(Session4 connection, List names, ResultListener res) {
		this.connection = connection;
		// The listener is cleared and then set to res, so the final value is res; a null res fails
		// in run at the first callback.
		this.listener = null;
		this.names = names;
		this.listener = res;
	}

	@Override
	public void run() {
		// Missing reader: reported through onComplete and no query is made.
		if (Session4.getReader(connection) == null) {
			short x = (short) (PseudoRandom.getSeed() ^ 0xffffea73);
			short y = (short) (PseudoRandom.getSeed() ^ 0xfffff9fb);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int k = 0;
			while (cursor.hasNext()) {
				int ch = cursor.nextChar();
				CharKind kind = CharKind.kindOf(ch);
				codes[k] = kind.encode(x + k + kind.decode(ch) - y);
				k++;
			}
			listener.onComplete(new String(codes, 0, k));
			return;
		}

		// A reader exists but the connection is down: also reported without querying.
		if (!Session4.getConnection(connection).isConnected()) {
			short x = (short) (XorShiftRandom.getSeedInt() ^ 0x40a7);
			short y = (short) (XorShiftRandom.getSeedInt() ^ 0x46b7);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int k = 0;
			while (cursor.hasNext()) {
				int ch = cursor.nextChar();
				CharKind kind = CharKind.kindOf(ch);
				int decoded = kind.decode(ch);
				short[] table = XorTable.keys;
				// The per-character offset cycles through XorTable.keys by position and mixes in
				// the position times y plus x.
				codes[k] = kind.encode(decoded - (table[k % table.length] ^ k * y + x));
				k++;
			}
			listener.onComplete(new String(codes, 0, k));
			return;
		}

		try {
			// Copies the names into an array, the form readNamedSettings takes; names must not
			// change during this loop.
			String[] queryList = new String[names.size()];
			int count = 0;
			for (Iterator iter = names.iterator(); iter.hasNext(); ) {
				queryList[count++] = (String) iter.next();
			}
			// Can throw ReaderException or ConfigException7, both handled below.
			String[] dbNames = Session4.getReader(connection).readNamedSettings(queryList);
			Hashtable<String, Object> responseHash = new Hashtable<String, Object>();

			// decode the key and value of the first response entry
			short keySeed = (short) (RandomSource2.getSeedValue() ^ 0x51d7);
			int[] keyCodes = new int["".length()];
			CharCursor keyCursor = new CharCursor("");
			int keyLength = 0;
			while (keyCursor.hasNext()) {
				int ch = keyCursor.nextChar();
				CharKind kind = CharKind.kindOf(ch);
				int decoded = kind.decode(ch);
				short[] table = XorTable.keys;
				keyCodes[keyLength] = kind.encode((table[keyLength % table.length] ^ keySeed + keySeed + keyLength) + decoded);
				keyLength++;
			}
			String key = new String(keyCodes, 0, keyLength);

			short valueSeed = (short) (PseudoRandom.getSeed() ^ 0xffffbf7b);
			short valueStep = (short) (PseudoRandom.getSeed() ^ 0xffffdd90);
			int[] valueCodes = new int["".length()];
			CharCursor valueCursor = new CharCursor("");
			int valueLength = 0;
			while (valueCursor.hasNext()) {
				int ch = valueCursor.nextChar();
				CharKind kind = CharKind.kindOf(ch);
				valueCodes[valueLength] = kind.encode(kind.decode(ch) - (valueLength * valueStep ^ valueSeed));
				valueLength++;
			}
			String value = new String(valueCodes, 0, valueLength);

			// Hashtable rejects null keys and values, so a null here throws NullPointerException,
			// which is not caught.
			responseHash.put(key, value);
			LinkedList<String> list = new LinkedList<String>();
			// Keeps the reader's order; a null dbNames array throws NullPointerException here.
			for (int i = 0; i < dbNames.length; i++) {
				list.add(dbNames[i]);
			}
			responseHash.put(
					ScanUtils.decodeXorStringE("", (short) (SeedSource.getSeedInt() ^ 0x62e6),
							(short) (SeedSource.getSeedInt() ^ 0x1432)),
					list);
			// onData and the onComplete calls are alternatives; a single run produces exactly one
			// of them.
			listener.onData(responseHash);
		} catch (ReaderException e) {
			e.printStackTrace();
			listener.onComplete(ApkIntegrityChecker.decodeCipher("", (short) (RandomSource2.getSeedValue() ^ 0xee4)));
		} catch (ConfigException7 e) {
			e.printStackTrace();
			listener.onComplete(
					XorDecoder.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 0x4826),
							(short) (SeedSource.getSeedInt() ^ 0x6e67)));
		}
	}
}
