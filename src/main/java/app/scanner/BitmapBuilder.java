/*
 * Packs a Vector of ExpandedPair values into one BitArray, 12 bits per value, written most
 * significant bit first.
 */
package app.scanner;

import java.util.Vector;

public final class BitmapBuilder {
    public static BitArray build(final Vector rows) {
        int bitsPerRow = 12;
        // Every pair gives a primary and a secondary, except the first, which gives only its
        // secondary. That makes 2n-1 values, one fewer when the last pair has no secondary. For
        // example, 3 pairs ending without a secondary give 4 values and 48 bits. An empty Vector
        // fails at lastElement.
        int numberOfRows = (rows.size() << 1) - 1;
        if (((ExpandedPair) rows.lastElement()).getSecondary() == null) {
            numberOfRows--;
        }
        BitArray bitarray = new BitArray(numberOfRows * bitsPerRow);

        int offset = 0;
        // The first pair's primary is never written, and its secondary must not be null.
        int row = ((ExpandedPair) rows.elementAt(0)).getSecondary().getBits();
        int bit = 0;
        // Walking from bit 11 down to 0 puts the high bit of each value at the lowest offset.
        for (bit = 11; bit >= 0; bit--) {
            if ((row & (1 << bit)) != 0) {
                bitarray.set(offset);
            }
            offset++;
        }

        for (int i = 1; i < rows.size(); i++) {
            ExpandedPair previousRow = (ExpandedPair) rows.elementAt(i);

            row = previousRow.getPrimary().getBits();
            for (bit = 11; bit >= 0; bit--) {
                if ((row & (1 << bit)) != 0) {
                    bitarray.set(offset);
                }
                offset++;
            }

            if (previousRow.getSecondary() != null) {
                row = previousRow.getSecondary().getBits();
                for (bit = 11; bit >= 0; bit--) {
                    if ((row & (1 << bit)) != 0) {
                        bitarray.set(offset);
                    }
                    offset++;
                }

            }
        }
        return bitarray;

    }
}
