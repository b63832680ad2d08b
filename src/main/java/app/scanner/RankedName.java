/*
 * Pairs a label with an integer rank and orders instances by ascending rank only, ignoring the
 * label.
 */
package app.scanner;

public class RankedName implements Comparable<RankedName> {

    public final int rank;
    public final String label;

    public RankedName(int rank, String label) {
        this.rank = rank;
        this.label = label;
    }

    @Override
    public int compareTo(RankedName other) {
        return rank - other.rank;
    }
}
