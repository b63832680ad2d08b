/*
 * Mutable holder pairing a ShortHolder3 with a ShortBox.
 */
package app.scanner;

public class ResultPair {

    public ShortHolder3 first;
    public ShortBox second;

}
