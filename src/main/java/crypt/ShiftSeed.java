package crypt;

/**
 * Seed of the hidden strings: the same number as app.scanner.ShiftSeed.
 */
public class ShiftSeed extends app.scanner.ShiftSeed {

    public static int getKey() {
        return value();
    }
}
