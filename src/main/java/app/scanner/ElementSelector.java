/*
 * Runs text queries over element trees. A query is parsed once into a Comparer by QueryParser, and
 * StreamWrappers then applies it to one root, to many roots with duplicate removal, or returns a
 * single node. A separate helper subtracts one collection from another using equals.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

public class ElementSelector {
    public static ElementList select(String query, ElementNode element){
        Preconditions2.checkNotEmpty(query);
        return collect(QueryParser.parse(query), element);
    }

    public static ElementList collect(Comparer evaluator, ElementNode element){
        Preconditions2.checkNotNull(evaluator);
        Preconditions2.checkNotNull(element);
        return StreamWrappers.wrapReader(evaluator, element);
    }

    /**
     * Parses the query once and reuses the same evaluator for every root. Results keep first-seen
     * order, and a node reached from two overlapping roots is added only once.
     */
    public static ElementList selectAll(String query, Iterable<ElementNode> elements){
        Preconditions2.checkNotEmpty(query);
        Preconditions2.checkNotNull(elements);
        Comparer evaluator = QueryParser.parse(query);
        ArrayList<ElementNode> resultElements = new ArrayList<>();
        // Deduplication is by reference, not equals, so two distinct nodes that are equal both
        // survive.
        IdentityHashMap<ElementNode, Boolean> seenElements = new IdentityHashMap<>();
        for (ElementNode inputElement : elements) {
            ElementList results = collect(evaluator, inputElement);
            for (ElementNode element : results) {
                if (!seenElements.containsKey(element)) {
                    resultElements.add(element);
                    seenElements.put(element, Boolean.TRUE);
                }
            }
        }
        return new ElementList(resultElements);
    }

    /**
     * Quadratic scan that keeps each element of first only when no element of second equals it.
     * Order and repeats within first are preserved: first [a, b, a] minus second [a] gives [b].
     */
    public static ElementList difference(Collection<ElementNode> first, Collection<ElementNode> second){
        ElementList result = new ElementList();
        for (ElementNode element : first) {
            boolean skip = false;
            for (ElementNode other : second) {
                if (element.equals(other)) {
                    skip = true;
                    break;
                }
            }
            if (!skip) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Unlike select, hands the parsed evaluator to StreamWrappers.unwrap and yields a single node
     * rather than a list.
     */
    public static ElementNode selectFirst(String query, ElementNode root){
        Preconditions2.checkNotEmpty(query);
        return StreamWrappers.unwrap(QueryParser.parse(query), root);
    }
}
