/*
 * Keeps the latest integer taken from response bindings and pushes it to observers when data is
 * ready. onResponse stores the value for request 0 when the binding holds an IntValue, and clears
 * it when the binding holds anything else. onDataReady sends the current value, possibly null, to
 * the observers. The full constructor adds the optional observer before loadText and initialize
 * run.
 */
package app.scanner;

import java.io.IOException;
import java.util.Observer;

public class ValueWatcher extends PayloadWrapper {
	public static final String TAG;

	public Integer value;

	public ValueWatcher(Source2 source) {
		super(source);
	}

	public ValueWatcher(Source2 source, String text) throws ConfigException5, IOException {
		this(source, text, null);
	}

	public ValueWatcher(Source2 source, String text, Observer observer) throws ConfigException5, IOException {
		super(source);

		if (observer != null) {
			addObserver(observer);
		}

		loadText(text);
		initialize();
	}

	public Integer getValue() {
		return value;
	}

	@Override
	public void onResponse(int requestId, Binding binding) {
		Object o = binding.getValue();

		if (o instanceof IntValue) {
			final IntValue v = (IntValue) binding.getValue();

			// IntValue responses for any request id other than 0 leave value unchanged, while a
			// non-IntValue binding clears it whatever the id.
			if (requestId == 0) {
				value = new Integer(v.getValue());
			}
		} else {
			value = null;
		}
	}

	@Override
	public void onDataReady() {
		notifyObservers(value);
	}

	static {
		// TAG is built once, at class load, from fixed key values.
		int key = KeyOffset.get() ^ (0x67f16469 ^ 0xc65a4f42);
		TAG = StringUnscrambler.decode("", (short) (KeySalt.get() ^ key));
	}

}
