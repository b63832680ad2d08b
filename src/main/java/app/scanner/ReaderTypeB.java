package app.scanner;

/**
 * SKELETON
 */
public class ReaderTypeB {
}
