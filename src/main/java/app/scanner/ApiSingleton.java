package app.scanner;

/**
 * SKELETON
 */
public class ApiSingleton {
}
