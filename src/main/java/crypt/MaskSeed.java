package crypt;

/**
 * Seed of the hidden strings: the same number as app.scanner.MaskSeed.
 */
public class MaskSeed extends app.scanner.MaskSeed {

    public static int getKey() {
        return value();
    }
}
