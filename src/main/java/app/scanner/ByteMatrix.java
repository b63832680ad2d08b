/*
 * Dense byte grid stored row-major as cells[y][x], so each accessor takes x first but indexes the
 * row by y. Cells are written through byte, int or boolean setters, fill overwrites every cell,
 * and toString renders one text token per cell with a newline after each row.
 */
package app.scanner;

public final class ByteMatrix {
    public final byte[][] cells;
    public final int width;
    public final int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public byte get(int x, int y) {
        return cells[y][x];
    }

    public byte[][] getCells() {
        return cells;
    }

    public void set(int x, int y, byte value) {
        cells[y][x] = value;
    }

    /**
     * The int is narrowed to its low 8 bits, so 256 stores 0 and 255 stores -1.
     */
    public void setInt(int x, int y, int value) {
        cells[y][x] = (byte) value;
    }

    public void setBoolean(int x, int y, boolean value) {
        cells[y][x] = (byte) (value ? 1 : 0);
    }

    public void fill(byte value) {
        for (int a = 0; a < height; a++) {
            for (int b = 0; b < width; b++) cells[a][b] = value;
        }
    }

    @Override
    public String toString() {
        // The capacity allows two characters per cell plus two; the buffer grows if the tokens are
        // longer.
        StringBuffer result = new StringBuffer(2 * width * height + 2);
        String threaded = "";
        for (int a = 0; a < height; a++) {
            for (int b = 0; b < width; b++) {
                // Cells holding 0 and 1 each get their own token; any other value, such as -1 or
                // 2, takes the default token built inline from XorKeyD keys.
                switch (cells[a][b]) {
                    case 0:
                        threaded = ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x5af6), (short) (PcgRandom.getSalt() ^ 0x281d));
                        break;
                    case 1:
                        threaded = CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x378f));
                        break;
                    default:
                        short salt = (short) (XorKeyD.getKeyInt() ^ 0xffffac8a);
                        short salt2 = (short) (XorKeyD.getKeyInt() ^ 0xffffbfcd);
                        int[] iArr = new int["".length()];
                        CharCursor charCursor = new CharCursor("");
                        int i2 = 0;
                        while (charCursor.hasNext()) {
                            int next = charCursor.next();
                            CharCodec codec = CharCodec.forChar(next);
                            iArr[i2] = codec.fromCode(salt + i2 + codec.toCode(next) + salt2);
                            i2++;
                        }
                        threaded = new String(iArr, 0, i2);
                        break;
                }
                result.append(threaded);
            }
            result.append('\n');
        }
        return result.toString();
    }

    /**
     * height rows of width bytes are allocated, which matches the cells[y][x] indexing.
     */
    public ByteMatrix(int width, int height) {
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }
}
