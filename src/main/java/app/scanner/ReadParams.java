package app.scanner;

/**
 * SKELETON
 */
public class ReadParams {
}
