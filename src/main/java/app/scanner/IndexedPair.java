package app.scanner;

/**
 * Two points and the number of black/white transitions on the line between them.
 */
public final class IndexedPair {
    public final FloatPoint source;
    public final FloatPoint target;
    public final int rank;

    public IndexedPair(FloatPoint source, FloatPoint target, int rank) {
        this.source = source;
        this.target = target;
        this.rank = rank;
    }

    public FloatPoint getSource() {
        return source;
    }

    public FloatPoint getTarget() {
        return target;
    }

    public int getRank() {
        return rank;
    }

    @Override
    public String toString() {
        return source + "/" + target + '/' + rank;
    }
}
