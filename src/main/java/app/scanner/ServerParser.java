package app.scanner;

/**
 * SKELETON
 */
public class ServerParser {
}
