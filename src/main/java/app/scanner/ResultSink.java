package app.scanner;

/**
 * Receives what a sender or loader produces (instrumentation, key events, plug-ins).
 */
public interface ResultSink {
}
