/*
 * Unchecked exception type that adds only a public long constant named SERIAL_ID.
 */
package app.scanner;

public class ScanException7 extends RuntimeException {
    public static final long SERIAL_ID = -785314021592982715L;
}
