package app.scanner;

/**
 * SKELETON
 */
public class FrameSource {
}
