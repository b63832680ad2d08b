package app.scanner;

/**
 * SKELETON
 */
public class ConnectionState3 {
}
