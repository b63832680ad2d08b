package app.scanner;

/**
 * The parameters of one RFID operation: which kind of start, access, kill or setting it carries.
 */
public class ServiceHolder {
    public OperationStart operationStart;
    public BarcodeInfo barcodeInfo;
    public KillParams killParams;
    public IntRange intRange;
}
