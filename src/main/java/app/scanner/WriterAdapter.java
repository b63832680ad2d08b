package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public class WriterAdapter {
    public Object t;

    public WriterAdapter(Object obj) {
        t = obj;
    }

    public void write2(byte[] param, int offset_, int len_tosend)  throws IOException {
        if (t instanceof Transport3) {
        	try {
        		((Transport3)t).write(param, offset_, len_tosend);
        	}
        	catch (ReaderException e) {
        		throw new IOException(e.getLocalizedMessage());
        	}
        }
        else if (t instanceof OutputStream) {
        	((OutputStream)t).write(param, offset_, len_tosend);
        }
        else
        {
        	throw new RuntimeException(ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x282), (short) (SeedSource.getSeedInt() ^ 0x306)));
        }
    }
}
