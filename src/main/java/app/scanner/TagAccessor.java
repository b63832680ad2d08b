package app.scanner;

/**
 * SKELETON
 */
public class TagAccessor {
}
