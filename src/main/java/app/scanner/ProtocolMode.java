package app.scanner;

/**
 * The second part of a Pair3 (a ResultHolder3 and its mode). The code reads nothing of it.
 */
public class ProtocolMode {
}
