package crypt;

/**
 * Seed of the hidden strings: the same number as app.scanner.SaltSeed.
 */
public class SaltSeed extends app.scanner.SaltSeed {

    public static int getKey() {
        return value();
    }
}
