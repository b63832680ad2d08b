package app.scanner;

/**
 * SKELETON
 */
public class PatternCenter {
}
