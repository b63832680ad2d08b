/*
 * Document reader that reports one parsed value to observers. The three-argument constructor
 * registers the observer if one is given, then loads the source with the divisor and parses it.
 * During parsing, onValue keeps the value reported with index 0, and onComplete passes it to
 * notifyObservers.
 */
package app.scanner;

import java.io.IOException;
import java.util.Observer;

public class ObservableDocument extends ReaderWrapper {
	public static final String tag;
	public DataValue object;

	static {
		int mask = ShiftSource.getSeedInt() ^ 0x8bca0363;
		short base = (short) (ShiftSource.getSeedInt() ^ (0x695e101 ^ 0xf96a66b1));
		short offset = (short) (ShiftSource.getSeedInt() ^ mask);
		int[] codePoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int c = cursor.nextChar();
			CharKind charKind = CharKind.kindOf(c);
			codePoints[count] = charKind.encode(base + count + charKind.decode(c) + offset);
			count++;
		}
		tag = new String(codePoints, 0, count);
	}

	/**
	 * This constructor neither loads nor parses.
	 */
	public ObservableDocument(Source2 source) {
		super(source);
	}

	public ObservableDocument(Source2 source, String divisor) throws ConfigException5, IOException {
		this(source, divisor, null);
	}

	public ObservableDocument(Source2 source, String divisor, Observer observer) throws ConfigException5, IOException {
		super(source);
		// The observer is added before load and parse run, so it is already registered while
		// parsing takes place.
		if (observer != null)
			addObserver(observer);

		load(divisor);
		parse();
	}

	@Override
	public void onValue(final int in, final DataValue position) {
		// A later value with index 0 replaces an earlier one. If none arrives, observers are
		// notified with null.
		if (in == 0)
			this.object = position;
	}

	@Override
	public void onComplete() {
		notifyObservers(this.object);
	}
}
