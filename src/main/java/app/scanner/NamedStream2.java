package app.scanner;

/**
 * SKELETON
 */
public class NamedStream2 {
}
