package app.scanner;

/**
 * SKELETON
 */
public class Response {
}
