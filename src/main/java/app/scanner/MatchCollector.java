/*
 * Traversal listener that, on entering each node, adds every ElementNode the comparer matches
 * against the stored element to the result list; leaving a node does nothing.
 */
package app.scanner;

import scanner.ResultList;

public class MatchCollector implements ParseListener {
    public final ElementNode element;
    public final ResultList results;
    public final Comparer comparer;

    public MatchCollector(ElementNode element, ResultList results, Comparer comparer) {
        this.element = element;
        this.results = results;
        this.comparer = comparer;
    }

    @Override
    public void tail(Node3 node, int depth) {

    }

    @Override
    public void head(Node3 node, int depth) {
        if (node instanceof ElementNode) {
            ElementNode candidate = (ElementNode) node;
            // Argument order: the stored element first, the candidate second.
            if (this.comparer.matches(this.element, candidate)) {
                this.results.add(candidate);
            }
        }
    }
}
