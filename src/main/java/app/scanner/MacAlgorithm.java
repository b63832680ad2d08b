package app.scanner;

/**
 * SKELETON
 */
public interface MacAlgorithm {
}
