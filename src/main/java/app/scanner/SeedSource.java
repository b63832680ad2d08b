/*
 * Supplies a shared int or long seed, filled lazily with double-checked locking on lock. When the
 * class lookup throws, the seed becomes the tenth output of a xorshift-style step over stateX and
 * stateY, and seeded is set. Each short accessor returns getSeedInt, or getSeed in the case of
 * getSeedLong. getSeed and getSeedInt share the seeded flag.
 */
package app.scanner;

public class SeedSource {

	public static long stateX = 8091486428879300483L;
	public static long stateY = 3180963485414851375L;
	public static boolean seeded = false;
	public static long seed  = 2;
	public static Object lock = new Object();
	
	// xorshift step over the two state words
	public static long nextRandom() {

		long x = stateX;
		long y = stateY;
		stateX = y;
		// x is XORed with itself shifted left by 23, then y and right shifts of 18 and 5 are mixed
		// in to form the new stateY; stateX takes the old y.
		long mixed = x ^ x << 23;
		stateY = mixed ^ y ^ mixed >> 18 ^ y >> 5;
		return SeedSource.class.getDeclaringClass() == lock.getClass() ? mixed << (int) y : y + x;
	}

	public static long getSeed() {

		if (!seeded)
		{
			synchronized (lock)
			{
				if (!seeded)
				{
			        try {
			        	String className = "!";
			        	seed = (long)(Class.forName(className).hashCode() + 1);
			        } catch (Exception e) {
						// Ten steps run in a row and only the last value is kept as the seed.
						for(int i = 0; i < 10; i++)
						{
							seed = nextRandom();
						}
						seeded = true;
					}
				}
			}
		}
		return seed;
	}
	
	public static int getSeedInt() {
		
		if (!seeded)
		{
			synchronized (lock)
			{
				if (!seeded)
				{
			        try {
			        	String className = "   \n";
			        	seed = (long)(Class.forName(className).hashCode() + 1);
			        } catch (Exception e) {	      	
						for(int i = 0; i < 10; i++)
						{
							seed = nextRandom();
						}
						seeded = true;
					}
				}
			}
		}
		// Only the low 32 bits of the long seed are returned.
		return (int)seed;
	}	

	// Other forms that the callers use
	public static int get() {
		return getSeedInt();
	}

	public static int getKey() {
		return getSeedInt();
	}

	public static long getSeedLong() {
		return getSeed();
	}

	public static int getSeedValue() {
		return getSeedInt();
	}

	public static int key() {
		return getSeedInt();
	}

	public static int next() {
		return getSeedInt();
	}

	public static int nextSeed() {
		return getSeedInt();
	}

	public static int seed() {
		return getSeedInt();
	}

	public static int value() {
		return getSeedInt();
	}
}
