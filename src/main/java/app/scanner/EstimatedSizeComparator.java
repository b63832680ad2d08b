package app.scanner;

import java.util.Comparator;

/**
 * Orders finder pattern candidates by estimated module size, largest first.
 */
public final class EstimatedSizeComparator implements Comparator<Object> {

    public EstimatedSizeComparator(Object unused) {
    }

    @Override
    public int compare(Object center1, Object center2) {
        float value = ((AlignmentPattern) center2).getEstimatedModuleSize() - ((AlignmentPattern) center1).getEstimatedModuleSize();
        return value < 0.0f ? -1 : value > 0.0f ? 1 : 0;
    }
}
