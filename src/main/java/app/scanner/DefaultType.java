/*
 * Value kind whose kind is always AimTypeEnum.DEFAULT. equals compares kinds, so any ValueKind
 * that reports DEFAULT equals it, and hashCode is DEFAULT's hash. toString builds its text by
 * shifting each code point of a literal back by a seed-derived key plus the code point's index.
 */
package app.scanner;

public final class DefaultType implements ValueKind {

	@Override
	public AimTypeEnum getKind() {
		return AimTypeEnum.DEFAULT;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ValueKind) {
			ValueKind ptype = (ValueKind)obj;
			return getKind().equals(ptype.getKind());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return AimTypeEnum.DEFAULT.hashCode();
	}

	@Override
	public String toString() {
		short key = (short) (SeedSource.getSeedInt() ^ 0x7432);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			GlyphTable table = GlyphTable.forCodePoint(codePoint);
			codes[length] = table.fromValue(table.toValue(codePoint) - (key + length));
			length++;
		}
		return new String(codes, 0, length);
	}

}
