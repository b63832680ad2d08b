/*
 * Wraps another BitEventListener, echoing its events to System.out as a text progress display when
 * enabled is set, then forwarding every call unchanged to next, so the wrapped listener sees the
 * same calls whether or not anything is printed. onRange turns done/total into a whole percentage,
 * prints a header while lastPercent is still -1, prints a completion block at 100, and otherwise
 * redraws only when the percentage differs from lastPercent. Each format string and filler piece
 * is built at call time by shifting the code points of a literal with a 16-bit key taken from a
 * seed source, then passed to format or repeated with StringHelper.repeat.
 */
package app.scanner;

import java.io.PrintStream;

public class ProgressReporter implements BitEventListener {
	/**
	 * -1 marks that nothing has been drawn, and the header block runs while it holds; only the
	 * below-100 branch updates it, so a first call that reaches 100 leaves it at -1 and the header
	 * prints again on the next call.
	 */
	public int lastPercent = -1;
	/**
	 * Called by all three methods without a null check, so it must be set before any event
	 * arrives.
	 */
	public BitEventListener next;
	/**
	 * Gates console output only; forwarding to next happens either way.
	 */
	public boolean enabled;
	/**
	 * Printed by onEvent and, together with subtitle, by onReset.
	 */
	public String label;
	public String subtitle;

	public ProgressReporter(boolean enabled, String label, String subtitle, BitEventListener next) {
		this.next = next;
		this.enabled = enabled;
		this.label = label;
		this.subtitle = subtitle;
	}

	@Override
	public void onEvent(Document2 src, String label) {
		// The label parameter shadows the field: the format receives this.label, then the source's
		// service, then the event's label.
		if (enabled) System.out.format(ScannerHelpers.decodeXorIndex("",(short)(SeedSource.getSeedInt() ^ 24608)), this.label, src.getService(), label);
		next.onEvent(src, label);
	}

