package app.scanner;

/**
 * SKELETON
 */
public class ScannerParams {
}
