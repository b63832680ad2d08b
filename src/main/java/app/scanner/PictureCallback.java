package app.scanner;

/**
 * SKELETON
 */
public class PictureCallback {
}
