package app.scanner;

/**
 * SKELETON
 */
public class ServiceHolder {
}
