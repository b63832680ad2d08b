package app.scanner;

/**
 * Whether a scan event that ScanResultMapper sends as key input starts or stops a scan.
 */
public enum ScanEventType {
    START,
    STOP
}
