/*
 * Pairs a SecureRandom with an integer strength. The static accessors all return 0 whatever the
 * instance state is.
 */
package app.scanner;

import java.security.SecureRandom;

public class RandomSource {
    public SecureRandom random;
    public int strength;

    public RandomSource(SecureRandom random, int strength) {
        this.random = random;
        this.strength = strength;
    }

    public SecureRandom getRandom() {
        return this.random;
    }

    public int getStrength() {
        return this.strength;
    }

    // Other forms that the callers use
    public static int getNoise() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int getSeedValue() {
        return 0;
    }
}
