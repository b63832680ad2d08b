package app.scanner;

/**
 * SKELETON
 */
public class SessionRecord {
}
