/*
 * Builds a FieldValue by splitting the input on a separator pattern and taking the part at the
 * ParsedCode handler's index. Out-of-range or -1 indexes leave value null.
 */
package app.scanner;

public class FieldValue extends BaseOperation {
	
	public String value;
	
	public static FieldValue fromSplit(String value, BaseTypeHandler handler) {
		ParsedCode pc = (ParsedCode)handler;
		FieldValue fv = new FieldValue();
		final short offset = (short)(RandomSource2.getSeedValue() ^ 20242);
		final short shift = (short)(RandomSource2.getSeedValue() ^ 22560);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharTable table = CharTable.forChar(ch);
			codes[length] = table.fromCode(table.toCode(ch) - (offset + length) + shift);
			length++;
		}
		// A limit of -1 keeps trailing empty parts, so input that ends with the separator still
		// has a part for the last index. The handler must be a ParsedCode, or the earlier cast
		// throws.
		String[] parts = value.split(new String(codes, 0, length), -1);
		int index = pc.index;
		if (-1 != index && index < parts.length) {
			String part = parts[index];
			if (part != null) {
				fv.value = part;
			}
		}
		return fv;
	}

	  @Override
	  public Category3 createHandle() {
	    return Category3.EMPTY;
	  }

}
