package app.scanner;

/**
 * A Data Matrix symbol size (ECC 200): its number, its module rows and columns, the size of each data
 * region, and its error-correction blocks (a ResultGroup: the error-correction codewords per block, and
 * for each run of blocks the block count and data codewords per block).
 */
public final class SymbolVersion {

    public static final SymbolVersion[] VERSIONS = buildVersions();

    public final int versionNumber;
    public final int symbolSizeRows;
    public final int symbolSizeColumns;
    public final int dataRegionSizeRows;
    public final int dataRegionSizeColumns;
    public final ResultGroup resultGroup;
    public final int totalCodewords;

    public SymbolVersion(int versionNumber, int symbolSizeRows, int symbolSizeColumns,
                         int dataRegionSizeRows, int dataRegionSizeColumns, ResultGroup resultGroup) {
        this.versionNumber = versionNumber;
        this.symbolSizeRows = symbolSizeRows;
        this.symbolSizeColumns = symbolSizeColumns;
        this.dataRegionSizeRows = dataRegionSizeRows;
        this.dataRegionSizeColumns = dataRegionSizeColumns;
        this.resultGroup = resultGroup;
        int total = 0;
        for (IntPair block : resultGroup.getItems()) {
            total += block.getFirst() * (block.getSecond() + resultGroup.getIndex());
        }
        this.totalCodewords = total;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public ResultGroup getResultGroup() {
        return resultGroup;
    }

    /** The version whose symbol has these many module rows and columns. */
    public static SymbolVersion getVersionForDimensions(int numRows, int numColumns) throws SharedInstance {
        if ((numRows & 0x01) != 0 || (numColumns & 0x01) != 0) {
            throw SharedInstance.getInstance();
        }
        for (SymbolVersion version : VERSIONS) {
            if (version.symbolSizeRows == numRows && version.symbolSizeColumns == numColumns) {
                return version;
            }
        }
        throw SharedInstance.getInstance();
    }

    private static SymbolVersion version(int number, int rows, int columns, int regionRows, int regionColumns,
                                         int ecCodewords, int count, int dataCodewords) {
        return new SymbolVersion(number, rows, columns, regionRows, regionColumns,
                new ResultGroup(ecCodewords, new IntPair(count, dataCodewords)));
    }

    /** The sizes of ISO/IEC 16022, table 7: 24 square and 6 rectangular symbols. */
    public static SymbolVersion[] buildVersions() {
        return new SymbolVersion[]{
                version(1, 10, 10, 8, 8, 5, 1, 3),
                version(2, 12, 12, 10, 10, 7, 1, 5),
                version(3, 14, 14, 12, 12, 10, 1, 8),
                version(4, 16, 16, 14, 14, 12, 1, 12),
                version(5, 18, 18, 16, 16, 14, 1, 18),
                version(6, 20, 20, 18, 18, 18, 1, 22),
                version(7, 22, 22, 20, 20, 20, 1, 30),
                version(8, 24, 24, 22, 22, 24, 1, 36),
                version(9, 26, 26, 24, 24, 28, 1, 44),
                version(10, 32, 32, 14, 14, 36, 1, 62),
                version(11, 36, 36, 16, 16, 42, 1, 86),
                version(12, 40, 40, 18, 18, 48, 1, 114),
                version(13, 44, 44, 20, 20, 56, 1, 144),
                version(14, 48, 48, 22, 22, 68, 1, 174),
                version(15, 52, 52, 24, 24, 42, 2, 102),
                version(16, 64, 64, 14, 14, 56, 2, 140),
                version(17, 72, 72, 16, 16, 36, 4, 92),
                version(18, 80, 80, 18, 18, 48, 4, 114),
                version(19, 88, 88, 20, 20, 56, 4, 144),
                version(20, 96, 96, 22, 22, 68, 4, 174),
                version(21, 104, 104, 24, 24, 56, 6, 136),
                version(22, 120, 120, 18, 18, 68, 6, 175),
                version(23, 132, 132, 20, 20, 62, 8, 163),
                new SymbolVersion(24, 144, 144, 22, 22,
                        new ResultGroup(62, new IntPair(8, 156), new IntPair(2, 155))),
                version(25, 8, 18, 6, 16, 7, 1, 5),
                version(26, 8, 32, 6, 14, 11, 1, 10),
                version(27, 12, 26, 10, 24, 14, 1, 16),
                version(28, 12, 36, 10, 16, 18, 1, 22),
                version(29, 16, 36, 14, 16, 24, 1, 32),
                version(30, 16, 48, 14, 22, 28, 1, 49)
        };
    }
}
