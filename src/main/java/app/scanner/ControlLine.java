package app.scanner;

/**
 * The modem control and status lines of a serial port.
 */
public enum ControlLine {
    RTS, CTS, DTR, DSR, CD, RI
}
