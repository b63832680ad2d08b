package app.scanner;

/**
 * SKELETON
 */
public class ToleranceShape {
}
