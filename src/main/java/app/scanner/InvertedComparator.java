/*
 * Wraps another comparer and reports the opposite of its match result for each pair of nodes;
 * toString formats a label around the wrapped comparer.
 */
package app.scanner;

public class InvertedComparator extends FilterWrapper {
    public InvertedComparator(Comparer comparator) {
        this.delegate = comparator;
    }

    @Override
    public boolean matches(ElementNode node1, ElementNode node2) {
        return !this.delegate.matches(node1, node2);
    }

    @Override
    public String toString() {
        return String.format(StringDecoder.decodeKeyed("", (short) (XorKeyD.nextKey() ^ 5063)), delegate);
    }
}
