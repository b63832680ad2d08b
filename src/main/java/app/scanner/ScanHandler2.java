package app.scanner;

/**
 * SKELETON
 */
public class ScanHandler2 {
}
