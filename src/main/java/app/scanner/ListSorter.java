package app.scanner;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list (the detectors' Vectors of candidate points) with a comparator.
 */
public final class ListSorter {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sort(List list, Comparator comparator) {
        Collections.sort(list, comparator);
    }
}
