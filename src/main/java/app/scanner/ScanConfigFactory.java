package app.scanner;

/**
 * Makes the printer status (ScanConfigBase) of a ChannelHolder, read from the holder's current setup.
 */
public class ScanConfigFactory {
    public ScanConfigBase create(ChannelHolder host) throws DecodeException {
        // the status takes nothing from a transport: it is read from the holder (applyFrom)
        return new ScanConfigBase(null) {
        }.applyFrom(host);
    }
}
