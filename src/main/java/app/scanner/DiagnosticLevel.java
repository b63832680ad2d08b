package app.scanner;

/**
 * The diagnostics level that the RFID reader sets (RfidReader4.broadcastEvent).
 */
public enum DiagnosticLevel {
    DETAILED
}
