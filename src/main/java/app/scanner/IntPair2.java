/*
 * Holds two ints that are set once in the constructor and read through getters.
 */
package app.scanner;

public class IntPair2 {

    public final int first;
    public final int second;

    public IntPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() { return first; }
    public int getSecond() { return second; }
}
