/*
 * Keeps a two-word generator state in static fields and turns it into one cached seed, which
 * getSeedInt and its aliases return. getSeed and getSeedInt each run setup under lockObj. They try
 * a class lookup and, if it throws, step nextLong ten times, keep the last output and set
 * initialized. initValue starts at 2.
 */
package app.scanner;

public class XorShiftRandom {
    public static long state1;
    public static long state2;
    public static boolean initialized;
    public static long initValue;
    public static Object lockObj;
    
    /**
     * Combines n shifted left by n2 with n shifted right by 64 minus n2, using the sign-extending
     * right shift.
     */
    public static long rotl(final long n, final int n2) {
        return n << n2 | n >> 64 - n2;
    }
    
    /**
     * Advances both state words from their XOR and builds the return value from the old words.
     */
    public static long nextLong() {
        final long n = XorShiftRandom.state1;
        final long n2 = XorShiftRandom.state2;
        final long mixed = n2 ^ n;
        XorShiftRandom.state1 = rotl(n, 55) ^ mixed ^ mixed << 14;
        XorShiftRandom.state2 = rotl(mixed, 36);
        // isInterface is false for this class, so the result is the sum of the old states,
        // wrapping on overflow.
        return XorShiftRandom.class.isInterface() ? n ^ mixed : n + n2;
    }
    
    public static long getSeed() {
        // initialized is checked before the lock and again inside it, so calls after setup never
        // take the lock.
        if (!XorShiftRandom.initialized) {
            synchronized (XorShiftRandom.lockObj) {
                if (!XorShiftRandom.initialized) {
                    try {
                        // If the lookup succeeds, initValue becomes the class hash plus one and
                        // initialized stays false, so setup runs again on the next call.
                        XorShiftRandom.initValue = Class.forName("/^").hashCode() + 1;
                    } catch (Exception e) {
                        for (long i = 0L; i < 10L; ++i) {
                            XorShiftRandom.initValue = nextLong();
                        }
                        XorShiftRandom.initialized = true;
                    }
                }
            }
        }
        return XorShiftRandom.initValue;
    }
    
    public static int getSeedInt() {
        if (!XorShiftRandom.initialized) {
            synchronized (XorShiftRandom.lockObj) {
                if (!XorShiftRandom.initialized) {
                    try {
                        XorShiftRandom.initValue = Class.forName("@").hashCode() + 1;
                    } catch (Exception e) {
                        for (long i = 0L; i < 10L; ++i) {
                            XorShiftRandom.initValue = nextLong();
                        }
                        XorShiftRandom.initialized = true;
                    }
                }
            }
        }
        // Keeps only the low 32 bits of the cached value.
        return (int) XorShiftRandom.initValue;
    }
    
    static {
        // Fixed starting states make the ten-step setup yield the same seed on every run.
        XorShiftRandom.state1 = 7274000968800504644L;
        XorShiftRandom.state2 = 5050198146011978382L;
        XorShiftRandom.initialized = false;
        XorShiftRandom.initValue = 2L;
        XorShiftRandom.lockObj = new Object();
    }

    // Other forms that the callers use
    public static int key() {
        // key, next and seed all return getSeedInt, and none of them advances the generator after
        // setup.
        return getSeedInt();
    }

    public static int next() {
        return getSeedInt();
    }

    public static int seed() {
        return getSeedInt();
    }
}
