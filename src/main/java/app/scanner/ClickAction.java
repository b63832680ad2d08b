package app.scanner;

/**
 * SKELETON
 */
public class ClickAction {
}
