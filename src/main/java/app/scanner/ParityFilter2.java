package app.scanner;

/**
 * QR mask pattern 100: ((row / 2) + (column / 3)) is even.
 */
public class ParityFilter2 extends MaskPattern {

    public ParityFilter2(MaskPatternToken token) {
        super(token);
    }

    @Override
    public boolean isDark(int i, int j) {
        return (((i >>> 1) + (j / 3)) & 0x01) == 0;
    }
}
