/*
 * Marks a cell dark when x + y is divisible by three, e.g. (1,2).
 */
package app.scanner;

public class TripleSumFilter extends MaskPattern {

    public TripleSumFilter() {
        super(null);
    }

    public TripleSumFilter(MaskPatternKey key) {
        this();
    }

    @Override
    public boolean isDark(int x, int y) {
        return (x+y) % 3 == 0;
    }

}
