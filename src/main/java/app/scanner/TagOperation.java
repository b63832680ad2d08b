package app.scanner;

/**
 * SKELETON
 */
public class TagOperation {
}
