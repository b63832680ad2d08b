package app.scanner;

/**
 * SKELETON
 */
public interface BinaryDataListener {
}
