package app.scanner;

/**
 * SKELETON
 */
public class ShortVector {
}
