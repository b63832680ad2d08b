package app.scanner;

/**
 * The kinds that DispatchKindSwitchMap numbers for its switch statements.
 */
public enum DispatchKind {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH, ELEVENTH
}
