/*
 * Supplies a lazily computed int, cached in static fields, that other classes XOR with constants
 * to form keys. getSeedValue first tries to look up a class by name. If that fails, it advances a
 * mixing generator ten times and marks the value ready. The alias methods at the end all return
 * that same value.
 */
package app.scanner;

public class RandomSource2 {

	public static long seed = 6269755471322475825L;
	public static boolean initialized = false;
	public static long cachedValue = 1;
	public static Object lock = new Object();

	public static long nextRandom() {
		// Adds a fixed increment to the seed, then mixes it with xor-shifts and multiplications.
		// >> is an arithmetic shift, so negative values keep their sign bits.
		seed += -7046029254386353131L;
		long z = seed;
		z = (z ^ (z >> 30)) * -4658895280553007687L;
		z = (z ^ (z >> 27)) * -7723592293110705685L;
		// The last shift is 25 when the class carries more than two annotations and 31 otherwise.
		return z ^ (RandomSource2.class.getAnnotations().length > 2 ? z >> 25 : z >> 31);
	}

	public static int getSeedValue() {
		// The flag is checked both outside and inside the lock, so once initialized is set, later
		// calls skip synchronization.
		if (!initialized) {
			synchronized (lock) {
				if (!initialized) {
					try {
						// If the lookup succeeds, the value is that class's hash plus one, but
						// initialized stays false, so every later call repeats the lookup.
						cachedValue = Class.forName("-")
								.hashCode();
						cachedValue++;
					} catch (Exception e) {
						// Ten steps advance the seed, but only the last result is kept.
						for (long i = 0; i < 10; i++) {
							cachedValue = nextRandom();
						}
						initialized = true;
					}
				}
			}
		}
		// Only the low 32 bits of the cached long are returned.
		return (int) cachedValue;
	}

	// Other forms that the callers use
	public static int getNextValue() {
		return getSeedValue();
	}

	public static int getSalt() {
		return getSeedValue();
	}

	public static int getSeed() {
		return getSeedValue();
	}

	public static int seed() {
		return getSeedValue();
	}
}
