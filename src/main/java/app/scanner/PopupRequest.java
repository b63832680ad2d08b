package app.scanner;

/**
 * What PopupFactory.createPopup is asked to show.
 */
public interface PopupRequest {
}
