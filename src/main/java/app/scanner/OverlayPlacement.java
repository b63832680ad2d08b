package app.scanner;

/**
 * Where an overlay view sits on the web view.
 */
public enum OverlayPlacement {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    IG,
    JG,
    WG,
    qG
}
