/*
 * Mutable int box, starting at zero, with plain get and set accessors.
 */
package app.scanner;

public class IntHolder3 {

    public int v = 0;

    public void setValue(int v) {
        this.v = v;
    }

    public int getValue() {
        return v;
    }
}
