/*
 * Opens a scanner connection for a given device.
 */
package app.scanner;

public final class SessionFactory {

    public Connection createConnection(ScannerDevice device)
            throws ScanException {
        // A null device is rejected before any connection is built.
        if (device == null)
            throw new NullPointerException(Mixer.decodeStringTable(
                    "",
                    (short) (ScrambledRandom.getSeedInt() ^ 0x29d5)));

        return new ScannerConnection(device);
    }

}
