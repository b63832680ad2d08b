package app.scanner;

/**
 * The protocol version a connection speaks, and its side (TargetKind).
 */
public interface Request2 {

    TargetKind getKind();
}