	@Override
	public void onRange(int done, int total) {
		if (enabled) {
			if (this.lastPercent == -1) {
				PrintStream out = System.out;
				// The generator value is XORed with a constant and cut to 16 bits; the loop adds
				// three times that key plus the position to each code point.
				short key = (short)(MersenneTwister.nextInt() ^ 0xffff8497);
				int[] codes = new int["".length()];
				CodePointIterator it = new CodePointIterator("");
				int n = 0;
				while (it.hasNext()) {
					int cp = it.next();
					CharShifter shifter = CharShifter.of(cp);
					codes[n] = shifter.fromCode(key + key + key + n + shifter.toCode(cp));
					n++;
				}
				out.format(new String(codes, 0, n), ApkIntegrityChecker.decodeRotated("",(short)(SeedSource.getSeedInt() ^ 27515)));
			}
			// Truncating division: done=37, total=200 gives 18.5, stored as 18; with done=0 and
			// total=0 the division yields NaN, which casts to 0.
			int percent = (int)((double)done/(double)total*100.0);
			// Completion prints three lines, with filler pieces repeated 12 and 8 times, and
			// leaves lastPercent unchanged.
			if (percent == 100) {
				PrintStream out = System.out;
				short key = (short)(XorKeyD.getKeyValue() ^ 0x2132);
				int[] codes = new int["".length()];
				CodePointIterator it = new CodePointIterator("");
				int n = 0;
				while (it.hasNext()) {
					int cp = it.next();
					CharShifter shifter = CharShifter.of(cp);
					codes[n] = shifter.fromCode(key + n + shifter.toCode(cp));
					n++;
				}
				out.format(new String(codes, 0, n), StringHelper.repeat(TextDecoder.decodeAddDifference("",(short)(MersenneTwister.nextInt() ^ 0xffffd55a)), 12));
				PrintStream out1 = System.out;
				short key1 = (short)(ScrambledRandom.getSeedInt() ^ 0x6d44);
				int[] codes1 = new int["".length()];
				CodePointIterator it1 = new CodePointIterator("");
				int n1 = 0;
				while (it1.hasNext()) {
					int cp = it1.next();
					CharShifter shifter = CharShifter.of(cp);
					// Unlike the header loop, this shift is subtracted: twice the key plus the
					// position.
					codes1[n1] = shifter.fromCode(shifter.toCode(cp) - (key1 + key1 + n1));
					n1++;
				}
				String format1 = new String(codes1, 0, n1);
				Object[] args1 = new Object[1];
				short key2 = (short)(XorKeyD.getKeyValue() ^ 0x3b06);
				short key3 = (short)(XorKeyD.getKeyValue() ^ 0x5f12);
				int[] codes2 = new int["".length()];
				CodePointIterator it2 = new CodePointIterator("");
				int n2 = 0;
				while (it2.hasNext()) {
					int cp = it2.next();
					CharShifter shifter = CharShifter.of(cp);
					codes2[n2] = shifter.fromCode(shifter.toCode(cp) - (key2 + n2) - key3);
					n2++;
				}
				args1[0] = new String(codes2, 0, n2);
				out1.format(format1, args1);
				PrintStream out2 = System.out;
				short key4 = (short)(MersenneTwister.nextInt() ^ 0xfffff2da);
				int[] codes3 = new int["".length()];
				CodePointIterator it3 = new CodePointIterator("");
				int n3 = 0;
				while (it3.hasNext()) {
					int cp = it3.next();
					CharShifter shifter = CharShifter.of(cp);
					codes3[n3] = shifter.fromCode(shifter.toCode(cp) - (key4 + n3));
					n3++;
				}
				out2.format(new String(codes3, 0, n3), StringHelper.repeat(ScannerHelpers.decodeStmt("",(short)(XorShiftRandom.getSeedInt() ^ 0x1650),(short)(XorShiftRandom.getSeedInt() ^ 0x7f3c)), 8));
			}
			else if (this.lastPercent != percent) {
				// the bar is only redrawn when the whole percentage changes
				this.lastPercent = percent;
				// Number of five-percent steps reached, used as a repeat count: 18 percent gives
				// 3, 60 percent gives 12.
				final int lastPercentRunLength = (this.lastPercent / 5);
				short key = (short)(MersenneTwister.nextInt() ^ 0xffffa618);
				short step = (short)(MersenneTwister.nextInt() ^ 0xffff86d6);
				int[] codes = new int["".length()];
				CodePointIterator it = new CodePointIterator("");
				int n = 0;
				while (it.hasNext()) {
					int cp = it.next();
					CharShifter shifter = CharShifter.of(cp);
					int code = shifter.toCode(cp);
					short[] keys = KeyTable.keys;
					// Java precedence makes this keys[n % keys.length] ^ (n * step + key), with
					// the table entry cycling by position.
					codes[n] = shifter.fromCode(code - (keys[n % keys.length] ^ n * step + key));
					n++;
				}
				// prog holds the formatted percentage and is printed in every branch below except
				// one.
				String prog = String.format(new String(codes, 0, n), Integer.valueOf(this.lastPercent));
				// On exact multiples of five a row of 21 repeated pieces comes first, then the
				// bar, split at ten steps, which is 50 percent.
				if (this.lastPercent % 5 == 0) {
					PrintStream out = System.out;
					short key1 = (short)(SeedSource.getSeedInt() ^ 0x7e5f);
					int[] codes1 = new int["".length()];
					CodePointIterator it1 = new CodePointIterator("");
					int n1 = 0;
					while (it1.hasNext()) {
						int cp = it1.next();
						CharShifter shifter = CharShifter.of(cp);
						int code = shifter.toCode(cp);
						short[] keys = KeyTable.keys;
						// Binds as (keys[...] ^ (key1 + key1 + n1)) + code, so the table entry is
						// XORed before being added.
						codes1[n1] = shifter.fromCode((keys[n1 % keys.length] ^ key1 + key1 + n1) + code);
						n1++;
					}
					String format1 = new String(codes1, 0, n1);
					Object[] args = new Object[1];
					short key2 = (short)(BundleKeyProvider.getSeed() ^ 0xffffeb41);
					short step2 = (short)(BundleKeyProvider.getSeed() ^ 0xfffffb3c);
					int[] codes2 = new int["".length()];
					CodePointIterator it2 = new CodePointIterator("");
					int n2 = 0;
					while (it2.hasNext()) {
						int cp = it2.next();
						CharShifter shifter = CharShifter.of(cp);
						// Binds as (n2 * step2) ^ key2, subtracted from each code point.
						codes2[n2] = shifter.fromCode(shifter.toCode(cp) - (n2 * step2 ^ key2));
						n2++;
					}
					args[0] = StringHelper.repeat(new String(codes2, 0, n2), 21);
					out.format(format1, args);
					// Below 50 percent the bar is lastPercentRunLength pieces followed by prog; at
					// 25 percent that is 5 pieces.
					if (lastPercentRunLength < 10) {
						PrintStream out1 = System.out;
						String format2 = LabelDecoder.decode("",(short)(KeySource.getKey() ^ 0x7a17),(short)(KeySource.getKey() ^ 0x2fa6));
						Object[] args1 = new Object[1];
						short key3 = (short)(SeedSource.getSeedInt() ^ 0x63c0);
						int[] codes3 = new int["".length()];
						CodePointIterator it3 = new CodePointIterator("");
						int n3 = 0;
						while (it3.hasNext()) {
							int cp = it3.next();
							CharShifter shifter = CharShifter.of(cp);
							codes3[n3] = shifter.fromCode(shifter.toCode(cp) - (key3 + key3 + key3 + n3));
							n3++;
						}
						args1[0] = StringHelper.repeat(new String(codes3, 0, n3), lastPercentRunLength);
						out1.format(format2, args1);
						System.out.format(FormatDecoder.decode("",(short)(KeySource.getKey() ^ 0x5902),(short)(KeySource.getKey() ^ 0x3ff1)), prog);
					}
					else {
						// From 50 percent on, nine pieces precede prog and the steps beyond eleven
						// follow it.
						PrintStream out1 = System.out;
						String format2 = ApkIntegrityChecker.decodeRotatedPair("",(short)(XorKeyD.getKeyValue() ^ 0x6533),(short)(XorKeyD.getKeyValue() ^ 0x7969));
						Object[] args1 = new Object[1];
						short key3 = (short)(MersenneTwister.nextInt() ^ 0xffffee54);
						int[] codes3 = new int["".length()];
						CodePointIterator it3 = new CodePointIterator("");
						int n3 = 0;
						while (it3.hasNext()) {
							int cp = it3.next();
							CharShifter shifter = CharShifter.of(cp);
							codes3[n3] = shifter.fromCode((key3 ^ n3) + shifter.toCode(cp));
							n3++;
						}
						args1[0] = StringHelper.repeat(new String(codes3, 0, n3), 9);
						out1.format(format2, args1);
						System.out.format(ScannerHelpers.decodeIndexXor("",(short)(MersenneTwister.nextInt() ^ 0xffff8f7f),(short)(MersenneTwister.nextInt() ^ 0xffff83d9)), prog);
						// Clamped at 0, so 50 and 55 percent print no tail and 60 percent prints
						// one piece.
						int tail = lastPercentRunLength-11 >= 0 ? lastPercentRunLength-11 : 0;
						System.out.format(ScannerHelpers.decodeXorIndex("",(short)(SeedSource.getSeedInt() ^ 0x7166)), StringHelper.repeat(ApkIntegrityChecker.decodeRotatedSingle("",(short)(BundleKeyProvider.getSeed() ^ 0xfffff0fe)), tail));
					}
				}
				else {
					// Percentages not divisible by five print a 12-piece row and prog before the
					// rest of the bar.
					PrintStream out = System.out;
					String format1 = ApkIntegrityChecker.decodeRotated("",(short)(XorShiftRandom.getSeedInt() ^ 0x530c));
					Object[] args = new Object[1];
					short key1 = (short)(BundleKeyProvider.getSeed() ^ 0xffff8fc1);
					int[] codes1 = new int["".length()];
					CodePointIterator it1 = new CodePointIterator("");
					int n1 = 0;
					while (it1.hasNext()) {
						int cp = it1.next();
						CharShifter shifter = CharShifter.of(cp);
						codes1[n1] = shifter.fromCode(key1 + n1 + shifter.toCode(cp));
						n1++;
					}
					args[0] = StringHelper.repeat(new String(codes1, 0, n1), 12);
					out.format(format1, args);
					System.out.format(TextDecoder.decodeAddDifference("",(short)(KeySource.getKey() ^ 0x3a4)), prog);
					// Fewer than eleven steps, meaning below 55 percent, prints one more fixed
					// line; otherwise only the tail beyond eleven steps follows, and 57 percent
					// gives 11 steps and a tail of 0.
					if (lastPercentRunLength < 11) {
						PrintStream out1 = System.out;
						short key2 = (short)(KeySource.getKey() ^ 0x3421);
						int[] codes2 = new int["".length()];
						CodePointIterator it2 = new CodePointIterator("");
						int n2 = 0;
						while (it2.hasNext()) {
							int cp = it2.next();
							CharShifter shifter = CharShifter.of(cp);
							codes2[n2] = shifter.fromCode(shifter.toCode(cp) - (key2 + key2 + n2));
							n2++;
						}
						String format2 = new String(codes2, 0, n2);
						Object[] args1 = new Object[1];
						short key3 = (short)(XorKeyD.getKeyValue() ^ 0x164f);
						short key4 = (short)(XorKeyD.getKeyValue() ^ 0x498b);
						int[] codes3 = new int["".length()];
						CodePointIterator it3 = new CodePointIterator("");
						int n3 = 0;
						while (it3.hasNext()) {
							int cp = it3.next();
							CharShifter shifter = CharShifter.of(cp);
							codes3[n3] = shifter.fromCode(shifter.toCode(cp) - (key3 + n3) - key4);
							n3++;
						}
						args1[0] = new String(codes3, 0, n3);
						out1.format(format2, args1);
					}
					else {
						// Same clamp as the multiple-of-five branch, so this path prints an empty
						// repeat until 60 percent.
						int tail = lastPercentRunLength-11 >= 0 ? lastPercentRunLength-11 : 0;
						PrintStream out1 = System.out;
						String format2 = ScannerHelpers.decodeSimple("",(short)(ScrambledRandom.getSeedInt() ^ 0x3608));
						Object[] args1 = new Object[1];
						short key2 = (short)(MersenneTwister.nextInt() ^ 0xffffd662);
						short key3 = (short)(MersenneTwister.nextInt() ^ 0xffffe781);
						int[] codes2 = new int["".length()];
						CodePointIterator it2 = new CodePointIterator("");
						int n2 = 0;
						while (it2.hasNext()) {
							int cp = it2.next();
							CharShifter shifter = CharShifter.of(cp);
							codes2[n2] = shifter.fromCode(key2 + n2 + shifter.toCode(cp) - key3);
							n2++;
						}
						args1[0] = StringHelper.repeat(new String(codes2, 0, n2), tail);
						out1.format(format2, args1);
					}
				}
			}
		}
		// Forwarded after any drawing, including when output is disabled or the percentage has not
		// changed.
		next.onRange(done, total);
	}

	@Override
	public void onReset() {
		// lastPercent is not cleared here, so after a reset the header is not printed again and
		// the bar redraws only once the percentage differs from the last one drawn.
		if (enabled) {
			PrintStream out = System.out;
			short key = (short)(XorShiftRandom.getSeedInt() ^ 102);
			int[] codes = new int["".length()];
			CodePointIterator it = new CodePointIterator("");
			int n = 0;
			while (it.hasNext()) {
				int cp = it.next();
				CharShifter shifter = CharShifter.of(cp);
				codes[n] = shifter.fromCode((key ^ n) + shifter.toCode(cp));
				n++;
			}
			// Receives the label and subtitle fields in that order; the following line is printed
			// with no arguments.
			out.format(new String(codes, 0, n), label, subtitle);
			System.out.format(ScannerHelpers.decodeIndexXor("",(short)(BundleKeyProvider.getSeed() ^ 0xffffd785),(short)(BundleKeyProvider.getSeed() ^ 0xffffdf9e)));
		}
		next.onReset();
	}
}
