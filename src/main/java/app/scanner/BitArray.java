/*
 * Stores a growable sequence of bits packed 32 per int, with bit i held in word i >> 5 at position
 * i & 31, so lower indexes sit in lower bits of each word. Appends go through appendBit, which
 * grows the backing array with ensureCapacity and advances size. Reads and writes by index touch
 * the array directly and are checked only against its length, not against size. Multi-bit appends
 * take bits from most significant to least, and toBytes puts the first bit it reads into the high
 * bit of each byte.
 */
package app.scanner;

public final class BitArray {
    /**
     * Backing words; after appends the length is at least (size + 31) >> 5, and it can be longer
     * than size needs.
     */
    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        // One word is allocated up front, so the first 32 appends fit without regrowing.
        this.bits = new int[1];
    }

    public BitArray(int size) {
        this.bits = makeArray(size);
        this.size = size;
    }

    public int getSize() {
        return this.size;
    }

    public int getSizeInBytes() {
        // Rounds up to whole bytes, for example size 9 gives (9 + 7) >> 3 = 2.
        return (size + 7) >> 3;
    }

    private void ensureCapacity(int size) {
        // Grows only when the requested bit count exceeds words * 32, and then to exactly the
        // words needed: 33 bits on a one-word array gives two words, so appending past each 32-bit
        // boundary reallocates again.
        if (size > bits.length << 5) {
            int[] newBits = makeArray(size);
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            this.bits = newBits;
        }
    }

    public boolean get(int i) {
        // The word is i >> 5 and the bit is i & 0x1F, so bit 37 is bit 5 of word 1.
        return (bits[i >> 5] & (1 << (i & 0x1F))) != 0;
    }

    public void set(int i) {
        bits[i >> 5] |= 1 << (i & 0x1F);
    }

    public void flip(int i) {
        bits[i >> 5] ^= 1 << (i & 0x1F);
    }

    /**
     * The argument is a bit index, not a word index: i = 40 replaces all of word 1, covering bits
     * 32 to 63.
     */
    public void setWord(int i, int newBits) {
        bits[i >> 5] = newBits;
    }

    /**
     * Zeroes every word but leaves size as it was.
     */
    public void clear() {
        int max = bits.length;
        for (int i = 0; i < max; i++) {
            bits[i] = 0;
        }
    }

    /**
     * Tests the half-open range [start, end), building a mask per word. For start 3 and end 10,
     * end becomes 9, both ends fall in word 0, and the mask covers bits 3 to 9 (0x3F8). An empty
     * range is true.
     */
    public boolean isRangeEqual(int start, int end, boolean value) {
        if (end < start) {
            throw new IllegalArgumentException();
        }
        if (start == end) {
            return true;
        }
        // Turns the exclusive end into the index of the last bit tested.
        end--;
        int firstInt = start >> 5;
        int lastInt = end >> 5;
        for (int i = firstInt; i <= lastInt; i++) {
            int firstBit = i > firstInt ? 0 : start & 0x1F;
            int lastBit = i < lastInt ? 31 : end & 0x1F;
            int mask;
            // A word covered from bit 0 to 31 takes the all-ones mask and skips the bit loop.
            if (firstBit == 0 && lastBit == 31) {
                mask = -1;
            } else {
                mask = 0;
                for (int j = firstBit; j <= lastBit; j++) {
                    mask |= 1 << j;
                }
            }
            // Every masked bit must equal value; one differing bit makes the result false.
            if ((bits[i] & mask) != (value ? mask : 0)) {
                return false;
            }
        }
        return true;
    }

    public void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            bits[size >> 5] |= 1 << (size & 0x1F);
        }
        size++;
    }

    /**
     * Appends the low numBits of value, high bit first: value 5 with numBits 3 appends 1, 0, 1. A
     * numBits of 0 appends nothing, and anything outside 0 to 32 throws.
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException(ScannerHelpers.decodeAddDifference(
                    "",
                    (short) (ScrambledRandom.getSeedInt() ^ 0x2896),
                    (short) (ScrambledRandom.getSeedInt() ^ 0x64)));
        }
        // Growing once for the whole run keeps the per-bit appends below from reallocating.
        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    public void appendBitArray(BitArray other) {
        int otherSize = other.getSize();
        ensureCapacity(size + otherSize);
        for (int i = 0; i < otherSize; i++) {
            appendBit(other.get(i));
        }
    }

    /**
     * Only the word counts must match, not the sizes; words are combined in place.
     */
    public void xor(BitArray other) {
        if (bits.length != other.bits.length) {
            throw new IllegalArgumentException(ScanUtils.decodeKeyed(
                    "",
                    (short) (PseudoRandom.getSeed() ^ 0xffffc811),
                    (short) (PseudoRandom.getSeed() ^ 0xffffbae8)));
        }
        for (int i = 0; i < bits.length; i++) {
            bits[i] ^= other.bits[i];
        }
    }

    /**
     * Reads numBytes * 8 bits from bitOffset, filling each byte from its high bit down: bits
     * 1,0,0,0,0,0,0,1 give 0x81.
     */
    public void toBytes(int bitOffset, byte[] array, int offset, int numBytes) {
        for (int i = 0; i < numBytes; i++) {
            int theByte = 0;
            for (int j = 0; j < 8; j++) {
                if (get(bitOffset)) {
                    theByte |= 1 << (7 - j);
                }
                bitOffset++;
            }
            array[offset + i] = (byte) theByte;
        }
    }

    /**
     * Returns the backing array itself, so writes through it change this object.
     */
    public int[] getBits() {
        return bits;
    }

    /**
     * Bit i takes old bit size - 1 - i: size 3 with bits 1,0,0 becomes 0,0,1. The new array keeps
     * the old word count, and size does not change.
     */
    public void reverse() {
        int[] newBits = new int[bits.length];
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (get(size - i - 1)) {
                newBits[i >> 5] |= 1 << (i & 0x1F);
            }
        }
        bits = newBits;
    }

    /**
     * Rounds up to whole words: 33 bits need 2 ints, 0 bits need none.
     */
    public static int[] makeArray(int size) {
        return new int[(size + 31) >> 5];
    }

    @Override
    public String toString() {
        StringBuffer result = new StringBuffer(size);
        for (int i = 0; i < size; i++) {
            // A space goes before every group of 8 bits, so the text starts with a space.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(get(i) ? 'X' : '.');
        }
        return result.toString();
    }

}
