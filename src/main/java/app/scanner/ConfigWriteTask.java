/*
 * Applies a named configuration to the scanner session on the calling thread. It first checks that
 * the session has a reader, that its connection is up, and that the reader's processor can be
 * fetched and is ready. The first check that fails reports a message through the listener's
 * onError and ends run. Otherwise the string-keyed parameters are passed with the configuration
 * name to invokeWithMap.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.Map;

public class ConfigWriteTask implements Runnable {

	// scanner reference
	public final Session4 scanner;
	public String configName = null;
	public Map<String, String> params = null;
	public ResultListener listener = null;

	public ConfigWriteTask(Session4 scanner, String sConfigName, Map params, ResultListener listener) {

		this.scanner = scanner;
		this.configName = sConfigName;
		this.params = params;
		this.listener = listener;
	}

	@Override
	public void run() {

		if (Session4.getReader(scanner) == null) {
			// Each early exit builds its message text from keys mixed with a session seed, reports
			// it once, and returns before any configuration is sent.
			ResultListener target = this.listener;
			// decode the message text
			short key = (short) (RandomSource2.getSeedValue() ^ 0x6cfc);
			int[] chars = new int["".length()];
			CodePointIterator reader = new CodePointIterator("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.get(codePoint);
				chars[i] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + i));
				i++;
			}
			target.onError(new String(chars, 0, i));
			return;
		}

		// check if scanner is connected
		if (!Session4.getConnection(scanner).isConnected()) {
			this.listener.onError(ScanUtils.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0xffffcd35), (short) (PseudoRandom.getSeed() ^ 0xffffb152)));
			return;
		}

		ProcessorBase p;
		try {
			p = Session4.getReader(scanner).getReader();

		} catch (ReaderException | ScannerException e) {
			e.printStackTrace();
			this.listener.onError(ScannerHelpers.decodeAddDifference("", (short) ( RandomSource2.getSeedValue() ^ 0x2f46), (short) ( RandomSource2.getSeedValue() ^ 0x7583)));
			return;
		}

		if (!p.ready) {
			ResultListener target = this.listener;
			// decode the message text
			short key1 = (short) (RandomSource2.getSeedValue() ^ 0x754b);
			short key2 = (short) (RandomSource2.getSeedValue() ^ 0xc75);
			int[] chars = new int["".length()];
			CodePointIterator reader = new CodePointIterator("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.get(codePoint);
				int value = mapper.toValue(codePoint);
				short[] table = XorTable.KEYS;
				chars[i] = mapper.fromValue(value - (table[i % table.length] ^ (i * key2 + key1)));
				i++;
			}
			target.onError(new String(chars, 0, i));
			return;
		}

		try {

			// Keys must be decimal integer strings, so {"12": "1"} becomes {12: "1"}; values must
			// be non-null because Hashtable rejects null.
			Hashtable<Integer, String> hParams = new Hashtable<Integer, String>();
			for (String key : this.params.keySet()) {
				String value = this.params.get(key);
				hParams.put(new Integer(Integer.parseInt(key)), value);
			}

			Session4.getReader(scanner).invokeWithMap(this.configName, hParams);
			// onStart is called only after invokeWithMap returns; a ReaderException from it goes
			// to onError instead.
			this.listener.onStart();

		} catch (ReaderException e) {
			e.printStackTrace();
			this.listener.onError(ScannerHelpers.decodeSubtract("", (short) ( RandomSource2.getSeedValue() ^ 0x152d)));
		}
	}

}
