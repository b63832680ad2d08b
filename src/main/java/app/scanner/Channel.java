package app.scanner;

/**
 * SKELETON
 */
public class Channel {
}
