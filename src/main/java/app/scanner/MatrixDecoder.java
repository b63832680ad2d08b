package app.scanner;

import java.util.Hashtable;

/**
 * Decodes the modules of a QR code: reads the format and version information, removes the data
 * mask, reads the code words in their zig-zag order, splits them into blocks, corrects each block
 * with Reed-Solomon and hands the data to BitStreamDecoder.
 */
public final class MatrixDecoder {
    public final ReedSolomonDecoder rsDecoder = new ReedSolomonDecoder(GaloisField.AES_FIELD);

    public RawResponse fetch(BitMatrix bits) throws FormatException2, Singleton, SharedInstance {
        return decodeBitMatrixWithHints(bits, null);
    }

    public RawResponse decodeBitMatrixWithHints(BitMatrix bits, Hashtable hints) throws FormatException2, Singleton, SharedInstance {
        FormatInfo formatInfo = readFormatInformation(bits);
        QrVersion version = readVersion(bits);
        Mode2 ecLevel = formatInfo.getErrorCorrectionLevel();
        byte[] codewords = readCodewords(bits, formatInfo, version);
        ECBlocks ecBlocks = version.getEcBlocks(ecLevel);
        byte[][] blocks = getDataBlocks(codewords, ecBlocks);

        int totalBytes = 0;
        for (int i = 0; i < blocks.length; i++) {
            totalBytes += blocks[i].length - ecBlocks.getMultiplier();
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultOffset = 0;
        for (int i = 0; i < blocks.length; i++) {
            byte[] codewordBytes = blocks[i];
            int numDataCodewords = blocks[i].length - ecBlocks.getMultiplier();
            correctErrors(codewordBytes, numDataCodewords);
            for (int j = 0; j < numDataCodewords; j++) {
                resultBytes[resultOffset++] = codewordBytes[j];
            }
        }
        return BitStreamDecoder.decode(resultBytes, version, ecLevel, hints);
    }

    public void correctErrors(byte[] codewordBytes, int numDataCodewords) throws Singleton {
        int numCodewords = codewordBytes.length;
        int[] codewordsInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            codewordsInts[i] = codewordBytes[i] & 0xFF;
        }
        try {
            rsDecoder.decode(codewordsInts, numCodewords - numDataCodewords);
        } catch (ScanException6 e) {
            throw Singleton.getInstance();
        }
        for (int i = 0; i < numDataCodewords; i++) {
            codewordBytes[i] = (byte) codewordsInts[i];
        }
    }

    public static int copyBit(BitMatrix bits, int i, int j, int versionBits) {
        return bits.get(i, j) ? (versionBits << 1) | 0x1 : versionBits << 1;
    }

