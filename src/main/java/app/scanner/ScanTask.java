package app.scanner;

/**
 * SKELETON
 */
public class ScanTask {
}
