package app.scanner;

/**
 * SKELETON
 */
public interface ChunkFilter {
}
