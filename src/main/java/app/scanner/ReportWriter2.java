package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a picture as a file that a printer stores under the given name (scaled to the size given first).
 * ResponseWriter and ImageWriter are its two kinds.
 */
public interface ReportWriter2 {

    void writeRecords(String name, ByteSource image, int width, int height, OutputStream out)
            throws ConfigException7, IOException;
}
