package app.scanner;

/**
 * SKELETON
 */
public class ZoomableGridView {
}
