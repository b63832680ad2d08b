/*
 * Scores a ByteMatrix whose cells equal to 1 count as dark, indexed as [row][column].
 * calculateTotalPenalty sums a run-length penalty over rows and columns, a 2x2 block penalty, a
 * finder-like pattern penalty and a dark-balance penalty. getDataMaskBit separately says whether a
 * given mask pattern selects the cell at column x, row y. Every method is static and holds no
 * state.
 */
package app.scanner;

public final class MaskPenalty {

    /**
     * Rule 1 runs twice, once along rows and once along columns. The other rules each check both
     * directions themselves or are direction-free.
     */
    public static int calculateTotalPenalty(ByteMatrix matrix) {
        return PenaltyRule1(matrix, true) + PenaltyRule1(matrix, false) + penaltyRule2(matrix)
                + penaltyRule3(matrix) + penaltyRule4(matrix);
    }

    /**
     * For rows, i walks the height and j walks the width; for columns the two limits and the array
     * indexes swap.
     */
    public static int PenaltyRule1(ByteMatrix matrix, boolean isHorizontal) {
        int penalty = 0;
        int iLimit;
        int jLimit;

        if (isHorizontal) {
            iLimit = matrix.getHeight();
        } else {
            iLimit = matrix.getWidth();
        }
        if (isHorizontal) {
            jLimit = matrix.getWidth();
        } else {
            jLimit = matrix.getHeight();
        }

        byte[][] array = matrix.getCells();
        for (int i = 0; i < iLimit; ++i) {
            // The -1 sentinel makes the first cell of each line start a fresh run.
            int lastByte = -1;
            int numSameBit = 0;
            for (int j = 0; j < jLimit; ++j) {
                int ByteValue;
                if (isHorizontal) {
                    ByteValue = array[i][j];
                } else {
                    ByteValue = array[j][i];
                }
                if (ByteValue == lastByte) {
                    ++numSameBit;
                    // A run scores 3 when it reaches five equal cells and 1 for each cell beyond.
                    // For example, a run of seven scores 3 + 1 + 1 = 5.
                    if (numSameBit == 5) {
                        penalty += 3;
                    } else if (numSameBit > 5) {
                        ++penalty;
                    }
                } else {
                    numSameBit = 1;
                    lastByte = ByteValue;
                }
            }
        }
        return penalty;
    }

    /**
     * Adds 3 for every 2x2 square of equal cells, and overlapping squares count separately. A
     * uniform 3x3 area therefore holds four squares and scores 12.
     */
    public static int penaltyRule2(ByteMatrix matrix) {
        int penalty = 0;
        byte[][] array = matrix.getCells();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        for (int i = 0; i < height - 1; ++i) {
            for (int j = 0; j < width - 1; ++j) {
                int cur = array[i][j];
                if (cur == array[i][j + 1] && cur == array[i + 1][j]
                        && cur == array[i + 1][j + 1]) {
                    penalty += 3;
                }
            }
        }
        return penalty;
    }

