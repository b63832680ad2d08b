package app.scanner;

/**
 * SKELETON
 */
public class ResultSink {
}
