/*
 * RfidSessionFlags subclass that hands 1 and the given flags (all false by default) to the parent
 * and returns null from all three overridden lookups.
 */
package app.scanner;

public class NullDecoder extends RfidSessionFlags {

    public  NullDecoder(boolean readData, boolean selectTag, boolean invalidate, boolean blockWrite) {
        super(1,readData,selectTag,invalidate,blockWrite);
    }

    public  NullDecoder() {
        super(1,false,false,false,false);
    }

    /**
     * Returns null rather than an empty array, so callers must null-check.
     */
    @Override
    public int[] transformTags(int[] tags, int tagCount) {
        return null;
    }

    @Override
    public int[] getPendingIds() {
        return null;
    }

    @Override
    public int[] getSupportedIds() {
        return null;
    }


}
