/*
 * Writes a byte range to whichever target it wraps, a Transport3 or an OutputStream. A
 * ReaderException from the transport comes back as an IOException carrying its localized message.
 * Any other target, including null, makes write throw a RuntimeException with a derived message.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public class WriterAdapter {
    public Object target;

    public WriterAdapter(Object target) {
        this.target = target;
    }

    public void write(byte[] buffer, int offset, int length)  throws IOException {
        if (target instanceof Transport3) {
        	try {
        		((Transport3)target).write(buffer, offset, length);
        	}
        	catch (ReaderException e) {
        		throw new IOException(e.getLocalizedMessage());
        	}
        }
        else if (target instanceof OutputStream) {
        	((OutputStream)target).write(buffer, offset, length);
        }
        else
        {
        	throw new RuntimeException(ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x282), (short) (SeedSource.getSeedInt() ^ 0x306)));
        }
    }
}
