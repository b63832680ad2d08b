package app.scanner;

/**
 * The configuration part of an RFID reader's ServiceBundle, made like its siblings from the reader's RfidReaderOps.
 */
public class ConfigService {
    public final RfidReaderOps readerOps;

    public ConfigService(RfidReaderOps readerOps) {
        this.readerOps = readerOps;
    }
}
