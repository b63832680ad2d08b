/*
 * Converts ConnectionSettings to and from text holding three fields in order: hex payload,
 * timeout, hex extra data. format joins them with two separators decoded at run time; parseInto
 * splits on a separately decoded separator and returns true on failure, false on success.
 */
package app.scanner;

public class TagCodec
{
	/**
	 * Fills the settings from three separated fields.
	 *
	 * @return true if the input could not be parsed
	 */
	public boolean parseInto(ConnectionSettings connection, String encoded)
	{
		if (connection != null && encoded != null)
		{
			short separatorKey = (short) (PseudoRandom.getSeed() ^ 0xffff8fae);
			int[] codePoints = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int length = 0;
			while (iterator.hasNext())
			{
				int codePoint = iterator.next();
				CodePointCodec codec = CodePointCodec.of(codePoint);
				codePoints[length] = codec.encode(separatorKey + separatorKey + length + codec.decode(codePoint));
				length++;
			}
			// String.split treats the separator as a regular expression and drops trailing empty
			// fields, so an empty extra field leaves only two parts.
			String[] parts = encoded.split(new String(codePoints, 0, length));
			
			// Any count other than three, such as two or four, is reported as failure without
			// touching connection.
			if (parts == null || parts.length != 3)
			{
				return true;
			}
			
			byte[] payload = HexCodec2.fromHex(parts[0]);
			// A non-numeric timeout throws NumberFormatException from parseInt rather than
			// returning true.
			int timeout = Integer.parseInt(parts[1]);
			byte[] data = HexCodec2.fromHex(parts[2]);
			
			// Setters run only after all three fields are parsed, so an exception above leaves
			// connection unchanged.
			connection.setPayload(payload);
			
			connection.setTimeout(timeout);
			
			connection.setExtra(data);
		}
		else
		{
			return true;
		}
		
		return false;
	}
	
	public String format(ConnectionSettings connection)
	{
		// No null check here, unlike parseInto; connection must be non-null.
		StringBuilder builder = new StringBuilder();
		builder.append(HexCodec2.toHex(connection.getPayload()));
		short separatorKey = (short) (RandomSource2.getSeedValue() ^ 0x7336);
		int[] codePoints = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int length = 0;
		while (iterator.hasNext())
		{
			int codePoint = iterator.next();
			CodePointCodec codec = CodePointCodec.of(codePoint);
			codePoints[length] = codec.encode(codec.decode(codePoint) - (separatorKey + separatorKey + length));
			length++;
		}
		builder.append(new String(codePoints, 0, length));
		builder.append(connection.getTimeout());
		short separator = (short) (MersenneTwister.nextInt() ^ 0xffffcf12);
		short padding = (short) (MersenneTwister.nextInt() ^ 0xffffb3d3);
		int[] codePoints1 = new int["".length()];
		CodePointIterator iterator1 = new CodePointIterator("");
		int length1 = 0;
		while (iterator1.hasNext())
		{
			int codePoint = iterator1.next();
			CodePointCodec codec = CodePointCodec.of(codePoint);
			// Each value of the second separator is lowered by separator + position + padding.
			codePoints1[length1] = codec.encode(codec.decode(codePoint) - (separator + length1) - padding);
			length1++;
		}
		builder.append(new String(codePoints1, 0, length1));
		builder.append(HexCodec2.toHex(connection.getExtra()));
		return builder.toString();
	}
}
