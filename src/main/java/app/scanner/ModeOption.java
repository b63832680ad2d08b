/*
 * Defines three fixed ModeOption constants, each pairing a label built at class load with the
 * number 0, 1 or 2. matches compares only that number, and toString returns the label. Instances
 * are immutable once built.
 */
package app.scanner;

public class ModeOption {
	public static final ModeOption VALUE_ONE;

	public static final ModeOption VALUE_TWO;

	public static final ModeOption VALUE_THREE;

	static {
		{
			// The three blocks each rebuild a label from code points using key values from a seed
			// source; they differ only in how the per-index offset is combined.
			short key = (short) (25254 ^ PcgRandom.getSalt());
			short step = (short) (7703 ^ PcgRandom.getSalt());
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int next = reader.next();
				GlyphMapper mapper = GlyphMapper.of(next);
				codes[count] = mapper.fromValue(mapper.toValue(next) - (count * step ^ key));
				count++;
			}
			// The numbers 0, 1 and 2 are fixed here and do not depend on the decoded labels.
			VALUE_ONE = new ModeOption(new String(codes, 0, count), 0);
		}
		{
			short key = (short) (32318 ^ ScrambledRandom.getSeedInt());
			short step = (short) (12319 ^ ScrambledRandom.getSeedInt());
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int next = reader.next();
				GlyphMapper mapper = GlyphMapper.of(next);
				codes[count] = mapper.fromValue(mapper.toValue(next) - (key + count) + step);
				count++;
			}
			VALUE_TWO = new ModeOption(new String(codes, 0, count), 1);
		}
		{
			short key = (short) (15716 ^ RandomSource2.getSeedValue());
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int next = reader.next();
				GlyphMapper mapper = GlyphMapper.of(next);
				codes[count] = mapper.fromValue(mapper.toValue(next) - (key + key + key + count));
				count++;
			}
			VALUE_THREE = new ModeOption(new String(codes, 0, count), 2);
		}
	}

	public final int value;
	public final String label;

	/**
	 * The label comes first and the value second, which is the order the constant initialisers
	 * above pass them.
	 */
	public ModeOption(String label, int value) {
		this.label = label;
		this.value = value;
	}

	/**
	 * Only the number is compared, so matches(1) is true for VALUE_TWO whatever its label, and for
	 * any other option built with value 1.
	 */
	public boolean matches(int value) {
		return value == this.value;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return label;
	}
}
