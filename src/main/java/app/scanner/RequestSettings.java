package app.scanner;

/**
 * SKELETON
 */
public class RequestSettings {
}
