package app.scanner;

public class BitOps {
    public static final String label = "";
    /**
     * Sets the bit at the specified position in the given {@code StringValue}.
     * The position is measured from the most significant bit (leftmost) to
     * the least significant bit (rightmost), starting from index 0.
     *
     * For example, if {@code position} is 0, the leftmost bit is set;
     * if {@code position} is 7, the rightmost bit is set (assuming 8 bits).
     *
     * The function automatically expands the underlying byte array if setting
     * a bit beyond the current length.
     *
     * @param self the {@code StringValue} whose bit is to be set or cleared
     * @param position the zero-based index of the bit to set or clear
     * @param value {@code true} to set the bit, {@code false} to clear it
     */
    public static void setBit(StringValue self, int position, boolean value)
        throws IllegalArgumentException {

        if (position < 0) {
            throw new IllegalArgumentException("" + position + "");
        }

        int byteIndex = position / 8;
        int bitIndex = position % 8;

        // Expand array if necessary
        if (byteIndex >= self.data.length) {
            byte[] newData = new byte[byteIndex + 1];
            System.arraycopy(self.data, 0, newData, 0, self.data.length);
            self.data = newData;
        }

        if (value) {
            self.data[byteIndex] |= (byte) (1 << (7 - bitIndex));
        } else {
            self.data[byteIndex] &= (byte) ~(1 << (7 - bitIndex));
        }
    }

    public static boolean isBitSet(StringValue self, int position)
        throws IllegalArgumentException {

        if (position < 0) {
            throw new IllegalArgumentException("" + position + "");
        }

        final int byteIndex = position / 8;
        final int bitIndex = position % 8;

        if (byteIndex < self.data.length) {
            // Shift the requested bit into the sign position of a byte
            return (byte) (self.data[byteIndex] << bitIndex) < 0;
        } else {
            return false;
        }

    }
}
