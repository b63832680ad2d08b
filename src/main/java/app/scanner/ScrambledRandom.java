/*
 * Produces pseudo-random ints by scrambling a 128-bit counter held in four 32-bit words. nextInt
 * refills a four-word buffer from the counter when the buffer is used up, bumps the counter and
 * runs scramble on the copy, and nextLong joins two draws. getSeedInt and getHashSeed fill
 * cachedSeed under lock and return it, and the other getters forward to getSeedInt.
 */
package app.scanner;

public class ScrambledRandom {
    public static long seedA = 5822007739356760144L;
    public static long seedB = 7694158179527129592L;
    public static long seedC = 7163409061299984456L;
    public static long seedD = 585346435499377374L;
    public static boolean initialized = false;
    public static long cachedSeed = 4L;
    public static Object lock = new Object();
    /**
     * Each long is cast to int, so only its low 32 bits enter the counter, and word 3 is the least
     * significant.
     */
    public static int[] seed = {(int) ScrambledRandom.seedA, (int) ScrambledRandom.seedB, (int) ScrambledRandom.seedC, (int) ScrambledRandom.seedD};
    public static int[] buffer = new int[4];
    /**
     * Starting at 4 forces a refill on the first nextInt call.
     */
    public static int bufferIndex = 4;

    public static long getHashSeed() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        cachedSeed = Class.forName("!@").hashCode() + 1;
                    } catch (Exception e) {
                        // Fall back to generated values when the class lookup fails
                        for (long i = 0L; i < 10L; i += 1L) {
                            // Only the last of ten nextLong draws is kept, and the twenty nextInt
                            // calls advance the counter by five blocks.
                            cachedSeed = nextLong();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return cachedSeed;
    }

    public static int multiplyHigh(int a, int b) {
        // The signed 64-bit product shifted right by 32 gives its upper word. For example, 65536 *
        // 65536 is 2^32, so the result is 1.
        return (int) ((long) a * b >> 32);
    }

    public static int nextInt() {
        if (bufferIndex > 3) {
            bufferIndex = 0;
            // The buffer takes the counter value before the increment, so each block of four
            // outputs comes from a distinct counter value.
            System.arraycopy(ScrambledRandom.seed, 0, buffer, 0, 4);
            int[] counter = ScrambledRandom.seed;
            // Increment the 128-bit counter with carry
            counter[3]++;
            if (counter[3] == 0) {
                counter[2]++;
                if (counter[2] == 0) {
                    counter[1]++;
                    if (counter[1] == 0) {
                        counter[0]++;
                    }
                }
            }
            scramble(buffer);
        }
        if (ScrambledRandom.class.toString().equals("")) {
            return buffer[bufferIndex];
        }
        // The post-increment hands out words 0 to 3 of the block in order.
        return buffer[bufferIndex++];
    }

    public static int getSeedInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        cachedSeed = Class.forName("_=").hashCode() + 1;
                    } catch (Exception e) {
                        // Fall back to generated values when the class lookup fails
                        for (long i = 0L; i < 10L; i += 1L) {
                            cachedSeed = nextLong();
                        }
                        initialized = true;
                    }
                }
            }
        }
        // Only the low 32 bits of cachedSeed are returned.
        return (int) cachedSeed;
    }

    public static long nextLong() {
        // The mask keeps the second draw unsigned. Without it a negative int would sign-extend and
        // set every bit of the upper half.
        return (long) nextInt() << 32 | nextInt() & 0xffffffffL;
    }

    public static void scramble(int[] in) {
        int[] multiply = {1323038458, 1788940415};
        int[] add = {-845247145, -766435501};
        // Each of the ten rounds multiplies words 1 and 3 by the add constants, and the low halves
        // become words 0 and 2. The high halves are XORed with a round key of multiply times the
        // round number and with words 0 and 2, and they become words 3 and 1.
        for (int i = 1; i <= 10; i++) {
            int[] multiplyKey = {multiply[0] * i, multiply[1] * i};
            int[] out = new int[4];
            out[0] = in[1] * add[0];
            out[2] = in[3] * add[1];
            out[3] = multiplyHigh(in[1], add[0]) ^ multiplyKey[0] ^ in[0];
            out[1] = multiplyHigh(in[3], add[1]) ^ multiplyKey[1] ^ in[2];
            System.arraycopy(out, 0, in, 0, 4);
        }
    }

    // Other forms that the callers use
    public static int getSeed() {
        return getSeedInt();
    }

    public static int nextKey() {
        return getSeedInt();
    }

    public static int seed() {
        return getSeedInt();
    }

    public static int value() {
        return getSeedInt();
    }
}
