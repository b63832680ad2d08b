/*
 * Splits an interleaved codeword stream into per-block arrays. deinterleave reads the block layout
 * from the version's ResultGroup and allocates one CodewordBlock per block. It then deals raw
 * codewords round-robin across the blocks, position by position, with a special case for version
 * 24.
 */
package app.scanner;

public final class CodewordBlock {

    /**
     * Data codeword count for this block, taken from the group item's second value.
     */
    public final int dataCount;
    public final byte[] codewords;

    public CodewordBlock(int dataCount, byte[] codewords) {
        this.dataCount = dataCount;
        this.codewords = codewords;
    }

    public int getDataCount() {
        return dataCount;
    }

    public byte[] getCodewords() {
        return codewords;
    }

    /**
     * Each block is sized as the group index plus its data count. Example: one item of 2 blocks
     * with 3 data and index 2 gives two 5-byte blocks. raw[0..3] fill positions 0 and 1
     * alternately, raw[4..5] position 2, and raw[6..9] positions 3 and 4, so raw must hold exactly
     * 10 codewords.
     */
    public static CodewordBlock[] deinterleave(byte[] rawCodewords, SymbolVersion version) {
        ResultGroup group = version.getResultGroup();
        IntPair[] groupArr = group.getItems();
        int blocksTotal = 0;
        for (int i = 0; i < groupArr.length; i++) {
            int currentCount = groupArr[i].getFirst();
            blocksTotal += currentCount;
        }
        CodewordBlock[] totalBlocks = new CodewordBlock[blocksTotal];
        int currentBlockCount = 0;
        for (int i = 0; i < groupArr.length; i++) {
            IntPair item = groupArr[i];
            for (int j = 0; j < item.getFirst(); j++) {
                int size = group.getIndex();
                int dataCount = item.getSecond();
                size += dataCount;
                totalBlocks[currentBlockCount++] = new CodewordBlock(dataCount, new byte[size]);
            }
        }
        // The first block's length sets the longer size; an empty group list fails here with
        // ArrayIndexOutOfBoundsException.
        byte[] rawCurrBlock = totalBlocks[0].codewords;
        int longerBlocksTotalCodewords = rawCurrBlock.length;
        int longerBlocksNumDataCodewords = longerBlocksTotalCodewords - group.getIndex();
        int shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1;
        int rawCodewordsOffset = 0;
        for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
            for (int j = 0; j < currentBlockCount; j++) {
                totalBlocks[j].codewords[i] = rawCodewords[rawCodewordsOffset++];
            }
        }
        // for version 24 only the first 8 blocks carry the extra data codeword
        boolean specialVersion = version.getVersionNumber() == 24;
        int numRSBlocksInMainWindow = specialVersion ? 8 : currentBlockCount;
        for (int j = 0; j < numRSBlocksInMainWindow; j++) {
            totalBlocks[j].codewords[longerBlocksNumDataCodewords - 1] = rawCodewords[rawCodewordsOffset++];
        }
        int max = totalBlocks[0].codewords.length;
        for (int i = longerBlocksNumDataCodewords; i < max; i++) {
            for (int j = 0; j < currentBlockCount; j++) {
                // Blocks past the main window skipped the extra slot, so each of their later
                // codewords lands one position earlier.
                int iOffset = j < numRSBlocksInMainWindow ? i : i - 1;
                totalBlocks[j].codewords[iOffset] = rawCodewords[rawCodewordsOffset++];
            }
        }
        // Every raw codeword must be consumed; a stream that is too short fails earlier with
        // ArrayIndexOutOfBoundsException.
        if (rawCodewordsOffset != rawCodewords.length) {
            throw new IllegalArgumentException();
        }
        return totalBlocks;
    }
}
