package app.scanner;

/**
 * Reads the codewords of a Data Matrix symbol from its module matrix: finds the version from the
 * symbol's size, strips the alignment patterns between the data regions, and reads the codewords in the
 * symbol's diagonal placement order (ISO/IEC 16022, annex F).
 */
public final class BitMatrixParser {

    public final BitMatrix mappingBitMatrix;
    public final BitMatrix readMappingMatrix;
    public final SymbolVersion version;

    public BitMatrixParser(BitMatrix bitMatrix) throws SharedInstance {
        int dimension = bitMatrix.getHeight();
        if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
            throw SharedInstance.getInstance();
        }
        this.version = readVersion(bitMatrix);
        this.mappingBitMatrix = extractDataRegion(bitMatrix);
        this.readMappingMatrix = new BitMatrix(mappingBitMatrix.getWidth(), mappingBitMatrix.getHeight());
    }

    public static SymbolVersion readVersion(BitMatrix bitMatrix) throws SharedInstance {
        return SymbolVersion.getVersionForDimensions(bitMatrix.getHeight(), bitMatrix.getWidth());
    }

    public byte[] readCodewords() throws SharedInstance {
        byte[] result = new byte[version.totalCodewords];
        int resultOffset = 0;
        int row = 4;
        int column = 0;
        int numRows = mappingBitMatrix.getHeight();
        int numColumns = mappingBitMatrix.getWidth();
        boolean corner1Read = false;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        do {
            if (row == numRows && column == 0 && !corner1Read) {
                result[resultOffset++] = (byte) readCorner1(numRows, numColumns);
                row -= 2;
                column += 2;
                corner1Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 0x03) != 0 && !corner2Read) {
                result[resultOffset++] = (byte) readCorner2(numRows, numColumns);
                row -= 2;
                column += 2;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 0x07) == 0 && !corner3Read) {
                result[resultOffset++] = (byte) readCorner3(numRows, numColumns);
                row -= 2;
                column += 2;
                corner3Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 0x07) == 4 && !corner4Read) {
                result[resultOffset++] = (byte) readCorner4(numRows, numColumns);
                row -= 2;
                column += 2;
                corner4Read = true;
            } else {
                // up and to the right
                do {
                    if (row < numRows && column >= 0 && !readMappingMatrix.get(column, row)) {
                        result[resultOffset++] = (byte) readUtah(row, column, numRows, numColumns);
                    }
                    row -= 2;
                    column += 2;
                } while (row >= 0 && column < numColumns);
                row += 1;
                column += 3;
                // down and to the left
                do {
                    if (row >= 0 && column < numColumns && !readMappingMatrix.get(column, row)) {
                        result[resultOffset++] = (byte) readUtah(row, column, numRows, numColumns);
                    }
                    row += 2;
                    column -= 2;
                } while (row < numRows && column >= 0);
                row += 3;
                column += 1;
            }
        } while (row < numRows || column < numColumns);
        if (resultOffset != version.totalCodewords) {
            throw SharedInstance.getInstance();
        }
        return result;
    }

    private boolean readModule(int row, int column, int numRows, int numColumns) {
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 0x07);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 0x07);
        }
        if (row >= numRows) {
            row -= numRows;
        }
        readMappingMatrix.set(column, row);
        return mappingBitMatrix.get(column, row);
    }

    /** Reads the eight modules of one codeword; (row, column) is its last module. */
    private int readBits(int[] rows, int[] columns, int numRows, int numColumns) {
        int currentByte = 0;
        for (int i = 0; i < 8; i++) {
            currentByte <<= 1;
            if (readModule(rows[i], columns[i], numRows, numColumns)) {
                currentByte |= 1;
            }
        }
        return currentByte;
    }

    private int readUtah(int row, int column, int numRows, int numColumns) {
        return readBits(new int[]{row - 2, row - 2, row - 1, row - 1, row - 1, row, row, row},
                new int[]{column - 2, column - 1, column - 2, column - 1, column, column - 2, column - 1, column},
                numRows, numColumns);
    }

    private int readCorner1(int numRows, int numColumns) {
        return readBits(new int[]{numRows - 1, numRows - 1, numRows - 1, 0, 0, 1, 2, 3},
                new int[]{0, 1, 2, numColumns - 2, numColumns - 1, numColumns - 1, numColumns - 1, numColumns - 1},
                numRows, numColumns);
    }

    private int readCorner2(int numRows, int numColumns) {
        return readBits(new int[]{numRows - 3, numRows - 2, numRows - 1, 0, 0, 0, 0, 1},
                new int[]{0, 0, 0, numColumns - 4, numColumns - 3, numColumns - 2, numColumns - 1, numColumns - 1},
                numRows, numColumns);
    }

    private int readCorner3(int numRows, int numColumns) {
        return readBits(new int[]{numRows - 1, numRows - 1, 0, 0, 0, 1, 1, 1},
                new int[]{0, numColumns - 1, numColumns - 3, numColumns - 2, numColumns - 1, numColumns - 3,
                        numColumns - 2, numColumns - 1},
                numRows, numColumns);
    }

    private int readCorner4(int numRows, int numColumns) {
        return readBits(new int[]{numRows - 3, numRows - 2, numRows - 1, 0, 0, 1, 2, 3},
                new int[]{0, 0, 0, numColumns - 2, numColumns - 1, numColumns - 1, numColumns - 1, numColumns - 1},
                numRows, numColumns);
    }

    /** The data regions joined into one matrix, without the finder and alignment patterns around each. */
    private BitMatrix extractDataRegion(BitMatrix bitMatrix) {
        int regionRows = version.dataRegionSizeRows;
        int regionColumns = version.dataRegionSizeColumns;
        int numRegionsRow = version.symbolSizeRows / regionRows;
        int numRegionsColumn = version.symbolSizeColumns / regionColumns;
        BitMatrix withoutAlignment = new BitMatrix(numRegionsColumn * regionColumns, numRegionsRow * regionRows);
        for (int regionRow = 0; regionRow < numRegionsRow; regionRow++) {
            for (int regionColumn = 0; regionColumn < numRegionsColumn; regionColumn++) {
                for (int i = 0; i < regionRows; i++) {
                    int readRow = regionRow * (regionRows + 2) + 1 + i;
                    for (int j = 0; j < regionColumns; j++) {
                        int readColumn = regionColumn * (regionColumns + 2) + 1 + j;
                        if (bitMatrix.get(readColumn, readRow)) {
                            withoutAlignment.set(regionColumn * regionColumns + j, regionRow * regionRows + i);
                        }
                    }
                }
            }
        }
        return withoutAlignment;
    }
}
