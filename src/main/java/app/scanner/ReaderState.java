package app.scanner;

/**
 * The state of a serial port reader thread.
 */
public enum ReaderState {
    IDLE, RUNNING, STOPPED
}
