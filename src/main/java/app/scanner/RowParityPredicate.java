package app.scanner;

/**
 * QR mask pattern 001: modules in even rows are flipped.
 */
public class RowParityPredicate extends MaskPattern {

    public RowParityPredicate(MaskPatternToken token) {
        super(token);
    }

    @Override
    public boolean isDark(int i, int j) {
        return (i & 0x01) == 0;
    }
}
