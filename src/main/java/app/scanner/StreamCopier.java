/*
 * Copies an input stream to a connection or an output stream through a WriterAdapter, in 16 KB
 * chunks, until end of stream.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopier {
	public static void copyStream (WriterAdapter os, InputStream is) throws IOException {
		byte barray[] = new byte[16384];
		int count;
		while ((count = is.read(barray)) != -1) {
			os.write(barray, 0, count);
		}
		// Only the input is closed, and only on success; a read or write exception leaves it open.
		is.close();
	}

	public static void copyToConnection (Transport3 sp, InputStream stream) throws IOException {
		copyStream(new WriterAdapter(sp), stream);
	}

	public static void copyToStream (OutputStream stream, InputStream source) throws IOException {
		copyStream(new WriterAdapter(stream), source);
	}
}
