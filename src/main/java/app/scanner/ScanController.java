package app.scanner;

/**
 * SKELETON
 */
public class ScanController {
}