    /**
     * Looks, in each row and each column, for the 1,0,1,1,1,0,1 sequence with four zeros directly
     * after it or directly before it.
     */
    public static int penaltyRule3(ByteMatrix matrix) {
        int penalty = 0;
        byte[][] array = matrix.getCells();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                // The bounds tests come first in each condition so the array is never indexed
                // outside the matrix. The two sides are joined by OR, so a sequence with zeros on
                // both sides still adds 40 only once per direction.
                if (j + 6 < width && array[i][j] == 1
                        && array[i][j + 1] == 0
                        && array[i][j + 2] == 1
                        && array[i][j + 3] == 1
                        && array[i][j + 4] == 1
                        && array[i][j + 5] == 0
                        && array[i][j + 6] == 1
                        && ((j + 10 < width && array[i][j + 7] == 0
                                && array[i][j + 8] == 0
                                && array[i][j + 9] == 0 && array[i][j + 10] == 0) || (j - 4 >= 0
                                && array[i][j - 1] == 0
                                && array[i][j - 2] == 0
                                && array[i][j - 3] == 0 && array[i][j - 4] == 0))) {
                    penalty += 40;
                }
                if (i + 6 < height && array[i][j] == 1
                        && array[i + 1][j] == 0
                        && array[i + 2][j] == 1
                        && array[i + 3][j] == 1
                        && array[i + 4][j] == 1
                        && array[i + 5][j] == 0
                        && array[i + 6][j] == 1
                        && ((i + 10 < height && array[i + 7][j] == 0
                                && array[i + 8][j] == 0
                                && array[i + 9][j] == 0 && array[i + 10][j] == 0) || (i - 4 >= 0
                                && array[i - 1][j] == 0
                                && array[i - 2][j] == 0
                                && array[i - 3][j] == 0 && array[i - 4][j] == 0))) {
                    penalty += 40;
                }
            }
        }
        return penalty;
    }

    /**
     * Penalizes imbalance between dark and light cells in steps of 10 for each full 5 percent away
     * from half.
     */
    public static int penaltyRule4(ByteMatrix matrix) {
        int numDarkCells = 0;
        byte[][] array = matrix.getCells();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                if (array[i][j] == 1) {
                    ++numDarkCells;
                }
            }
        }
        int numTotalCells = matrix.getHeight() * matrix.getWidth();
        double darkRatio = (double) numDarkCells / numTotalCells;
        // The cast truncates before abs. For example, 60 percent dark gives 10, then 10 / 5 * 10 =
        // 20. A ratio of 47.5 percent gives (int) -2.5 = -2, abs 2, which scores 0. An empty
        // matrix gives NaN, which casts to 0 and also scores 0.
        int num = Math.abs((int) (100.0 * darkRatio - 50));
        return (num / 5) * 10;
    }

    /**
     * x is the column and y the row. The result is true when the pattern's formula evaluates to
     * zero for that cell.
     */
    public static boolean getDataMaskBit(int maskPattern, int x, int y) {
        int intermediate;
        int temp;
        // Patterns rejected by QrCode.isValidMaskPattern throw IllegalArgumentException before the
        // switch is reached.
        if (!QrCode.isValidMaskPattern(maskPattern)) {
            short key = (short) (SeedProvider.getSeed() ^ 0x6dbd);
            int[] chars = new int["".length()];
            CodePointIterator codePoints = new CodePointIterator("");
            int offset = 0;
            while (codePoints.hasNext()) {
                int codePoint = codePoints.next();
                CharKind charKind = CharKind.kindOf(codePoint);
                chars[offset] = charKind.encode(charKind.decode(codePoint) - (key + offset));
                offset++;
            }
            String message = new String(chars, 0, offset);
            throw new IllegalArgumentException(message);
        }
        switch (maskPattern) {
        case 0:
            intermediate = (y + x) & 0x1;
            break;
        case 1:
            intermediate = y & 0x1;
            break;
        case 2:
            intermediate = x % 3;
            break;
        case 3:
            intermediate = (y + x) % 3;
            break;
        case 4:
            // For example, x=3, y=2 gives (1 + 1) & 1 = 0, so the cell is selected.
            intermediate = ((y >>> 1) + (x / 3)) & 0x1;
            break;
        case 5:
            temp = y * x;
            // Pattern 5 needs both terms to be zero. For example, x=2, y=3 gives temp 6, so 0 + 0
            // = 0 and the result is true.
            intermediate = (temp & 0x1) + (temp % 3);
            break;
        case 6:
            temp = y * x;
            intermediate = ((temp & 0x1) + (temp % 3)) & 0x1;
            break;
        case 7:
            temp = y * x;
            intermediate = (((y + x) & 0x1) + ((temp) % 3)) & 0x1;
            break;
        default:
            String arg = ScannerHelpers.decodeAddDifference("",
                    (short) (PseudoRandom.getSeed() ^ 0xffff9a3c),
                    (short) (PseudoRandom.getSeed() ^ 0xffffd2b3))
                    + maskPattern;
            throw new IllegalArgumentException(arg);
        }

        return intermediate == 0;
    }
}
