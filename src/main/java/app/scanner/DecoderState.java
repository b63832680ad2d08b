package app.scanner;

/**
 * SKELETON
 */
public class DecoderState {
}
