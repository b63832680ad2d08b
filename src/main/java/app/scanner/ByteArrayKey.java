/*
 * Wraps a byte array as a key with value-based equality, hashing and ordering, so byte arrays can
 * serve as keys in hashed or sorted collections. equals and hashCode both go through
 * java.util.Arrays, and compareTo delegates to compareBytes.
 */
package app.scanner;

import java.util.Arrays;

public class ByteArrayKey implements Comparable {
    public final byte[] data;

    /**
     * The array is stored by reference, so changing its contents after it is used as a key changes
     * its hash and its ordering.
     */
    public ByteArrayKey(byte[] data) {
        this.data = data;
    }

    /**
     * Shorter arrays sort first, then the first differing byte decides using signed values: {1}
     * sorts before {1, 0} by length, and {-1} sorts before {1} because -1 - 1 = -2.
     */
    public int compareBytes(ByteArrayKey other) {
        int diff = data.length - other.data.length;
        if (diff != 0) {
            return diff;
        }
        for (int a = 0; a < data.length; a++) {
            int sub = data[a] - other.data[a];
            if (sub != 0) {
                return sub;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        ByteArrayKey other = (ByteArrayKey) obj;
        return Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        // Each byte is formatted separately with a format string built per byte from PcgRandom and
        // SeedSource keys; the capacity allows two characters per byte.
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            Object[] args = new Object[]{b};
            int key = PcgRandom.getSalt() ^ 0x22f837bc;
            int key2 = SeedSource.getSeedInt() ^ 0x3eb744c5;
            String threaded = ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ key), (short) (PcgRandom.getSalt() ^ key2));
            sb.append(String.format(threaded, args));
        }
        return sb.toString();
    }

    @Override
    public int compareTo(Object obj) {
        ByteArrayKey other = (ByteArrayKey) obj;
        return compareBytes(other);
    }
}
