package app.scanner;

/**
 * SKELETON
 */
public class ItemInfo {
}
