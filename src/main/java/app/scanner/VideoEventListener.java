package app.scanner;

/**
 * SKELETON
 */
public interface VideoEventListener {
}
