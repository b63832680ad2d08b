package app.scanner;

/**
 * The BarcodeWidths class is useful for perfect hash functions on all
 * combinations of bar widths that fill a given total width.
 */
public final class BarcodeWidths {
	/**
	 * Inverse of the rankWidths function. The lexicographical index of the bar
	 * size combination must be given, together with the number of bars and the
	 * total width of the bars in modules. An integer array of the bar sizes is
	 * returned.
	 * 
	 * @param rank
	 *            the lexicographical index of the desired bar combination
	 * @param modules
	 *            size of all bars' total width
	 * @param bars
	 *            number of bars in search range
	 * @param limit
	 *            maximum width of any bar in the pattern
	 * @param sc
	 *            whether patterns made only of narrow bars are excluded
	 * @return integer array of widths
	 */
	public static int[] decodeWidths(int rank, int modules, int bars, int limit, boolean sc) {
		int[] a = new int[bars];
		int nrank = 0;
		int rd, maxRank;
		for (rd = 0; rd < (bars - 1); rd++) { // rd is the current bar number
			nrank |= (1 << rd);
			for (a[rd] = 1; true; a[rd]++) {
				// number of combinations for the remaining bars
				maxRank = binomial(modules - a[rd] - 1, bars - rd - 2);

				if (sc && (nrank == 0) && ((modules - a[rd] - (bars - rd - 1)) >= (bars - rd - 1)))
					maxRank -= binomial(modules - a[rd] - (bars - rd), bars - rd - 2);
				if ((bars - rd - 1) > 1) {
					// remove combinations where a remaining bar exceeds the limit
					int prior = 0;
					for (int p = modules - a[rd] - (bars - rd - 2); p > limit; p--)
						prior += binomial(modules - a[rd] - p - 1, bars - rd - 3);
					maxRank -= (bars - 1 - rd) * prior;
				} else if ((modules - a[rd]) > limit)
					--maxRank;
				rank -= maxRank; // let's see if we found the right bar
				if (rank < 0) {
					rank += maxRank;
					break;
				}
				nrank &= (nrank ^ (1 << rd));
			}

			modules -= a[rd]; // bars must add up to total width
		}
		a[rd] = modules; // the last one must fill the width
		return a;
	}

	/**
	 * Compute the lexicographical ranking of pattern of bars based on the size.
	 * The width of any single bar may range from one to sizeR. The number of
	 * bars is the length of the input array, and the total width is the sum of
	 * its elements.
	 * 
	 * @param a
	 *            an integer array of widths
	 * @param sizeR
	 *            maximum width of any bar in the pattern
	 * @param sc
	 *            whether patterns made only of narrow bars are excluded
	 * @return the lexicographical index into the possible bar patterns
	 */
	public static int rankWidths(int[] a, int sizeR, boolean sc) {
		int loadedc = 0;
		int l = a.length; // bar count
		int R = loadedc; // total bar width
		for (int i = 0; i < l; i++)
			R += a[i]; // calculate the total width
		int rank = 0; // the return value
		for (int rd = 0, nrank = 0; rd < l - 1; rd++) {
			nrank |= 1 << rd;
			int lr;
			for (lr = 1; lr < a[rd]; lr++) {
				int cw; // number of combinations to the right
				cw = binomial(R - lr - 1, (l - rd - 2));

				if (sc && nrank == 0 && ((R - lr - (l - rd - 1)) >= (l - rd - 1)))
					cw -= binomial(R - lr - (l - rd), l - rd - 2);

				if ((l - rd - 1) > 1) {
					// remove combinations where a remaining bar exceeds the limit
					int prior = 0;
					for (int p = R - lr - (l - rd - 2); p > sizeR; p--)
						prior += binomial(R - lr - p - 1, l - rd - 3);
					cw -= (l - 1 - rd) * prior;
				} else if ((R - lr) > sizeR)
					--cw; // maximum exclusion

				rank += cw;
				nrank &= ~(1 << rd);
			}
			R -= lr; // subtract the width of previous bar
		}
		return rank;
	}

	/**
	 * Return the binomial coefficient of n and k. The value returned is equal
	 * to the number of combinations of n objects taken k at a time. Implemented
	 * by removing common factors.
	 * 
	 * @param n
	 *            total number of elements
	 * @param k
	 *            number of elements taken at a time
	 * @return the number of possible combinations of elements
	 */
	public static int binomial(int n, int k) {
		int lim, dnm, sc;

		if ((n - k) > k) { // take k <= n - k
			lim = k;
			k = n - k;
		} else
			lim = n - k;

		for (sc = 1, dnm = 1; n > k; n--) { // iterate on n
			sc *= n; // multiply numerator
			if (dnm <= lim) { // do not divide more than total
				sc /= dnm; // divide by denominator
				dnm++; // account for divide
			}
		}
		while (dnm <= lim) {
			sc /= dnm; // divide out the remaining denominators
			dnm++;
		}
		return sc;
	}

	public static int[] expandWidths(int[] a, int sizeR, int count) {
		int[] b = new int[a.length + 2];
		int l = count << 1;

		b[0] = 1;

		int target = 10; // smallest width found so far
		int total = 1; // Space already allocated
		for (int i = 1; i < (l - 2); i += 2) {
			b[i] = a[i - 1] - b[i - 1];
			b[i + 1] = a[i] - b[i];

			total += b[i] + b[i + 1];
			if (b[i] < target)
				target = b[i];
		}

		// The last element takes the remaining width.
		b[l - 1] = sizeR - total;
		if (b[l - 1] < target)
			target = b[l - 1];

		if (target > 1) {
			for (int i = 0; i < l; i += 2) {
				b[i] += target - 1;
				b[i + 1] -= target - 1;
			}
		}

		return b;
	}
}
