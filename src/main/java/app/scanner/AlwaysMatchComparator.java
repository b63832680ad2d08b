/*
 * A comparer whose match test returns true for every pair of element nodes, so it never rejects a
 * pair.
 */
package app.scanner;

/**
 * Comparator that accepts any element pair.
 */

public final class AlwaysMatchComparator extends Comparer {

    @Override
    public boolean matches(ElementNode e1, ElementNode e2) {
        return true;
    }

    @Override
    public String toString() {
        return TextDecoder.decodeXorIndex("7", (short) (ScrambledRandom.getSeedInt() ^ 0xac5));
    }

}
