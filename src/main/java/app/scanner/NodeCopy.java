/*
 * Option that copies its name and description from another option but is never selected and
 * ignores binding. Its value and index setters store into error fields, and reset hides it. A
 * label string is built once, at class load.
 */
package app.scanner;

public class NodeCopy extends AbstractOption {

	public static final String LABEL_TEXT;

	static {
		short key = (short) (XorKeyD.getKey() ^ (0x67ceeef2 ^ 0x67cee875));
		short step = (short) (XorKeyD.getKey() ^ (0x281af4d6 ^ 0x72ba66f ^ 0x2f3132af));
		// decode the string code point by code point
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int index = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharMapper mapper = CharMapper.of(codePoint);
			int offset = mapper.toIndex(codePoint);
			short[] table = XorTable.KEYS;
			// Each code point is shifted back by a wrapping table entry mixed with position, step
			// and key, within its character class.
			codes[index] = mapper.fromIndex(offset - (table[index % table.length] ^ index * step + key));
			index++;
		}
		LABEL_TEXT = new String(codes, 0, index);
	}

	public NodeCopy(Source2 source, AbstractOption option) {
		super(source); 
		setFlags((byte) -94);
		name = option.name;
		description = option.description;
	}

	@Override
	public boolean isSelected() {
		// Always false, whatever value was set.
		return false;  
	}

	@Override
	public void setValue(int value) { 
		// A set value is kept as errorStatus, not as a selection, which is why isSelected stays
		// false.
		this.errorStatus = value; 
	}

	@Override
	public String toString() {
		// Text comes from the parent's describe with its flag set to true.
		return super.describe(true);
	}

	@Override
	public void bind(int count, Binding binding) {
	}

	@Override
	public void setIndex(int data) { 
		// The index is kept as errorIndex.
		errorIndex = data;
	}

	@Override
	public void unbind() { // this method intentionally left blank
	}
	
    @Override
    public void reset() {
        // Reset only hides the option; name, description and the error fields keep their values.
        setVisible(false);
    }
	

}
