package app.scanner;

/**
 * Character kind of the inline string decoders for surrogate codes (see CharKind).
 */
public final class SurrogateMapper extends CharKind {
}
