/*
 * setSlot stores values by index in an array sized at construction, and publish hands the whole
 * array to observers in one call. Slots never set stay null. observerTag is computed once at class
 * load from seed-derived keys.
 */
package app.scanner;

/**
 * Observable holding a fixed number of value slots, all sent to observers on publish.
 *
 */
public class SlotObservable extends DefaultCodec {

    public DataValue slots[];

    public static final String observerTag;

    static {
        int seed = XorShiftRandom.getSeedInt() ^ (0x124362ea ^ 0xba860485);
        short key = (short) (PcgRandom.getSalt() ^ seed);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable table = GlyphTable.forCodePoint(codePoint);
            codes[length] = table.fromValue((key ^ length) + table.toValue(codePoint));
            length++;
        }
        observerTag = new String(codes, 0, length);
    }

    public SlotObservable(Source2 modelManager, int slotCount) {
        super(modelManager);
        slots = new DataValue[slotCount];
    }

    @Override
    public void setSlot(int slot, DataValue value) {
        // An index at or past the end is ignored: with two slots, slot 3 does nothing. A negative
        // index still throws ArrayIndexOutOfBoundsException.
        if (slot < slots.length)
            slots[slot] = value;
    }

    @Override
    public void publish() {
        notifyObservers(slots);
    }
}
