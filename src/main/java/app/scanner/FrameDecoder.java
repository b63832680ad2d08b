package app.scanner;

/**
 * The type of a firmware update event as the scanner connection reports it.
 */
public enum FrameDecoder {
    yG,
    qG,
    IG,
    JG,
    wG
}
