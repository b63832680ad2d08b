package app.scanner;

/**
 * SKELETON
 */
public class PopupRequest {
}
