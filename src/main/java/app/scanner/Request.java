package app.scanner;

/**
 * SKELETON
 */
public class Request {
}
