package app.scanner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a version 3 discovery answer: after the 4-byte header (version in its last byte), the printer's IPv4
 * address (4 bytes) and port (2 bytes, high byte first), then its properties as NUL-separated name=value texts.
 */
public class HeaderReader {

    public static final int ADDRESS = 4;
    public static final int PORT = 8;
    public static final int PROPERTIES = 10;

    public final byte[] data;

    public HeaderReader(byte[] data) {
        this.data = data;
    }

    public SessionRecord parse() throws ScannerException {
        if (data.length < PROPERTIES) {
            throw new ScannerException(String.valueOf(data.length));
        }
        String address = (data[ADDRESS] & 0xff) + "." + (data[ADDRESS + 1] & 0xff) + "."
                + (data[ADDRESS + 2] & 0xff) + "." + (data[ADDRESS + 3] & 0xff);
        int port = (data[PORT] & 0xff) << 8 | data[PORT + 1] & 0xff;
        Map<String, String> properties = new LinkedHashMap<String, String>();
        for (String entry : new String(data, PROPERTIES, data.length - PROPERTIES).split("\u0000")) {
            int eq = entry.indexOf('=');
            if (eq > 0) {
                properties.put(entry.substring(0, eq), entry.substring(eq + 1));
            }
        }
        return new SessionRecord(address, port, properties);
    }
}
