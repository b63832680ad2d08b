package app.scanner;

/**
 * The column layout of a reader's result lines (ScanResult4.parse): the column of each field, -1 where the
 * line has none.
 */
public class ServerFeatures extends BaseTypeHandler {
    public int cipherIndex = -1;
    public int protocolIndex = -1;
    public int extensionIndex = -1;
    public int sessionIndex = -1;
    public int renegotiationIndex = -1;
    public int alpnIndex = -1;
    public int sniIndex = -1;
    public int ocspIndex = -1;
    public int ticketIndex = -1;
    public int npnIndex = -1;
    public int compressionIndex = -1;

    @Override
    public Category3 getPayload() {
        return Category3.RESULT;
    }
}
