package app.scanner;

/**
 * SKELETON
 */
public enum MultipartMode {
}
