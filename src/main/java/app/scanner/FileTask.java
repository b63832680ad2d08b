package app.scanner;

/**
 * SKELETON
 */
public class FileTask {
}
