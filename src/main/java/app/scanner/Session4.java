package app.scanner;

/**
 * SKELETON
 */
public class Session4 {
}
