package app.scanner;

/**
 * Marks the synthetic constructors of IntPair, ResultGroup and ConfigConstants; never instantiated.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
