package app.scanner;

/**
 * SKELETON
 */
public class Context2 {
}
