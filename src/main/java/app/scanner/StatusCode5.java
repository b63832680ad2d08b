/*
 * Defines two fixed status values, with codes 0 and 1 and labels built when the class loads, plus
 * a lookup from an integer code to the matching instance. toString returns the label.
 */
package app.scanner;

import java.util.TreeMap;

public class StatusCode5 {

	public static final StatusCode5 primary, secondary;
	public final String label;
	/**
	 * Sorted map from boxed code to instance, filled in the static block. fromCode returns null
	 * for any code other than 0 or 1 unless other entries are put into it.
	 */
	public static TreeMap byCode;
	public final int code;

	static {
		short prefix1 = (short) (MersenneTwister.nextInt() ^ 0xffffb8a5);
		int[] codePoints = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int i = 0;
		while (iterator.hasMore()) {
			int codePoint = iterator.nextCodePoint();
			CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
			// Each code point is shifted down by twice the key plus its index.
			codePoints[i] = mapper.fromValue(mapper.toValue(codePoint) - (prefix1 + prefix1 + i));
			i++;
		}
		primary = new StatusCode5(new String(codePoints, 0, i),
			0);
		secondary = new StatusCode5(ScanUtils.decodeShifted(
			"",
			(short) (MersenneTwister.nextInt() ^ 0xffffe49b),
			(short) (MersenneTwister.nextInt() ^ 0xffffe4ea)),
			1);
		byCode = new TreeMap();
		// Both keys are boxed Integers, matching the boxed key that fromCode looks up.
		byCode.put(Integer.valueOf(primary.getCode()), primary);
		byCode.put(Integer.valueOf(secondary.getCode()), secondary);
	}

	public StatusCode5(String label, int code) {
		this.label = label;
		this.code = code;
	}
	
	public static StatusCode5 fromCode(int code) {
		return (StatusCode5) byCode.get(Integer.valueOf(code));
	}

	public int getCode() {
		return code;
	}
	
	public boolean matchesCode(int code ) {
		return code == this.code;
	}

	@Override
	public String toString() {
		return label;
	}
}
