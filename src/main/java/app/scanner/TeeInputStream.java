package app.scanner;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

/**
 * The uncompressed data of one zip entry; closing it closes the archive too.
 */
public class TeeInputStream extends FilterInputStream {
    public final ZipFile archive;

    public TeeInputStream(ZipFile archive, InputStream data) {
        super(data);
        this.archive = archive;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            archive.close();
        }
    }
}
