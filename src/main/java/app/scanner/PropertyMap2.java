package app.scanner;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Adapts an ScanRecord2 store to the Map interface.
 */
public class PropertyMap2 extends AbstractMap<String, String> {

	public final ScanRecord2 store;

	private class EntrySet extends AbstractSet<Entry<String, String>> {

		@Override
		public Iterator<Entry<String, String>> iterator() {
			return store.keysIterator();
		}
		
		@Override
		public int size() {
			return store.keyCount();
		}
	}

	public PropertyMap2(ScanRecord2 store0) {
		store = store0;
	}

	@Override
	public Set<Entry<String, String>> entrySet() {
		return new app.scanner.EntrySet(this);
	}

	/**
	 * Stores the value under the normalized key and returns the previous
	 * value, or null if there was none.
	 */
	@Override
	public String put(String key, String value) {
		String k = ScanRecord2.withTagPrefix(key);
		String p = store.hasKey(k) ? store.get(k) : null;
		store.put(k, value);
		return p;
	}
}
