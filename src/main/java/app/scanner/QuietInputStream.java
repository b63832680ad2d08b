package app.scanner;

import java.io.InputStream;

public class QuietInputStream extends ObservableInputStream {
	public QuietInputStream(InputStream source) {
		super(source);
	}

	// Closing swaps in an empty stream instead of closing the wrapped one.
	@Override
	public void close() {
		this.in = new EmptyInputStream();
	}
}
