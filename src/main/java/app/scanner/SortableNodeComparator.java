/*
 * Orders IndexedPair objects by ascending rank; any other argument type throws ClassCastException.
 */
package app.scanner;

public class SortableNodeComparator implements ValueComparator {
    @Override
    public int compare(Object a, Object b) {
        final IndexedPair f1 = (IndexedPair) a;
        final IndexedPair f2 = (IndexedPair) b;
        // Ranks 2 and 5 give -3, so the first sorts earlier.
        return f1.getRank() - f2.getRank();
    }
}
