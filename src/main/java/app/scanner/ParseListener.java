package app.scanner;

/**
 * Told of each node as a tree walk enters it (head) and leaves it (tail); see TreeWalker.
 */
public interface ParseListener {
    void head(Node3 node, int depth);

    void tail(Node3 node, int depth);
}
