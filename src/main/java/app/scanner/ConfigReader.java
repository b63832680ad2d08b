package app.scanner;

/**
 * Reads a version 4 discovery answer, which keeps the version 3 layout (HeaderReader) for the address, the
 * port and the properties.
 */
public class ConfigReader extends HeaderReader {

    public ConfigReader(byte[] data) {
        super(data);
    }
}
