package app.scanner;

/**
 * SKELETON
 */
public abstract class OneDimReader {
}
