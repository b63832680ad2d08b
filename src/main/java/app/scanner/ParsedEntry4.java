package app.scanner;

/**
 * What a detector found: the sampled grid of modules and the corner or finder points in the image.
 */
public class ParsedEntry4 {
    public final BitMatrix bits;
    public final FloatPoint[] points;

    public ParsedEntry4(BitMatrix bits, FloatPoint[] points) {
        this.bits = bits;
        this.points = points;
    }

    public BitMatrix getBits() {
        return bits;
    }

    public BitMatrix getEntryId() {
        return bits;
    }

    public FloatPoint[] getPoints() {
        return points;
    }
}
