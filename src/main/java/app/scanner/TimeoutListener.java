package app.scanner;

/**
 * SKELETON
 */
public class TimeoutListener {
}
