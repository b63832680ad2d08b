package app.scanner;

/**
 * SKELETON
 */
public class AccessConfig {
}
