package app.scanner;

/**
 * SKELETON
 */
public class Item {
}
