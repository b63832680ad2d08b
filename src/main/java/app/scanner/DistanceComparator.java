/*
 * Compares alignment patterns by the distance of their estimated module size from a fixed target.
 */
package app.scanner;

public class DistanceComparator implements ValueComparator {
    public final float target;

    @Override
    public int compare(Object compare, Object ref) {
        float abs = Math.abs(((AlignmentPattern) ref).getEstimatedModuleSize() - target);
        float abs2 = Math.abs(((AlignmentPattern) compare).getEstimatedModuleSize() - target);
        if (abs < abs2) {
            return -1;
        }
        return abs == abs2 ? 0 : 1;
    }

    public DistanceComparator(float f) {
        target = f;
    }
}
