package app.scanner;

/**
 * SKELETON
 */
public class SafeOutputStream {
}
