/*
 * Keeps a map of byte arrays keyed by string beside a fixed BluetoothSession; clear drops the map
 * by nulling it.
 */
package app.scanner;

import java.util.HashMap;

public class ResultCache {

	public HashMap<String, byte[]> target;
	public final BluetoothSession source;

	public ResultCache(BluetoothSession source) {
		this.source = source;
	}
	
	public void clear() {
		target = null;
	}
}
