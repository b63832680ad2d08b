package app.scanner;

/**
 * SKELETON
 */
public class ScanSession {
}
