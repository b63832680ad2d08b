package app.scanner;

/**
 * SKELETON
 */
public class NetClient {
}
