package app.scanner;

import java.io.Closeable;

public interface ValueCursor extends Closeable {
	void setPosition(int i);
	int getPosition();
	String getValue();
	void reset();
}