    /** The two copies of the format information, around the top left finder and split over the other two. */
    public static FormatInfo readFormatInformation(BitMatrix bits) throws FormatException2 {
        int formatInfoBits1 = 0;
        for (int i = 0; i < 6; i++) {
            formatInfoBits1 = copyBit(bits, i, 8, formatInfoBits1);
        }
        formatInfoBits1 = copyBit(bits, 7, 8, formatInfoBits1);
        formatInfoBits1 = copyBit(bits, 8, 8, formatInfoBits1);
        formatInfoBits1 = copyBit(bits, 8, 7, formatInfoBits1);
        for (int j = 5; j >= 0; j--) {
            formatInfoBits1 = copyBit(bits, 8, j, formatInfoBits1);
        }
        int dimension = bits.getHeight();
        int formatInfoBits2 = 0;
        int jMin = dimension - 7;
        for (int j = dimension - 1; j >= jMin; j--) {
            formatInfoBits2 = copyBit(bits, 8, j, formatInfoBits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            formatInfoBits2 = copyBit(bits, i, 8, formatInfoBits2);
        }
        FormatInfo formatInfo = FormatInfo.decodeFormatInfo(formatInfoBits1, formatInfoBits2);
        if (formatInfo == null) {
            throw FormatException2.getInstance();
        }
        return formatInfo;
    }

    /** Versions up to 6 follow from the size; from 7 on the version blocks beside the finders say it. */
    public static QrVersion readVersion(BitMatrix bits) throws FormatException2 {
        int dimension = bits.getHeight();
        int provisionalVersion = (dimension - 17) >> 2;
        if (provisionalVersion <= 6) {
            try {
                return QrVersion.getVersionForNumber(provisionalVersion);
            } catch (IllegalArgumentException e) {
                throw FormatException2.getInstance();
            }
        }
        int ijMin = dimension - 11;
        int versionBits = 0;
        for (int j = 5; j >= 0; j--) {
            for (int i = dimension - 9; i >= ijMin; i--) {
                versionBits = copyBit(bits, i, j, versionBits);
            }
        }
        QrVersion version = QrVersion.getClosestVersion(versionBits);
        if (version != null && version.getDimensionForVersion() == dimension) {
            return version;
        }
        versionBits = 0;
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= ijMin; j--) {
                versionBits = copyBit(bits, i, j, versionBits);
            }
        }
        version = QrVersion.getClosestVersion(versionBits);
        if (version != null && version.getDimensionForVersion() == dimension) {
            return version;
        }
        throw FormatException2.getInstance();
    }

    /** Removes the data mask, then reads the data modules two columns at a time, up and down in turn. */
    public static byte[] readCodewords(BitMatrix bits, FormatInfo formatInfo, QrVersion version) throws FormatException2 {
        int dimension = bits.getHeight();
        MaskPattern mask = MaskPattern.getPattern(formatInfo.getDataMask());
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (mask.isDark(i, j)) {
                    bits.flip(j, i);
                }
            }
        }
        BitMatrix functionPattern = version.buildFunctionPatternMask();
        boolean readingUp = true;
        byte[] result = new byte[version.getTotalCodewords()];
        int resultOffset = 0;
        int currentByte = 0;
        int bitsRead = 0;
        for (int j = dimension - 1; j > 0; j -= 2) {
            if (j == 6) {
                j--;
            }
            for (int count = 0; count < dimension; count++) {
                int i = readingUp ? dimension - 1 - count : count;
                for (int col = 0; col < 2; col++) {
                    if (!functionPattern.get(j - col, i)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (bits.get(j - col, i)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            result[resultOffset++] = (byte) currentByte;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp = !readingUp;
        }
        if (resultOffset != version.getTotalCodewords()) {
            throw FormatException2.getInstance();
        }
        return result;
    }

    /**
     * Undoes the interleaving of the blocks (data and error correction code words of each); the
     * longer blocks come last and hold one more data code word.
     */
    public static byte[][] getDataBlocks(byte[] rawCodewords, ECBlocks ecBlocks) {
        ECBlockGroup[] groups = ecBlocks.getParts();
        int totalBlocks = 0;
        for (int g = 0; g < groups.length; g++) {
            totalBlocks += groups[g].getCount();
        }
        byte[][] result = new byte[totalBlocks][];
        int numResultBlocks = 0;
        for (int g = 0; g < groups.length; g++) {
            for (int i = 0; i < groups[g].getCount(); i++) {
                int numDataCodewords = groups[g].getDataCodewords();
                result[numResultBlocks++] = new byte[ecBlocks.getMultiplier() + numDataCodewords];
            }
        }
        int shorterBlocksTotalCodewords = result[0].length;
        int longerBlocksStartAt = result.length - 1;
        while (longerBlocksStartAt >= 0) {
            if (result[longerBlocksStartAt].length == shorterBlocksTotalCodewords) {
                break;
            }
            longerBlocksStartAt--;
        }
        longerBlocksStartAt++;
        int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecBlocks.getMultiplier();
        int rawCodewordsOffset = 0;
        for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                result[j][i] = rawCodewords[rawCodewordsOffset++];
            }
        }
        for (int j = longerBlocksStartAt; j < numResultBlocks; j++) {
            result[j][shorterBlocksNumDataCodewords] = rawCodewords[rawCodewordsOffset++];
        }
        int max = result[0].length;
        for (int i = shorterBlocksNumDataCodewords; i < max; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                int iOffset = j < longerBlocksStartAt ? i : i + 1;
                result[j][iOffset] = rawCodewords[rawCodewordsOffset++];
            }
        }
        return result;
    }
}
