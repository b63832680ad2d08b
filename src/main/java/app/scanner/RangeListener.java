/*
 * Callback interface that reports a change of range as two int values.
 */
package app.scanner;

public interface RangeListener {
    void onRangeChanged(int i, int i2);
}
