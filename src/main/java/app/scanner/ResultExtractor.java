package app.scanner;

/**
 * SKELETON
 */
public class ResultExtractor {
}
