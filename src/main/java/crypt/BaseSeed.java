package crypt;

/**
 * Seed of the hidden strings: the same number as app.scanner.BaseSeed.
 */
public class BaseSeed extends app.scanner.BaseSeed {

    public static int getKey() {
        return value();
    }
}
