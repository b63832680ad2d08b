package app.scanner;

/**
 * Finds the first element under a root that a test matches, stopping the walk there.
 */
public class NodeUnwrapper implements ResultResolver {
    public final ElementNode root;
    public final Comparer comparer;
    public ElementNode result;

    public NodeUnwrapper(ElementNode root, Comparer comparer) {
        this.root = root;
        this.comparer = comparer;
    }

    public static ElementNode getResult(NodeUnwrapper unwrapper) {
        return unwrapper.result;
    }

    @Override
    public ResolvedItem resolveFirst(Node3 node, int depth) {
        if (node instanceof ElementNode && comparer.matches(root, (ElementNode) node)) {
            result = (ElementNode) node;
            return ResolvedItem.STOP;
        }
        return ResolvedItem.CONTINUE;
    }

    @Override
    public ResolvedItem resolveLast(Node3 node, int depth) {
        return ResolvedItem.CONTINUE;
    }
}
