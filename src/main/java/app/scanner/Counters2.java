/*
 * Mutable holder for four counters, two long and two int, reachable both as public fields and
 * through plain getters and setters.
 */
package app.scanner;

/**
 * Holds two long and two int values.
 */
public class Counters2 {

    /**
     * The setters do no checking, and direct field writes bypass them entirely, so no invariant
     * ties the four values together.
     */
    public long firstLong;
    public long secondLong;
    public int firstInt;
    public int secondInt;

    public long getFirstLong() {
        return firstLong;
    }

    public void setFirstLong(long firstLong) {
        this.firstLong = firstLong;
    }

    public int getSecondInt() {
        return secondInt;
    }

    public void setSecondInt(int secondInt) {
        this.secondInt = secondInt;
    }

    public long getSecondLong() {
        return secondLong;
    }

    public void setSecondLong(long secondLong) {
        this.secondLong = secondLong;
    }

    public int getFirstInt() {
        return firstInt;
    }

    public void setFirstInt(int firstInt) {
        this.firstInt = firstInt;
    }

}
