/*
 * Mask pattern that is dark where i + j is even: (1,3) is dark and (1,2) is light.
 */
package app.scanner;

public class EvenParityPredicate extends MaskPattern {

    public EvenParityPredicate() {
        super(null);
    }

    @Override
    public boolean isDark(int i, int j) {
        return ((i + j) & 0x01) == 0;
    }

}
