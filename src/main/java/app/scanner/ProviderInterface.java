package app.scanner;

/**
 * SKELETON
 */
public interface ProviderInterface {
}
