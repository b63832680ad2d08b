package app.scanner;

/**
 * What a filtering tree walk does next at a node (see TreeWalker.visitTree).
 */
public enum ResolvedItem {
    CONTINUE, SKIP_CHILDREN, REMOVE, STOP
}
