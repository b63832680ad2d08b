package app.scanner;

/**
 * SKELETON
 */
public class RequestResult {
}
