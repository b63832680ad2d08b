package app.scanner;

/**
 * SKELETON
 */
public class NavigationHandler {
}
