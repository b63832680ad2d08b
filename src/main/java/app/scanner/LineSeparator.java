package app.scanner;

/**
 * The line separator of this system, and whether it is CR LF.
 */
public final class LineSeparator {
    public static final byte[] SEPARATOR = System.getProperty("line.separator", "\n").getBytes();
    public static final boolean IS_CRLF = SEPARATOR.length == 2 && SEPARATOR[0] == '\r' && SEPARATOR[1] == '\n';
}
