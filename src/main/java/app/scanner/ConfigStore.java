package app.scanner;

/**
 * SKELETON
 */
public class ConfigStore {
}
