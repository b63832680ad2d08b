package app.scanner;

/**
 * SKELETON
 */
public class StreamFrame {
}
