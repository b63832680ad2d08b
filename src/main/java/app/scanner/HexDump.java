package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Dumps the hex and ascii representation of a byte buffer.
 */
public class HexDump {
	/**
	 * Newline character.
	 */
	public final static String lineSeparator = System.getProperty(ScanUtils.decodeOffset("", (short) (BaseSource.getSeedInt() ^ 0xd57), (short) (BaseSource.getSeedInt() ^ 0x2522)));

	/**
	 * Hex digits mapped from an integer.
	 */
	public final static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * Byte shift values.
	 */
	public final static int[] byteShifts = { 28, 24, 20, 16, 12, 8, 4, 0 };

	/**
	 * Dumps a byte array into a hex and ascii format.
	 * 
	 * @param data
	 *            The bytes.
	 * @param offset
	 *            The file offset.
	 * @param stream
	 *            The output stream
	 * @param index
	 *            The index into the byte array.
	 * @throws IOException
	 *             If there is a problem reading or writing.
	 * @throws ArrayIndexOutOfBoundsException
	 *             If the index is out of range.
	 * @throws IllegalArgumentException
	 *             If the stream is not supplied.
	 */
	public static void dump(final byte[] data, final long offset, final OutputStream stream, final int index) throws IOException, ArrayIndexOutOfBoundsException, IllegalArgumentException {
		if (index < 0 || index >= data.length) {
			final StringBuilder message = new StringBuilder();

			short k1 = (short) (SaltSource.getSeedInt() ^ 0x432d);
			int[] indexCodes = new int["".length()];
			CharCursor indexCursor = new CharCursor("");
			int indexLength = 0;
			while (indexCursor.hasNext()) {
				int c = indexCursor.nextChar();
				CharKind charKind = CharKind.kindOf(c);
				indexCodes[indexLength] = charKind.encode(charKind.decode(c) - (k1 + k1 + k1 + indexLength));
				indexLength++;
			}
			message.append(new String(indexCodes, 0, indexLength)).append(index);

			short s1 = (short) (OffsetSource.getSeedInt() ^ 0x6823);
			short s2 = (short) (OffsetSource.getSeedInt() ^ 0x5c3f);
			int[] lengthCodes = new int["".length()];
			CharCursor lengthCursor = new CharCursor("");
			int lengthLength = 0;
			while (lengthCursor.hasNext()) {
				int c = lengthCursor.nextChar();
				CharKind charKind = CharKind.kindOf(c);
				lengthCodes[lengthLength] = charKind.encode(s1 + lengthLength + charKind.decode(c) + s2);
				lengthLength++;
			}
			message.append(new String(lengthCodes, 0, lengthLength)).append(data.length);

			throw new ArrayIndexOutOfBoundsException(message.toString());
		}

		if (stream == null) {
			short s1 = (short) (StepSource.getSeedInt() ^ 0x40c4);
			short s2 = (short) (StepSource.getSeedInt() ^ 0x16ef);

			int[] codePoints = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int c = cursor.nextChar();
				CharKind charKind = CharKind.kindOf(c);
				int k = KeyTable.keys[count % KeyTable.keys.length];
				codePoints[count] = charKind.encode((k ^ s1 + s1 + count * s2) + charKind.decode(c));
				count++;
			}
			String illegalArgument = new String(codePoints, 0, count);

			throw new IllegalArgumentException(illegalArgument);
		}

		long displayOffset = offset + index;
		final StringBuilder buffer = new StringBuilder(74);

		for (int j = index; j < data.length; j += 16) {
			int length = data.length - j;

			if (length > 16)
				length = 16;

			appendLongHex(buffer, displayOffset).append(' ');
			for (int k = 0; k < 16; k++) {
				if (k < length)
					appendByteHex(buffer, data[k + j]);
				else {
					short k1 = (short) (SeedSource.getSeedInt() ^ 0xffffc4d1);

					int[] codePoints = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext()) {
						int c = cursor.nextChar();
						CharKind charKind = CharKind.kindOf(c);
						codePoints[count] = charKind.encode((k1 ^ count) + charKind.decode(c));
						count++;
					}
					String r = new String(codePoints, 0, count);

					buffer.append(r);
				}
				buffer.append(' ');
			}

			for (int k = 0; k < length; k++) {
				if (data[k + j] >= ' ' && data[k + j] < 127) {
					buffer.append((char) data[k + j]);
				} else {
					buffer.append('.');
				}
			}
			buffer.append(lineSeparator);
			// Write the string buffer to the output stream and flush the feed.
			stream.write(buffer.toString().getBytes());
			stream.flush();
			buffer.setLength(0);
			displayOffset += length;
		}
	}

	/**
	 * Append a long value in hex format to a buffer.
	 * 
	 * @param buffer
	 *            The buffer string builder.
	 * @param longToDump
	 *            The long to be dumped.
	 * @return The buffer output.
	 */
	public static StringBuilder appendLongHex(final StringBuilder buffer, final long longToDump) {
		for (int i = 0; i < 8; i++)
			buffer.append(hexDigits[(int) (longToDump >> byteShifts[i]) & 15]);
		return buffer;
	}

	/**
	 * Append a byte as hex to a buffer.
	 * 
	 * @param buffer
	 *            The buffer string builder.
	 * @param byteToDump
	 *            The byte to be dumped.
	 * @return The buffer output.
	 */
	public static StringBuilder appendByteHex(final StringBuilder buffer, final byte byteToDump) {
		for (int i = 0; i < 2; i++)
			buffer.append(hexDigits[byteToDump >> byteShifts[(i + 6)] & 15]);
		return buffer;
	}
}
