package app.scanner;

/**
 * SKELETON
 */
public class FeedItem {
}
