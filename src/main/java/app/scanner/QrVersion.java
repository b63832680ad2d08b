/*
 * Holds one record per QR symbol version 1 to 40, built once into VERSIONS by buildVersions, and
 * maps between version number, symbol dimension and the version patterns read from a symbol. Each
 * record keeps its alignment-pattern centre coordinates, four ECBlocks entries ordered L, M, Q, H,
 * and a total codeword count the constructor derives from the first of them.
 * getVersionForDimension and getClosestVersion both end in getVersionForNumber, so every lookup
 * returns a shared instance from VERSIONS. buildFunctionPatternMask turns one record's dimension
 * and alignment centres into a fresh BitMatrix with the fixed function-pattern regions set.
 */
package app.scanner;

public final class QrVersion {
    // Version information bit patterns for versions 7 to 40
    public static final int[] ALIGNMENT_POSITIONS = new int[]{31892, 34236, 39577, 42195, 48118, 51042, 55367, 58893, 63784, 68472, 70749, 76311, 79154, 84390, 87683, 92361, 96236, 102084, 102881, 110507, 110734, 117786, 119615, 126325, 127568, 133589, 136944, 141498, 145311, 150283, 152622, 158308, 161089, 167017};
    /**
     * Indexed by version number minus one, so VERSIONS[0] is version 1 and VERSIONS[39] is version
     * 40; getVersionForNumber depends on buildVersions listing the records in ascending order with
     * none missing.
     */
    public static final QrVersion[] VERSIONS = buildVersions();

    /**
     * Between 1 and 40 for every record buildVersions creates; it drives the dimension formula and
     * decides whether buildFunctionPatternMask sets the version-information areas.
     */
    public final int versionNumber;

    public int getVersionNumber() {
        return this.versionNumber;
    }

    /**
     * Centre coordinates used on both axes: buildFunctionPatternMask pairs every entry with every
     * other. The array is empty for version 1, so no alignment pattern is set there.
     */
    public final int[] alignmentPositions;

    /**
     * Returns the field's own array, not a copy, so changing its entries changes what
     * buildFunctionPatternMask sets for this shared record.
     */
    public int[] getAlignmentPositions() {
        return this.alignmentPositions;
    }

    /**
     * The constructor always fills exactly four entries in L, M, Q, H order, and getEcBlocks
     * indexes it directly.
     */
    public final ECBlocks[] ecBlocks;

    /**
     * Computed once in the constructor from the level L blocks only.
     */
    public final int totalCodewords;

    public int getTotalCodewords() {
        return this.totalCodewords;
    }

    /**
     * Four modules per version step on top of 17, so version 1 gives 21 and version 40 gives 177;
     * getVersionForDimension inverts this.
     */
    public int getDimensionForVersion() {
        return (this.versionNumber * 4) + 17;
    }

    /**
     * An index from getIndex outside 0 to 3 throws ArrayIndexOutOfBoundsException, and a null
     * level throws NullPointerException when getIndex is called.
     */
    public ECBlocks getEcBlocks(Mode2 errorCorrectionLevel) {
        return this.ecBlocks[errorCorrectionLevel.getIndex()];
    }

    /**
     * Every valid dimension has the form 4v + 17, which leaves remainder 1 modulo 4, so any other
     * remainder is rejected before dividing. Both this check and an out-of-range version throw the
     * one object that SharedInstance.getInstance returns rather than a new exception.
     */
    public static QrVersion getVersionForDimension(int dimension) throws SharedInstance {
        // Java's remainder keeps the sign, so a negative dimension such as -3 gives -3 here and is
        // rejected too.
        if (dimension % 4 != 1) {
            throw SharedInstance.getInstance();
        }
        try {
            // Shifting right by two divides by four: 21 gives (21 - 17) >> 2 = 1 and 177 gives 40.
            // Dimensions 13 and 17 pass the remainder check but give -1 and 0, and 181 gives 41;
            // getVersionForNumber rejects all three.
            return getVersionForNumber((dimension - 17) >> 2);
        } catch (IllegalArgumentException e) {
            // Converts the range failure into the same SharedInstance throw as the remainder
            // check, so callers handle one failure type for any unusable dimension.
            throw SharedInstance.getInstance();
        }
    }

