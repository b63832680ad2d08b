package app.scanner;

/**
 * SKELETON
 */
public class ConfigDefaults {
}
