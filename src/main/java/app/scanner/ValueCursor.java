/*
 * Declares a closeable cursor over int character codes with append, read, getValue and reset; the
 * behaviour of each is left to implementations.
 */
package app.scanner;

import java.io.Closeable;

public interface ValueCursor extends Closeable {
	void append(int c);
	int read();
	String getValue();
	void reset();
}
