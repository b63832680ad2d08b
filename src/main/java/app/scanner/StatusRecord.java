package app.scanner;

/**
 * SKELETON
 */
public class StatusRecord {
}
