package app.scanner;

/**
 * SKELETON
 */
public class AntennaConfig {
}
