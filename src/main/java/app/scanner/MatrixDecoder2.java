/*
 * Turns a square grid of modules into a RawResponse. decodeMatrix copies a boolean grid into a
 * BitMatrix, and decodeBitMatrix lets MatrixAnalyzer read the codewords and block layout.
 * checkDataBlocks and validateFrame must then both pass before ResponseFactory builds the result.
 * Every failure surfaces as FormatException2.
 */
package app.scanner;

public final class MatrixDecoder2 {

    public static final int MAX_LENGTH = 512;

    public static final int MIN_SIZE = 3;

    public RawResponse decodeMatrix(boolean[][] data)
            throws FormatException2 {
        // The side length is taken from the row count, and each row is read up to that length, so
        // every row must be at least that long.
        int size = data.length;
        BitMatrix bits = new BitMatrix(size);
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                if (data[j][i]) {
                    bits.setModule(j, i);
                }
            }
        }

        return decodeBitMatrix(bits);
    }

    public RawResponse decodeBitMatrix(BitMatrix bits) throws FormatException2 {
        MatrixAnalyzer analyzer = new MatrixAnalyzer(bits);
        int[] codeWords = analyzer.getFrame();
        if (codeWords == null || codeWords.length == 0) {
            throw FormatException2.getInstance();
        }

        // Addition binds before the shift, so this is 1 << (bitCount + 1). A bit count of 2 gives
        // 8.
        int ecCount = 1 << analyzer.getBitCount() + 1;
        int[] nocBlocks = analyzer.getDataBlocks();
        checkDataBlocks(codeWords, nocBlocks, ecCount);
        validateFrame(codeWords, ecCount);


        return ResponseFactory.fromCodewords(codeWords);
    }

    public static void validateFrame(int[] codes, int ecCount) throws FormatException2 {
        if (codes.length < 4) {
            throw FormatException2.getInstance();
        }

        // codes[0] holds the data size, which may not exceed the total codeword count.
        int dataSize = codes[0];
        if (dataSize > codes.length) {
            throw FormatException2.getInstance();
        }

        // A zero size is filled in place with the count left after error correction. For example,
        // 10 codes with ecCount 8 set codes[0] to 2. ecCount must be below the total, so the
        // filled value is at least 1.
        if (dataSize == 0) {
            if (ecCount >= codes.length) {
                throw FormatException2.getInstance();
            }

            codes[0] = codes.length - ecCount;
        }
    }

    public static int checkDataBlocks(int[] codesA, int[] codesB, int length) throws FormatException2 {


        // length must lie in 0..512, and a block list may hold at most length / 2 + 3 entries.
        if ((codesB != null && codesB.length > (length / 2 + MIN_SIZE)) ||
                length < 0 || length > MAX_LENGTH) {
            throw FormatException2.getInstance();
        }

        // A block list longer than 3 is also rejected, whatever length is. The method returns 0
        // whenever it does not throw.
        if (codesB != null) {
            int numCodewords = codesB.length;
            if (numCodewords > MIN_SIZE) {
                throw FormatException2.getInstance();
            }
        }
        return 0;
    }
}
