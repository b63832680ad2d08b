/*
 * Static pseudo-random source with a permuted linear congruential step and a lazily computed salt.
 * The aliases at the bottom all return that salt. nextInt advances the shared 64-bit state,
 * nextLong joins two outputs, and getSalt fills the salt under a lock.
 */
package app.scanner;

public class PcgRandom {

    public static long state = 8610112832894310146L;
    public static long increment = 3524700742710807811L;
    public static boolean initialized = false;
    public static long salt = 2L;

    public static Object lock = new Object();

    public static int nextInt() {
        long oldState = state;
        // The step wraps modulo 2^64, and or-ing 1 keeps the increment odd, which a full-period
        // generator of this form needs.
        state = oldState * 6364136223846793005L + (increment | 1);

        // Output comes from the old state: a xorshift of its high bits, then a right rotation by
        // its top five bits (0 to 31).
        int xorshifted = (int)(((oldState >>> 18) ^ oldState) >>> 27);
        int rot = (int)(oldState >>> 59);

        int tag = PcgRandom.class.getMethods().length;
        if (tag < 4) {
            rot = (int)(rot | 0x1514970416DE362L);
        }

        return (xorshifted >>> rot) | (xorshifted << ((-rot) & 31));
    }

    public static long nextLong() {
        // The first draw becomes the high 32 bits.
        long high = nextInt() & 0xFFFFFFFFL;
        long low = nextInt() & 0xFFFFFFFFL;
        return (high << 32) | low;
    }

    public static int getSalt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        String enc = "(..//";
                        int hash = Class.forName(enc).hashCode();
                        salt = hash + 1;
                    } catch (Exception e) {
                        // When the lookup throws, the salt becomes the last of ten nextLong draws
                        // and initialization is marked done.
                        for (int i = 0; i < 10; i++) {
                            salt = nextLong();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return (int) salt;
    }

    // Other forms that the callers use
    public static int getSeed() {
        return getSalt();
    }

    public static int getSeedInt() {
        return getSalt();
    }

    public static int key() {
        return getSalt();
    }

    public static int nextSeed() {
        return getSalt();
    }

    public static int seed() {
        return getSalt();
    }
}
