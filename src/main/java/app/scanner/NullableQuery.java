/*
 * Mask pattern with no token, where cell (i, j) is dark when the low bit of i*j plus i*j%3 is
 * even.
 */
package app.scanner;

public class NullableQuery extends MaskPattern {
    public NullableQuery() {
        super(null);
    }

    public NullableQuery(MaskAccessToken token) {
        this();
    }

    @Override
    public boolean isDark(int i, int j) {
        return (((i * j) & 1) + (i * j) % 3 & 1) == 0;
    }
}
