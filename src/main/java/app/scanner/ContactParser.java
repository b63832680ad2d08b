package app.scanner;

/**
 * SKELETON
 */
public class ContactParser {
}
