/*
 * Resolves a string to a FileInfo by trying each parser in order. The first parser that returns a
 * non-null entry is remembered and used alone for every later lookup.
 */
package app.scanner;

public class ChainedLookup extends LookupBase {

	public ResponseParser3 selected = null;

	public final ResponseParser3[] sources;

	public ChainedLookup(ResponseParser3[] sources) {
		this.sources = sources;
	}

	@Override
	public FileInfo lookup(String s) {
		// Once a parser is selected, the other sources are never consulted again, and a failed
		// parse simply yields null.
		if (selected == null) {
			for (int i = 0; i < sources.length; i++) {
				ResponseParser3 source = sources[i];
				FileInfo item = source.parseEntry(s);
				if (item != null) {
					selected = source;
					return item;
				}
			}
		} else {
			FileInfo item = selected.parseEntry(s);
			if (item != null) {
				return item;
			}
		}
		return null;
	}
}
