package app.scanner;

/**
 * SKELETON
 */
public interface Callback {
}