    public static QrVersion getVersionForNumber(int versionNumber) {
        // Accepts only 1 to 40, matching the 40 entries of VERSIONS; anything else throws
        // IllegalArgumentException, which getVersionForDimension catches and rethrows.
        if (versionNumber < 1 || versionNumber > 40) {
            throw new IllegalArgumentException();
        }
        // Returns the shared record itself, so callers get the same instance on every lookup.
        return VERSIONS[versionNumber - 1];
    }

    // Finds the version whose bit pattern matches, tolerating up to 3 differing bits
    public static QrVersion getClosestVersion(int formatInfo) {
        // Starting at Integer.MAX_VALUE makes the first comparison always record a candidate; if
        // ALIGNMENT_POSITIONS were empty, bestDifference would stay there, the final check would
        // fail and null would come back.
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        // ALIGNMENT_POSITIONS is read here as one pattern per version: entry i stands for version
        // i + 7, so its 34 entries cover versions 7 to 40.
        for (int i = 0; i < ALIGNMENT_POSITIONS.length; i++) {
            int targetVersion = ALIGNMENT_POSITIONS[i];
            if (targetVersion == formatInfo) {
                // An exact match returns at once without counting bits; a formatInfo equal to the
                // first entry returns version 7.
                return getVersionForNumber(i + 1 + 6);
            }
            int bitsDifference = FormatInfo.numBitsDiffering(formatInfo, targetVersion);
            // The strict less-than keeps the earliest entry on a tie, so among equally close
            // patterns the lowest version wins.
            if (bitsDifference < bestDifference) {
                // Uses the same i + 7 mapping as the exact-match branch.
                bestVersion = i + 6 + 1;
                bestDifference = bitsDifference;
            }
        }
        // A best distance of 4 or more yields null instead of a version, so callers must check for
        // null.
        if (bestDifference <= 3) {
            return getVersionForNumber(bestVersion);
        }
        return null;
    }

    /**
     * Allocates a new square BitMatrix of getDimensionForVersion modules per side on each call and
     * sets the three corner finder areas, the alignment patterns, the two timing lines and, from
     * version 7 up, the two version-information blocks. Nothing is cached, so repeated calls build
     * separate matrices.
     */
    public BitMatrix buildFunctionPatternMask() {
        int dimension = getDimensionForVersion();
        // For version 1 the matrix is 21 by 21, so the two corner regions placed at dimension - 8
        // start at offset 13.
        BitMatrix bitMatrix = new BitMatrix(dimension);

        // Top left finder pattern, separator and format area
        bitMatrix.setRegion(0, 0, 9, 9);

        // Top right finder pattern, separator and format area
        bitMatrix.setRegion(dimension - 8, 0, 8, 9);

        // Bottom left finder pattern, separator and format area
        bitMatrix.setRegion(0, dimension - 8, 9, 8);

        // With n centres there are n * n pairings and the condition below drops three of them, so
        // version 2 with {6, 18} sets one pattern and version 7 with three centres sets six; for
        // version 1 the array is empty and the loop body never runs.
        int max = this.alignmentPositions.length;
        // Alignment patterns, except where they would overlap the finder patterns
        for (int x = 0; x < max; x++) {
            // Each 5-module square starts two modules before its centre, so a centre of 18 gives
            // 16.
            int i = this.alignmentPositions[x] - 2;
            for (int y = 0; y < max; y++) {
                // Skips exactly the pairs (0, 0), (0, max - 1) and (max - 1, 0). For version 2
                // (max = 2), (0, 0), (0, 1) and (1, 0) fail and only (1, 1) passes, setting the 5
                // by 5 square at 16, 16.
                if ((x != 0 || (y != 0 && y != max - 1)) && (x != max - 1 || y != 0)) {
                    // Single alignment pattern
                    bitMatrix.setRegion(this.alignmentPositions[y] - 2, i, 5, 5);
                }
            }
        }

        // Vertical timing pattern
        bitMatrix.setRegion(6, 9, 1, dimension - 17);

        // Horizontal timing pattern
        bitMatrix.setRegion(9, 6, dimension - 17, 1);

        // The timing lines start at 9 and run dimension - 17 modules, ending at dimension - 9, one
        // module before the corner regions; for version 1 that is 4 modules ending at 12. Versions
        // 1 to 6 have no version-information areas; from 7 up, two 3 by 6 blocks start 11 modules
        // from the far edge, at 34 for version 7 (dimension 45).
        if (this.versionNumber > 6) {
            // Version information areas
            bitMatrix.setRegion(dimension - 11, 0, 3, 6);
            // The same block with width and height swapped, for the other corner.
            bitMatrix.setRegion(0, dimension - 11, 6, 3);
        }
        // The caller gets the only reference to this matrix.
        return bitMatrix;
    }

