package crypt;

/**
 * Seed of the hidden strings: the same number as app.scanner.OffsetSeed.
 */
public class OffsetSeed extends app.scanner.OffsetSeed {

    public static int getKey() {
        return value();
    }
}
