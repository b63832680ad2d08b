/*
 * Immutable pair of strings whose toString joins first and second around a separator decoded
 * afresh on every call.
 */
package app.scanner;

public class TextPair {
	
	public final String first;
	public final String second;
	
	public TextPair(final String first, final String second) {
		this.first = first;
		this.second = second;
	}
	
	public String getFirst() {
		return first;
	}
	
	public String getSecond() {
		return second;
	}
	
	@Override
	public String toString() {
		short s1 = (short) (RandomSource2.getSeedValue() ^ 0x656f);
		String md = null;
		{
			int[] iArr = new int["".length()];
			CodePointReader o = new CodePointReader("");
			int i2 = 0;
			while (o.hasNext()) {
				int next = o.nextChar();
				CharKind msdk = CharKind.kindOf(next);
				// Each code point is raised by s1 XOR its index. A null first or second is
				// appended as the text null.
				iArr[i2] = msdk.encode((s1 ^ i2) +
						msdk.decode(next));
				i2++;
			}
			md = new String(iArr, 0, i2);
		}
		return new StringBuilder()
		  .append(first).append(md)
		  .append(second).toString();
	}
}
