package app.scanner;

/**
 * SKELETON
 */
public class FileCleaner {
}
