package app.scanner;

/**
 * One pair of a GS1 DataBar Expanded row: its left and right data characters (the right one is missing in
 * the last pair of an odd count). BitmapBuilder joins the pairs' 12-bit values into the row's bits.
 */
public final class ExpandedPair {
    public final DataCharacter primary;
    public final DataCharacter secondary;

    public ExpandedPair(DataCharacter primary, DataCharacter secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public DataCharacter getPrimary() {
        return primary;
    }

    public DataCharacter getSecondary() {
        return secondary;
    }
}
