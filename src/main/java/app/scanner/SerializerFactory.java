/*
 * Creates ScanEventSource writers over a character writer or a byte stream, with an optional
 * explicit charset, and exposes the factory's configuration map.
 */
package app.scanner;

import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Map;

public interface SerializerFactory {
    ScanEventSource createWriter(Writer writer);

    ScanEventSource createWriter(OutputStream outputStream);

    ScanEventSource createWriter(OutputStream outputStream, Charset charset);

    Map<String, ?> getConfig();
}
