package crypt;

/**
 * Seed of the hidden strings: the same number as app.scanner.XorSeed.
 */
public class XorSeed extends app.scanner.XorSeed {

    public static int getKey() {
        return value();
    }
}
