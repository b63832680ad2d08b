package app.scanner;

/**
 * The twelve zero bytes that stand in the authentication parameters while the message digest is computed.
 */
public class MacConstants {
    public static final byte[] PADDING = new byte[12];
}
