package app.scanner;

/**
 * SKELETON
 */
public class ParseOwner {
}
