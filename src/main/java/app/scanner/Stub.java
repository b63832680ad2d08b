package app.scanner;

/**
 * The connection options of an RFID reader connection, handed through to the reader.
 */
public class Stub {
    public Object secureOptions;

    public Object YAG() {
        return secureOptions;
    }
}
