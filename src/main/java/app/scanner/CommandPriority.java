package app.scanner;

/**
 * How a reader command is to be sent (BarcodeReader3.format marks an urgent one).
 */
public enum CommandPriority {
    URGENT
}
