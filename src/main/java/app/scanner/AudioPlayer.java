package app.scanner;

/**
 * SKELETON
 */
public class AudioPlayer {
}
