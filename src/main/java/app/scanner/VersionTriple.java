/*
 * Immutable holder of three long values served through the TimeValues getters: primary as transmit
 * time, secondary as offset and tertiary as receive time. toString joins labels built at run time
 * with the three values in that order.
 */
package app.scanner;

public class VersionTriple implements TimeValues {
    /**
     * Shared value with -1 in all three fields, for callers that need a value meaning none is
     * available.
     */
    public static final TimeValues INVALID = new VersionTriple(-1L, -1L, -1L);
    public final long primary;
    public final long secondary;
    public final long tertiary;

    public VersionTriple(long t1, long t2, long t3) {
        this.primary = t1;
        this.secondary = t2;
        this.tertiary = t3;
    }

    @Override
    public long getTransmitTimeNanos() {
        return this.primary;
    }

    @Override
    public long getOffsetNanos() {
        return this.secondary;
    }

    @Override
    public long getReceiveTimeNanos() {
        return this.tertiary;
    }

    @Override
    public String toString() {
        // The output is label, primary, label, secondary, label, tertiary and a closing piece, and
        // each label is produced with its own key.
        StringBuilder append = new StringBuilder()
                .append(LabelDecoder.decode("", (short) (PcgRandom.getSalt() ^ 0x2f1d))).append(this.primary);
        short key = (short) (XorKeyD.getSeedInt() ^ 0x14fc);
        int[] chars = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            // The shift key + key + index is subtracted from each offset, so it varies by
            // position.
            chars[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + index));
            index++;
        }
        append = append.append(new String(chars, 0, index)).append(this.secondary);
        short tailKey = (short) (SeedSource.getSeedInt() ^ 0x319);
        short tailStep = (short) (SeedSource.getSeedInt() ^ 0x7cc6);
        int[] tailChars = new int["".length()];
        CodePointIterator tailIterator = new CodePointIterator("");
        int tailIndex = 0;
        while (tailIterator.hasNext()) {
            int codePoint = tailIterator.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            // Here the subtracted shift is key + index plus step.
            tailChars[tailIndex] = shifter.fromOffset(shifter.toOffset(codePoint) - (tailKey + tailIndex) - tailStep);
            tailIndex++;
        }
        return append.append(new String(tailChars, 0, tailIndex)).append(this.tertiary)
                .append(StringCodec.decode("", (short) (PcgRandom.getSalt() ^ 0x69ee))).toString();
    }
}
