package app.scanner;

import com.google.zxing.ChecksumException;
import com.google.zxing.pdf417.PDF417Common;
import com.google.zxing.pdf417.decoder.ec.ErrorCorrection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the code words of a sampled PDF417 grid (BinaryDetector's: one column a module, the left
 * row indicator first, the right one last). Each pixel row is read as 17-module symbols; the left
 * row indicator's value and cluster give the row number, and also the number of rows, the number
 * of data columns and the error correction level. The code words of a row are the most frequent
 * readings over its pixel rows; unread ones are erasures, which the Reed-Solomon correction of the
 * served zxing PDF417 decoder fills in with the other errors.
 */
public final class MatrixAnalyzer {
    public static final int MODULES = 17;

    public final BitMatrix bits;
    public int rows = -1;
    public int dataColumns = -1;
    public int ecLevel = -1;
    public int[] erasures = new int[0];

    public MatrixAnalyzer(BitMatrix bits) {
        this.bits = bits;
    }

    /** The 17 modules from x as bits, the first module the highest bit. */
    public int symbolAt(int x, int y) {
        int symbol = 0;
        for (int i = 0; i < MODULES; i++) {
            symbol = (symbol << 1) | (bits.get(x + i, y) ? 1 : 0);
        }
        return symbol;
    }

    /** The cluster (0, 3 or 6) of a symbol: (b1 - b2 + b3 - b4 + 9) mod 9 over its four bar widths. */
    public static int clusterOf(int symbol) {
        int[] widths = new int[8];
        int element = 0;
        boolean bar = true;
        for (int i = MODULES - 1; i >= 0; i--) {
            boolean module = ((symbol >> i) & 1) != 0;
            if (module != bar) {
                element++;
                bar = module;
                if (element > 7) {
                    return -1;
                }
            }
            widths[element]++;
        }
        return (widths[0] - widths[2] + widths[4] - widths[6] + 9) % 9;
    }

    /** The code words row by row (data columns only), error corrected. */
    public int[] getFrame() throws FormatException2 {
        int columns = bits.getWidth() / MODULES;
        Map<Integer, List<Map<Integer, Integer>>> votes = new HashMap<Integer, List<Map<Integer, Integer>>>();
        int[] metadata = new int[] { -1, -1, -1 };
        for (int y = 0; y < bits.getHeight(); y++) {
            int indicator = symbolAt(0, y);
            int indicatorCodeword = PDF417Common.getCodeword(indicator);
            int cluster = clusterOf(indicator);
            if (indicatorCodeword < 0 || cluster < 0 || cluster % 3 != 0) {
                continue;
            }
            int row = 3 * (indicatorCodeword / 30) + cluster / 3;
            metadata[cluster / 3] = indicatorCodeword % 30;
            List<Map<Integer, Integer>> rowVotes = votes.get(row);
            if (rowVotes == null) {
                rowVotes = new ArrayList<Map<Integer, Integer>>();
                for (int c = 0; c < columns; c++) {
                    rowVotes.add(new HashMap<Integer, Integer>());
                }
                votes.put(row, rowVotes);
            }
            for (int c = 1; c < columns - 1; c++) {
                int symbol = symbolAt(c * MODULES, y);
                if (clusterOf(symbol) != cluster) {
                    continue;
                }
                int codeword = PDF417Common.getCodeword(symbol);
                if (codeword >= 0) {
                    Integer count = rowVotes.get(c).get(codeword);
                    rowVotes.get(c).put(codeword, count == null ? 1 : count + 1);
                }
            }
        }
        if (metadata[0] < 0 || metadata[1] < 0 || metadata[2] < 0) {
            throw FormatException2.getInstance();
        }
        rows = 3 * metadata[0] + metadata[1] % 3 + 1;
        ecLevel = metadata[1] / 3;
        dataColumns = metadata[2] + 1;
        if (dataColumns > columns - 2) {
            throw FormatException2.getInstance();
        }
        int[] codewords = new int[rows * dataColumns];
        List<Integer> missing = new ArrayList<Integer>();
        for (int row = 0; row < rows; row++) {
            List<Map<Integer, Integer>> rowVotes = votes.get(row);
            for (int c = 0; c < dataColumns; c++) {
                int index = row * dataColumns + c;
                int best = -1;
                int bestCount = 0;
                if (rowVotes != null) {
                    for (Map.Entry<Integer, Integer> vote : rowVotes.get(c + 1).entrySet()) {
                        if (vote.getValue() > bestCount) {
                            best = vote.getKey();
                            bestCount = vote.getValue();
                        }
                    }
                }
                if (best < 0) {
                    missing.add(index);
                    best = 0;
                }
                codewords[index] = best;
            }
        }
        int[] lost = new int[missing.size()];
        for (int i = 0; i < lost.length; i++) {
            lost[i] = missing.get(i);
        }
        try {
            new ErrorCorrection().decode(codewords, 1 << (ecLevel + 1), lost);
        } catch (ChecksumException e) {
            throw FormatException2.getInstance();
        }
        return codewords;
    }

    /** The error correction level; the symbol has 2^(level + 1) error correction code words. */
    public int getBitCount() {
        return ecLevel;
    }

    /** The erasures left after the correction (none: the correction filled them in). */
    public int[] getDataBlocks() {
        return erasures;
    }
}
