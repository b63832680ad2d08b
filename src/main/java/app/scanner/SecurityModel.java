package app.scanner;

import java.io.IOException;
import java.io.InputStream;

/**
 * A message security model: reads a received message, its maximum size, and checks and decrypts its PDU.
 */
public interface SecurityModel {
    /** The usmStats counters a report PDU carries. */
    String[] OIDS = {
        "1.3.6.1.6.3.15.1.1.1.0",
        "1.3.6.1.6.3.15.1.1.2.0",
        "1.3.6.1.6.3.15.1.1.3.0",
        "1.3.6.1.6.3.15.1.1.4.0",
        "1.3.6.1.6.3.15.1.1.5.0",
        "1.3.6.1.6.3.15.1.1.6.0"
    };

    /** The names of those counters, in the same order. */
    String[] LABELS = {
        "usmStatsUnsupportedSecLevels",
        "usmStatsNotInTimeWindows",
        "usmStatsUnknownUserNames",
        "usmStatsUnknownEngineIDs",
        "usmStatsWrongDigests",
        "usmStatsDecryptionErrors"
    };

    /** The authentication (0, 1) and privacy (2, 3) protocols by number. */
    String[] NAMES = {"MD5", "SHA1", "DES", "AES"};

    int getMaxSize(ContainerBox message) throws ScanError;

    ContainerBox parseMessage(InputStream in) throws IOException, ScanError;

    BindingNode processIncoming(SecurityContext context, ContainerBox message, byte[] raw, boolean probe)
            throws IOException, ScanError;
}
