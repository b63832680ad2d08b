/*
 * Wraps one string and returns it from toString. The static block builds three instances from
 * decoded strings, passing ids 0, 1 and 2. Only the last instance is kept, as DEFAULT. Each string
 * comes from its own key derived from a seed source.
 */
package app.scanner;

public class NamedValue6
{
	public final String value;

	static
	{
		new NamedValue6(
				TextDecoder.decodeTwoKeys("",
						(short) (SaltSource.getSeed() ^ 0x6841),
						(short) (SaltSource.getSeed() ^ 0x642b)),
				0);
		// decode the obfuscated values code point by code point
		short key = (short) (SaltSource.getSeed() ^ 0x5b57);
		short offset = (short) (SaltSource.getSeed() ^ 0x2f27);
		int[] codes = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int count = 0;
		while (iterator.hasNext())
		{
			int codePoint = iterator.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Each code point's value is shifted by offset minus (key plus its index).
			codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + offset);
			count++;
		}
		new NamedValue6(new String(codes, 0, count), 1);
		short defaultKey = (short) (KeySource.getSeed() ^ 0x7b2f);
		int[] defaultCodes = new int["".length()];
		CodePointIterator defaultIterator = new CodePointIterator("");
		int defaultCount = 0;
		while (defaultIterator.hasNext())
		{
			int codePoint = defaultIterator.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// The key is subtracted three times, along with the index, from each code point's
			// value.
			defaultCodes[defaultCount] = codec.fromValue(codec.toValue(codePoint) - (defaultKey + defaultKey + defaultKey + defaultCount));
			defaultCount++;
		}
		// The static final field is assigned inside the block above its declaration, which Java
		// allows, so it is set before any outside code can read it.
		DEFAULT = new NamedValue6(new String(defaultCodes, 0, defaultCount), 2);
	}

	public static final NamedValue6 DEFAULT;

	public NamedValue6(String value, int id)
	{
		this.value = value;
	}

	@Override
	public String toString()
	{
		return value;
	}
}