    @Override
    public String toString() {
        // Gives just the number, such as "7" for version 7.
        return String.valueOf(this.versionNumber);
    }

    /**
     * Stores the alignment array as passed, without copying, and places the four level arguments
     * into ecBlocks in L, M, Q, H order.
     */
    public QrVersion(int versionNumber, int[] alignmentPatternCenters, ECBlocks ecBlocksForLevelL, ECBlocks ecBlocksForLevelM, ECBlocks ecBlocksForLevelQ, ECBlocks ecBlocksForLevelH) {
        this.versionNumber = versionNumber;
        this.alignmentPositions = alignmentPatternCenters;
        this.ecBlocks = new ECBlocks[]{ecBlocksForLevelL, ecBlocksForLevelM, ecBlocksForLevelQ, ecBlocksForLevelH};
        int total = 0;
        // The total uses level L alone: each group adds its count times (data codewords plus the
        // multiplier), so the multiplier counts once per block. A group of 2 blocks with 15 data
        // codewords and a multiplier of 18 adds 2 * (15 + 18) = 66. A null level L argument fails
        // here with NullPointerException, while null M, Q or H arguments are stored unchecked.
        int ecCodewords = ecBlocksForLevelL.getMultiplier();
        ECBlockGroup[] ecbArray = ecBlocksForLevelL.getParts();
        for (ECBlockGroup ecBlock : ecbArray) {
            total += ecBlock.getCount() * (ecBlock.getDataCodewords() + ecCodewords);
        }
        this.totalCodewords = total;
    }

