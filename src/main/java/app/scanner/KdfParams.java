package app.scanner;

/**
 * SKELETON
 */
public class KdfParams {
}
