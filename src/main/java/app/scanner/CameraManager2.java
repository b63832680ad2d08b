package app.scanner;

/**
 * SKELETON
 */
public class CameraManager2 {
}
