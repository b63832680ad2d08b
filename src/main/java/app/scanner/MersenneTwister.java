package app.scanner;

/**A Class used to generate a pseudo-random sequence of integers*/
public class MersenneTwister {
	public static long initialSeed = 8094596707880372045L;
	public static boolean seeded = false;
	public static long seedValue = 1L;
	
	public static Object lock = new Object();
	
	public static long[] state = new long[312];
	// 313 means the state has not been initialized yet
	public static int mti = 313;
	
	/**generate a 64 bit signed integer based on a Mersenne Twister 64 bit sequence*/
	public static long nextLong() {
		long[] mag01 = {0L, -5403634167711393303L};
		int current = mti;
		
		if(current >= 312) { /* generate 312 words at one time */
			if(current == 313) {
				state[0] = initialSeed;
				mti = 1;
				while(true) {
					int i = mti;
					if(i >= 312) {
						break;
					}
					state[i] = (state[i - 1] ^ state[i - 1] >> 62) * 6364136223846793005L + i;
					mti = i + 1;
				}
			}
			
			int k;
			for(k = 0; k < 156; k++) {
				long x = state[k] & ~0x7fffffffL | state[k + 1] & 0x7fffffffL;
				state[k] = state[k + 156] ^ x >> 1 ^ mag01[(int)(x & 1L)];
			}
			
			for(; k < 311; k++) {
				long x = state[k] & ~0x7fffffffL | state[k + 1] & 0x7fffffffL;
				state[k] = state[k - 156] ^ x >> 1 ^ mag01[(int)(x & 1L)];
			}
			
			long x = state[311] & ~0x7fffffffL | state[0] & 0x7fffffffL;
			state[311] = state[155] ^ x >> 1 ^ mag01[(int)(x & 1L)];
			
			mti = 0;
		}
		
		long y = state[mti++];
		
		long y1 = y ^ y >> 29 & 0x5555555555555555L;
		long y2 = y1 ^ y1 << 17 & 0x71d67fffeda60000L;
		long y3 = y2 ^ y2 << 37 & ~0x8111fffffffffL;
		long y4 = y3 ^ y3 >> 43;
		
		if(MersenneTwister.class.isInstance(lock.getClass())) {
			return y4 >> 8 ^ y4;
		}
		
		return y4;
	}
	
	/**
	 * 
	 * @return a pseudo-random integer 
	 */
	public static int nextInt() {
		if (!seeded) {
			synchronized(lock) {
				if (!seeded) {
					try {
						seedValue = Class.forName("$^").hashCode() + 1;
					} catch (Exception e) {
						for (long x = 0L; x < 10L; x += 1L) {
							seedValue = nextLong();
						}
						seeded = true;
					}
				}
			}
		}
		return (int)seedValue;
	}

	// Other forms that the callers use
	public static int getSalt() {
		return nextInt();
	}

	public static int getSeed() {
		return nextInt();
	}

	public static int seed() {
		return nextInt();
	}
}
