/*
 * Decodes a 15-bit masked format word into an error correction level and a data mask, tolerating
 * up to three flipped bits. A table of all 32 valid masked words is built at class load by BCH
 * encoding. A lookup returns at once on an exact match; otherwise it keeps the entry with the
 * smallest Hamming distance, counted nibble by nibble through BIT_COUNTS. Two readings of the word
 * can be supplied, and the constructor splits the winning 5-bit value into level and mask.
 */
package app.scanner;

/**
 * This class contains the format information for a scanned code.
 */
public final class FormatInfo {

    public static FormatInfo decodeFormatInfo(final int maskedFormatInfo1, int maskedFormatInfo2) {
        final FormatInfo formatInfo = FormatInfo.findClosestFormatInfo(maskedFormatInfo1, maskedFormatInfo2);
        // If neither reading is close enough, both are XORed with FORMAT_MASK once more and
        // searched again.
        return (formatInfo != null) ? formatInfo : findClosestFormatInfo(maskedFormatInfo1 ^ FORMAT_MASK, maskedFormatInfo2 ^ FORMAT_MASK);
    }

    public static FormatInfo findClosestFormatInfo(final int formatWordA, int formatWordB) {
        int minimumHammingDistance = Integer.MAX_VALUE;
        int matchingFormatInfo     =  0;

        for (int i = 0; i < FORMAT_INFO_TABLE.length; i++) {
            final int[] standardFormat = FORMAT_INFO_TABLE[i];
            final int refFormatWord = standardFormat[0];

            if (refFormatWord == formatWordA || refFormatWord == formatWordB) {
                return new FormatInfo(standardFormat[1]);
            }

            int currHammingDistance = numBitsDiffering(formatWordA, refFormatWord);
            // Strict less-than keeps the earliest table entry on a tie.
            if (currHammingDistance < minimumHammingDistance) {
                minimumHammingDistance = currHammingDistance;
                matchingFormatInfo = standardFormat[1];
            }

            // The second reading is scored only when it differs from the first.
            if (formatWordA != formatWordB) {
                currHammingDistance = numBitsDiffering(formatWordB, refFormatWord);
                if (currHammingDistance < minimumHammingDistance) {
                    minimumHammingDistance = currHammingDistance;
                    matchingFormatInfo = standardFormat[1];
                }
            }
        }

        // More than three differing bits counts as unreadable and yields null.
        return (minimumHammingDistance <= 3) ? new FormatInfo(matchingFormatInfo) : null;
    }

    public static int numBitsDiffering(final int a, final int b) {
        final int xorResult = a ^ b;
        // Sums the set-bit counts of the eight 4-bit nibbles. For example, a^b = 0x13 gives
        // BIT_COUNTS[3] + BIT_COUNTS[1] = 2 + 1 = 3.
        return BIT_COUNTS[xorResult         & 0xf] +
               BIT_COUNTS[(xorResult >>> 4) & 0xf] +
               BIT_COUNTS[(xorResult >>> 8) & 0xf] +
               BIT_COUNTS[(xorResult >>> 12)& 0xf] +
               BIT_COUNTS[(xorResult >>> 16)& 0xf] +
               BIT_COUNTS[(xorResult >>> 20)& 0xf] +
               BIT_COUNTS[(xorResult >>> 24)& 0xf] +
               BIT_COUNTS[(xorResult >>> 28)& 0xf];
    }

    public final Mode2 errorCorrectionLevel;
    public final byte dataMask;

    public FormatInfo(final int formatInfo) {
        // Bits 3-4 select the level index and bits 0-2 the mask; for example, 0x1D gives index 3
        // and mask 5.
        this.errorCorrectionLevel = Mode2.fromIndex((formatInfo >> 3) & 0x03);
        this.dataMask = (byte) (formatInfo & 0x07);
    }

    public Mode2 getErrorCorrectionLevel() {
        return this.errorCorrectionLevel;
    }

    public byte getDataMask() {
        return this.dataMask;
    }

    @Override
    public int hashCode() {
        return (this.errorCorrectionLevel.getIndex() << 3) | this.dataMask;
    }

    @Override
    public boolean equals(final Object info) {
        boolean flag = false;
        if (info instanceof FormatInfo) {
            final FormatInfo fi = (FormatInfo)info;
            flag = (this.errorCorrectionLevel == fi.errorCorrectionLevel && this.dataMask == fi.dataMask);
        }
        return flag;
    }

    public static final int FORMAT_MASK = 0x5412;


    /**
     * FORMAT_MASK is a compile-time constant, so its value is already in place when this table is
     * built during static initialization.
     */
    public static final int[][] FORMAT_INFO_TABLE = buildFormatInfoTable();

    /**
     * The 32 masked format words with their 5 data bits: the data bits, their BCH(15,5) check bits
     * (generator 0x537), XOR FORMAT_MASK.
     */
    public static int[][] buildFormatInfoTable() {
        int[][] table = new int[32][];
        for (int data = 0; data < 32; data++) {
            int value = data << 10;
            // Polynomial division mod 2: each set bit from 14 down to 10 is cleared by XOR with
            // the generator shifted to line up with it, leaving the 10 check bits in value. For
            // example, data 1 gives check bits 0x137 and the word 0x537 ^ 0x5412 = 0x5125.
            for (int bit = 14; bit >= 10; bit--) {
                if ((value & (1 << bit)) != 0) {
                    value ^= 0x537 << (bit - 10);
                }
            }
            table[data] = new int[] { ((data << 10) | value) ^ FORMAT_MASK, data };
        }
        return table;
    }

    public static final int[] BIT_COUNTS = new int[]{0,1,1,2,1,2,2,3,1,2,2,3,2,3,3,4};

}