    /**
     * Used by the VERSIONS initializer; every call creates new objects, so a second call returns
     * records distinct from the shared ones in VERSIONS.
     */
    public static QrVersion[] buildVersions() {
        // One row per version in ascending order: the number, the alignment centres, then four
        // ECBlocks for L, M, Q and H, each an ECBlocks value followed by one or two ECBlockGroup
        // values. Centre lists go from none at version 1 to seven at version 40 and all start at
        // 6; from version 2 on, the last centre is always dimension - 7, such as 18 for version
        // 2's 25 modules.
        return new QrVersion[]{
                new QrVersion(1, new int[0], new ECBlocks(7, new ECBlockGroup(1, 19)), new ECBlocks(10, new ECBlockGroup(1, 16)), new ECBlocks(13, new ECBlockGroup(1, 13)), new ECBlocks(17, new ECBlockGroup(1, 9))),
                new QrVersion(2, new int[]{6, 18}, new ECBlocks(10, new ECBlockGroup(1, 34)), new ECBlocks(16, new ECBlockGroup(1, 28)), new ECBlocks(22, new ECBlockGroup(1, 22)), new ECBlocks(28, new ECBlockGroup(1, 16))),
                new QrVersion(3, new int[]{6, 22}, new ECBlocks(15, new ECBlockGroup(1, 55)), new ECBlocks(26, new ECBlockGroup(1, 44)), new ECBlocks(18, new ECBlockGroup(2, 17)), new ECBlocks(22, new ECBlockGroup(2, 13))),
                new QrVersion(4, new int[]{6, 26}, new ECBlocks(20, new ECBlockGroup(1, 80)), new ECBlocks(18, new ECBlockGroup(2, 32)), new ECBlocks(26, new ECBlockGroup(2, 24)), new ECBlocks(16, new ECBlockGroup(4, 9))),
                new QrVersion(5, new int[]{6, 30}, new ECBlocks(26, new ECBlockGroup(1, 108)), new ECBlocks(24, new ECBlockGroup(2, 43)), new ECBlocks(18, new ECBlockGroup(2, 15), new ECBlockGroup(2, 16)), new ECBlocks(22, new ECBlockGroup(2, 11), new ECBlockGroup(2, 12))),
                new QrVersion(6, new int[]{6, 34}, new ECBlocks(18, new ECBlockGroup(2, 68)), new ECBlocks(16, new ECBlockGroup(4, 27)), new ECBlocks(24, new ECBlockGroup(4, 19)), new ECBlocks(28, new ECBlockGroup(4, 15))),
                new QrVersion(7, new int[]{6, 22, 38}, new ECBlocks(20, new ECBlockGroup(2, 78)), new ECBlocks(18, new ECBlockGroup(4, 31)), new ECBlocks(18, new ECBlockGroup(2, 14), new ECBlockGroup(4, 15)), new ECBlocks(26, new ECBlockGroup(4, 13), new ECBlockGroup(1, 14))),
                new QrVersion(8, new int[]{6, 24, 42}, new ECBlocks(24, new ECBlockGroup(2, 97)), new ECBlocks(22, new ECBlockGroup(2, 38), new ECBlockGroup(2, 39)), new ECBlocks(22, new ECBlockGroup(4, 18), new ECBlockGroup(2, 19)), new ECBlocks(26, new ECBlockGroup(4, 14), new ECBlockGroup(2, 15))),
                new QrVersion(9, new int[]{6, 26, 46}, new ECBlocks(30, new ECBlockGroup(2, 116)), new ECBlocks(22, new ECBlockGroup(3, 36), new ECBlockGroup(2, 37)), new ECBlocks(20, new ECBlockGroup(4, 16), new ECBlockGroup(4, 17)), new ECBlocks(24, new ECBlockGroup(4, 12), new ECBlockGroup(4, 13))),
                new QrVersion(10, new int[]{6, 28, 50}, new ECBlocks(18, new ECBlockGroup(2, 68), new ECBlockGroup(2, 69)), new ECBlocks(26, new ECBlockGroup(4, 43), new ECBlockGroup(1, 44)), new ECBlocks(24, new ECBlockGroup(6, 19), new ECBlockGroup(2, 20)), new ECBlocks(28, new ECBlockGroup(6, 15), new ECBlockGroup(2, 16))),
                new QrVersion(11, new int[]{6, 30, 54}, new ECBlocks(20, new ECBlockGroup(4, 81)), new ECBlocks(30, new ECBlockGroup(1, 50), new ECBlockGroup(4, 51)), new ECBlocks(28, new ECBlockGroup(4, 22), new ECBlockGroup(4, 23)), new ECBlocks(24, new ECBlockGroup(3, 12), new ECBlockGroup(8, 13))),
                new QrVersion(12, new int[]{6, 32, 58}, new ECBlocks(24, new ECBlockGroup(2, 92), new ECBlockGroup(2, 93)), new ECBlocks(22, new ECBlockGroup(6, 36), new ECBlockGroup(2, 37)), new ECBlocks(26, new ECBlockGroup(4, 20), new ECBlockGroup(6, 21)), new ECBlocks(28, new ECBlockGroup(7, 14), new ECBlockGroup(4, 15))),
                new QrVersion(13, new int[]{6, 34, 62}, new ECBlocks(26, new ECBlockGroup(4, 107)), new ECBlocks(22, new ECBlockGroup(8, 37), new ECBlockGroup(1, 38)), new ECBlocks(24, new ECBlockGroup(8, 20), new ECBlockGroup(4, 21)), new ECBlocks(22, new ECBlockGroup(12, 11), new ECBlockGroup(4, 12))),
                new QrVersion(14, new int[]{6, 26, 46, 66}, new ECBlocks(30, new ECBlockGroup(3, 115), new ECBlockGroup(1, 116)), new ECBlocks(24, new ECBlockGroup(4, 40), new ECBlockGroup(5, 41)), new ECBlocks(20, new ECBlockGroup(11, 16), new ECBlockGroup(5, 17)), new ECBlocks(24, new ECBlockGroup(11, 12), new ECBlockGroup(5, 13))),
                new QrVersion(15, new int[]{6, 26, 48, 70}, new ECBlocks(22, new ECBlockGroup(5, 87), new ECBlockGroup(1, 88)), new ECBlocks(24, new ECBlockGroup(5, 41), new ECBlockGroup(5, 42)), new ECBlocks(30, new ECBlockGroup(5, 24), new ECBlockGroup(7, 25)), new ECBlocks(24, new ECBlockGroup(11, 12), new ECBlockGroup(7, 13))),
                new QrVersion(16, new int[]{6, 26, 50, 74}, new ECBlocks(24, new ECBlockGroup(5, 98), new ECBlockGroup(1, 99)), new ECBlocks(28, new ECBlockGroup(7, 45), new ECBlockGroup(3, 46)), new ECBlocks(24, new ECBlockGroup(15, 19), new ECBlockGroup(2, 20)), new ECBlocks(30, new ECBlockGroup(3, 15), new ECBlockGroup(13, 16))),
                new QrVersion(17, new int[]{6, 30, 54, 78}, new ECBlocks(28, new ECBlockGroup(1, 107), new ECBlockGroup(5, 108)), new ECBlocks(28, new ECBlockGroup(10, 46), new ECBlockGroup(1, 47)), new ECBlocks(28, new ECBlockGroup(1, 22), new ECBlockGroup(15, 23)), new ECBlocks(28, new ECBlockGroup(2, 14), new ECBlockGroup(17, 15))),
                new QrVersion(18, new int[]{6, 30, 56, 82}, new ECBlocks(30, new ECBlockGroup(5, 120), new ECBlockGroup(1, 121)), new ECBlocks(26, new ECBlockGroup(9, 43), new ECBlockGroup(4, 44)), new ECBlocks(28, new ECBlockGroup(17, 22), new ECBlockGroup(1, 23)), new ECBlocks(28, new ECBlockGroup(2, 14), new ECBlockGroup(19, 15))),
                new QrVersion(19, new int[]{6, 30, 58, 86}, new ECBlocks(28, new ECBlockGroup(3, 113), new ECBlockGroup(4, 114)), new ECBlocks(26, new ECBlockGroup(3, 44), new ECBlockGroup(11, 45)), new ECBlocks(26, new ECBlockGroup(17, 21), new ECBlockGroup(4, 22)), new ECBlocks(26, new ECBlockGroup(9, 13), new ECBlockGroup(16, 14))),
                new QrVersion(20, new int[]{6, 34, 62, 90}, new ECBlocks(28, new ECBlockGroup(3, 107), new ECBlockGroup(5, 108)), new ECBlocks(26, new ECBlockGroup(3, 41), new ECBlockGroup(13, 42)), new ECBlocks(30, new ECBlockGroup(15, 24), new ECBlockGroup(5, 25)), new ECBlocks(28, new ECBlockGroup(15, 15), new ECBlockGroup(10, 16))),
                new QrVersion(21, new int[]{6, 28, 50, 72, 94}, new ECBlocks(28, new ECBlockGroup(4, 116), new ECBlockGroup(4, 117)), new ECBlocks(26, new ECBlockGroup(17, 42)), new ECBlocks(28, new ECBlockGroup(17, 22), new ECBlockGroup(6, 23)), new ECBlocks(30, new ECBlockGroup(19, 16), new ECBlockGroup(6, 17))),
                new QrVersion(22, new int[]{6, 26, 50, 74, 98}, new ECBlocks(28, new ECBlockGroup(2, 111), new ECBlockGroup(7, 112)), new ECBlocks(28, new ECBlockGroup(17, 46)), new ECBlocks(30, new ECBlockGroup(7, 24), new ECBlockGroup(16, 25)), new ECBlocks(24, new ECBlockGroup(34, 13))),
                new QrVersion(23, new int[]{6, 30, 54, 78, 102}, new ECBlocks(30, new ECBlockGroup(4, 121), new ECBlockGroup(5, 122)), new ECBlocks(28, new ECBlockGroup(4, 47), new ECBlockGroup(14, 48)), new ECBlocks(30, new ECBlockGroup(11, 24), new ECBlockGroup(14, 25)), new ECBlocks(30, new ECBlockGroup(16, 15), new ECBlockGroup(14, 16))),
                new QrVersion(24, new int[]{6, 28, 54, 80, 106}, new ECBlocks(30, new ECBlockGroup(6, 117), new ECBlockGroup(4, 118)), new ECBlocks(28, new ECBlockGroup(6, 45), new ECBlockGroup(14, 46)), new ECBlocks(30, new ECBlockGroup(11, 24), new ECBlockGroup(16, 25)), new ECBlocks(30, new ECBlockGroup(30, 16), new ECBlockGroup(2, 17))),
                new QrVersion(25, new int[]{6, 32, 58, 84, 110}, new ECBlocks(26, new ECBlockGroup(8, 106), new ECBlockGroup(4, 107)), new ECBlocks(28, new ECBlockGroup(8, 47), new ECBlockGroup(13, 48)), new ECBlocks(30, new ECBlockGroup(7, 24), new ECBlockGroup(22, 25)), new ECBlocks(30, new ECBlockGroup(22, 15), new ECBlockGroup(13, 16))),
                new QrVersion(26, new int[]{6, 30, 58, 86, 114}, new ECBlocks(28, new ECBlockGroup(10, 114), new ECBlockGroup(2, 115)), new ECBlocks(28, new ECBlockGroup(19, 46), new ECBlockGroup(4, 47)), new ECBlocks(28, new ECBlockGroup(28, 22), new ECBlockGroup(6, 23)), new ECBlocks(30, new ECBlockGroup(33, 16), new ECBlockGroup(4, 17))),
                new QrVersion(27, new int[]{6, 34, 62, 90, 118}, new ECBlocks(30, new ECBlockGroup(8, 122), new ECBlockGroup(4, 123)), new ECBlocks(28, new ECBlockGroup(22, 45), new ECBlockGroup(3, 46)), new ECBlocks(30, new ECBlockGroup(8, 23), new ECBlockGroup(26, 24)), new ECBlocks(30, new ECBlockGroup(12, 15), new ECBlockGroup(28, 16))),
                new QrVersion(28, new int[]{6, 26, 50, 74, 98, 122}, new ECBlocks(30, new ECBlockGroup(3, 117), new ECBlockGroup(10, 118)), new ECBlocks(28, new ECBlockGroup(3, 45), new ECBlockGroup(23, 46)), new ECBlocks(30, new ECBlockGroup(4, 24), new ECBlockGroup(31, 25)), new ECBlocks(30, new ECBlockGroup(11, 15), new ECBlockGroup(31, 16))),
                new QrVersion(29, new int[]{6, 30, 54, 78, 102, 126}, new ECBlocks(30, new ECBlockGroup(7, 116), new ECBlockGroup(7, 117)), new ECBlocks(28, new ECBlockGroup(21, 45), new ECBlockGroup(7, 46)), new ECBlocks(30, new ECBlockGroup(1, 23), new ECBlockGroup(37, 24)), new ECBlocks(30, new ECBlockGroup(19, 15), new ECBlockGroup(26, 16))),
                new QrVersion(30, new int[]{6, 26, 52, 78, 104, 130}, new ECBlocks(30, new ECBlockGroup(5, 115), new ECBlockGroup(10, 116)), new ECBlocks(28, new ECBlockGroup(19, 47), new ECBlockGroup(10, 48)), new ECBlocks(30, new ECBlockGroup(15, 24), new ECBlockGroup(25, 25)), new ECBlocks(30, new ECBlockGroup(23, 15), new ECBlockGroup(25, 16))),
                new QrVersion(31, new int[]{6, 30, 56, 82, 108, 134}, new ECBlocks(30, new ECBlockGroup(13, 115), new ECBlockGroup(3, 116)), new ECBlocks(28, new ECBlockGroup(2, 46), new ECBlockGroup(29, 47)), new ECBlocks(30, new ECBlockGroup(42, 24), new ECBlockGroup(1, 25)), new ECBlocks(30, new ECBlockGroup(23, 15), new ECBlockGroup(28, 16))),
                new QrVersion(32, new int[]{6, 34, 60, 86, 112, 138}, new ECBlocks(30, new ECBlockGroup(17, 115)), new ECBlocks(28, new ECBlockGroup(10, 46), new ECBlockGroup(23, 47)), new ECBlocks(30, new ECBlockGroup(10, 24), new ECBlockGroup(35, 25)), new ECBlocks(30, new ECBlockGroup(19, 15), new ECBlockGroup(35, 16))),
                new QrVersion(33, new int[]{6, 30, 58, 86, 114, 142}, new ECBlocks(30, new ECBlockGroup(17, 115), new ECBlockGroup(1, 116)), new ECBlocks(28, new ECBlockGroup(14, 46), new ECBlockGroup(21, 47)), new ECBlocks(30, new ECBlockGroup(29, 24), new ECBlockGroup(19, 25)), new ECBlocks(30, new ECBlockGroup(11, 15), new ECBlockGroup(46, 16))),
                new QrVersion(34, new int[]{6, 34, 62, 90, 118, 146}, new ECBlocks(30, new ECBlockGroup(13, 115), new ECBlockGroup(6, 116)), new ECBlocks(28, new ECBlockGroup(14, 46), new ECBlockGroup(23, 47)), new ECBlocks(30, new ECBlockGroup(44, 24), new ECBlockGroup(7, 25)), new ECBlocks(30, new ECBlockGroup(59, 16), new ECBlockGroup(1, 17))),
                new QrVersion(35, new int[]{6, 30, 54, 78, 102, 126, 150}, new ECBlocks(30, new ECBlockGroup(12, 121), new ECBlockGroup(7, 122)), new ECBlocks(28, new ECBlockGroup(12, 47), new ECBlockGroup(26, 48)), new ECBlocks(30, new ECBlockGroup(39, 24), new ECBlockGroup(14, 25)), new ECBlocks(30, new ECBlockGroup(22, 15), new ECBlockGroup(41, 16))),
                new QrVersion(36, new int[]{6, 24, 50, 76, 102, 128, 154}, new ECBlocks(30, new ECBlockGroup(6, 121), new ECBlockGroup(14, 122)), new ECBlocks(28, new ECBlockGroup(6, 47), new ECBlockGroup(34, 48)), new ECBlocks(30, new ECBlockGroup(46, 24), new ECBlockGroup(10, 25)), new ECBlocks(30, new ECBlockGroup(2, 15), new ECBlockGroup(64, 16))),
                new QrVersion(37, new int[]{6, 28, 54, 80, 106, 132, 158}, new ECBlocks(30, new ECBlockGroup(17, 122), new ECBlockGroup(4, 123)), new ECBlocks(28, new ECBlockGroup(29, 46), new ECBlockGroup(14, 47)), new ECBlocks(30, new ECBlockGroup(49, 24), new ECBlockGroup(10, 25)), new ECBlocks(30, new ECBlockGroup(24, 15), new ECBlockGroup(46, 16))),
                new QrVersion(38, new int[]{6, 32, 58, 84, 110, 136, 162}, new ECBlocks(30, new ECBlockGroup(4, 122), new ECBlockGroup(18, 123)), new ECBlocks(28, new ECBlockGroup(13, 46), new ECBlockGroup(32, 47)), new ECBlocks(30, new ECBlockGroup(48, 24), new ECBlockGroup(14, 25)), new ECBlocks(30, new ECBlockGroup(42, 15), new ECBlockGroup(32, 16))),
                new QrVersion(39, new int[]{6, 26, 54, 82, 110, 138, 166}, new ECBlocks(30, new ECBlockGroup(20, 117), new ECBlockGroup(4, 118)), new ECBlocks(28, new ECBlockGroup(40, 47), new ECBlockGroup(7, 48)), new ECBlocks(30, new ECBlockGroup(43, 24), new ECBlockGroup(22, 25)), new ECBlocks(30, new ECBlockGroup(10, 15), new ECBlockGroup(67, 16))),
                new QrVersion(40, new int[]{6, 30, 58, 86, 114, 142, 170}, new ECBlocks(30, new ECBlockGroup(19, 118), new ECBlockGroup(6, 119)), new ECBlocks(28, new ECBlockGroup(18, 47), new ECBlockGroup(31, 48)), new ECBlocks(30, new ECBlockGroup(34, 24), new ECBlockGroup(34, 25)), new ECBlocks(30, new ECBlockGroup(20, 15), new ECBlockGroup(61, 16)))
        };
    }
}
