package app.scanner;

/**
 * SKELETON
 */
public class SegmentData {
}
