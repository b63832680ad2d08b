package app.scanner;

/**
 * SKELETON
 */
public class TagStorage {
}
