package app.scanner;

/**
 * SKELETON
 */
public class RfidEvent {
}
