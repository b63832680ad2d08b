package app.scanner;

/**
 * SKELETON
 */
public interface ErrorInfo {
}
