/*
 * Pairs a list of boxed floats with a size stored separately and never compared with the list;
 * getValue unboxes the element at an index.
 */
package app.scanner;

import java.util.ArrayList;

public class FloatList {
    public int size;
    public ArrayList<Float> values;

    public FloatList(final ArrayList<Float> vals, final int size) {
        this.values = vals;
        this.size = size;
    }

    public int getSize() {
        return this.size;
    }

    public float getValue(final int i) {
        return this.values.get(i);
    }

    public static ArrayList valuesOf(final FloatList list) {
        return list.values;
    }
}
