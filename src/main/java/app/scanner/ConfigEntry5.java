/*
 * A TitledItem whose title is a fixed lowercase prefix followed by the rendering of a StyleFlags
 * body parsed from the last title set.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class ConfigEntry5 extends TitledItem {
	
	public static final String TAG = Mixer.decodeStringSum("", (short) ((SeedSource.getSeedInt() ^ (0x2a6c8dab ^ 0x14db9240)) ^ SaltSource.getSalt()));
	
	public ConfigEntry5 () {
		new HashMap<String, Object>();
	}
	
	@Override
	public String getTitle() {
		final StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decodeSubtract("", (short) (60190 ^ PseudoRandom.getSeed())).toLowerCase(Locale.ENGLISH));
		StyleFlags body2 = body;
		if (body2 != null) {
			sb.append(body2.render());
		}
		return sb.toString();
	}
	
	@Override
	public Kind2 getHandler() {
		return Kind2.TITLED;
	} 
	 
	@Override
	public void setTitle(String title) {
		short shift = (short) (XorKeyD.getKey() ^ 0x53c6);
		int[] chars = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext()) {
			int c = iterator.next();
			CharTable table = CharTable.forChar(c);
			chars[length] = table.charAt(table.indexOf(c) - (shift + shift + length));
			length++;
		}
		// A null title throws NullPointerException here, before body is replaced, so the previous
		// body stays in place.
		title.split(new String(chars, 0, length))[0].split(TextShifter.decodeShifted("", (short) (12616 ^ XorKeyD.getKey()), (short) (6859 ^ XorKeyD.getKey())));
		// Each call replaces body with a fresh StyleFlags parsed from the whole title.
		body = new StyleFlags();
		body.parse(title);
	}

    public StyleFlags body;

}
