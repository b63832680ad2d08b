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
}
