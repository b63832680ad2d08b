package app.scanner;

/**
 * Told of each node as a tree walk enters it (onEnd) and leaves it (onBegin); see TreeWalker.
 */
public interface ParseListener {
    void onEnd(Node3 node, int depth);

    void onBegin(Node3 node, int depth);
}
