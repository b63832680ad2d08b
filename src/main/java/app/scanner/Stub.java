package app.scanner;

/**
 * SKELETON
 */
public class Stub {
}
