/*
 * Finds where up to six known columns sit in a header line. parse splits the line into pieces on a
 * separator built at run time. For each column it builds a marker string, and only when the header
 * text contains that marker does it build the column's name and store that name's position among
 * the pieces. A column whose marker is missing, or whose name matches no piece, keeps -1.
 */
package app.scanner;

import java.util.Arrays;
import java.util.List;

/**
 * Positions of known columns in a header line; -1 where a column is absent.
 */
public class ColumnIndexes extends BaseTypeHandler
{
	/**
	 * Each index is a zero-based position in the split header, or -1; only parse sets them, each
	 * after its own marker check, so a fresh instance reads every column as absent.
	 */
	public int firstIndex = -1;
	public int secondIndex = -1;
	public int thirdIndex = -1;
	public int fourthIndex = -1;
	public int fifthIndex = -1;
	public int sixthIndex = -1;

	/**
	 * Splits the header line and looks up the position of each known column.
	 * @param headerLine the header line
	 * @return the column positions
	 */
	public static ColumnIndexes parse(String headerLine)
	{
		ColumnIndexes columns = new ColumnIndexes();
		// the string constants are decoded code point by code point
		short key1 = (short) (XorShiftRandom.getSeedInt() ^ 0x4d24);
		short key2 = (short) (XorShiftRandom.getSeedInt() ^ 0x5a);
		int[] codes = new int["".length()];
		CodePointIterator chars = new CodePointIterator("");
		int count = 0;
		while (chars.hasNext()) {
			int codePoint = chars.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// Only the first count slots are filled, and new String(codes, 0, count) reads just
			// that prefix.
			codes[count] = mapper.fromValue(mapper.toValue(codePoint) - (key1 + count) + key2);
			count++;
		}
		// String.split treats its argument as a regular expression and drops trailing empty
		// pieces; Arrays.asList gives a fixed-size list that is used here only for indexOf
		// lookups.
		List<String> headerList = Arrays.asList(headerLine.split(new String(codes, 0, count)));

		// The marker test runs contains on the whole line, but the stored index comes from an
		// exact indexOf match among the pieces, which gives -1 when no piece equals the name.
		if(headerLine.contains(ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.getKey() ^ 0x6d27))))
		{
			short key3 = (short) (RandomSource2.getSeedValue() ^ 0x80f);
			short key4 = (short) (RandomSource2.getSeedValue() ^ 0x7dd5);
			int[] codes1 = new int["".length()];
			CodePointIterator chars1 = new CodePointIterator("");
			int count1 = 0;
			while (chars1.hasNext()) {
				int codePoint = chars1.nextCodePoint();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				codes1[count1] = mapper.fromValue(key3 + count1 + mapper.toValue(codePoint) + key4);
				count1++;
			}
			columns.firstIndex  = headerList.indexOf(new String(codes1, 0, count1));
		}

		short key3 = (short) (XorKeyD.getKey() ^ 0x33b2);
		short key4 = (short) (XorKeyD.getKey() ^ 0x6bf8);
		int[] codes1 = new int["".length()];
		CodePointIterator chars1 = new CodePointIterator("");
		int count1 = 0;
		while (chars1.hasNext()) {
			int codePoint = chars1.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			int value = mapper.toValue(codePoint);
			short[] keys = KeyTable.keys;
			// Because + binds tighter than ^, this reads keys[i] ^ (key3 + key3 + count1 * key4),
			// and the table entry cycles by count1 modulo the table length.
			codes1[count1] = mapper.fromValue((keys[count1 % keys.length] ^ key3 + key3 + count1 * key4) + value);
			count1++;
		}
		if(headerLine.contains(new String(codes1, 0, count1)))
		{
			short key5 = (short) (RandomSource2.getSeedValue() ^ 0x513a);
			int[] codes2 = new int["".length()];
			CodePointIterator chars2 = new CodePointIterator("");
			int count2 = 0;
			while (chars2.hasNext()) {
				int codePoint = chars2.nextCodePoint();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				codes2[count2] = mapper.fromValue((key5 ^ count2) + mapper.toValue(codePoint));
				count2++;
			}
			columns.secondIndex  = headerList.indexOf(new String(codes2, 0, count2));
		}

		short key5 = (short) (MersenneTwister.nextInt() ^ 0xffff9bd6);
		short key6 = (short) (MersenneTwister.nextInt() ^ 0xffffadb2);
		int[] codes2 = new int["".length()];
		CodePointIterator chars2 = new CodePointIterator("");
		int count2 = 0;
		while (chars2.hasNext()) {
			int codePoint = chars2.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// Here * binds first, so the offset is (count2 * key6) ^ key5.
			codes2[count2] = mapper.fromValue((count2 * key6 ^ key5) + mapper.toValue(codePoint));
			count2++;
		}
		if(headerLine.contains(new String(codes2, 0, count2)))
		{
			short key7 = (short) (ScrambledRandom.getSeedInt() ^ 0x7252);
			int[] codes3 = new int["".length()];
			CodePointIterator chars3 = new CodePointIterator("");
			int count3 = 0;
			while (chars3.hasNext()) {
				int codePoint = chars3.nextCodePoint();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				codes3[count3] = mapper.fromValue(mapper.toValue(codePoint) - (key7 ^ count3));
				count3++;
			}
			columns.thirdIndex  = headerList.indexOf(new String(codes3, 0, count3));
		}

		if(headerLine.contains(ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.getKey() ^ 0xdf5))))
		{
			short key7 = (short) (PseudoRandom.getSeed() ^ 0xffffcffe);
			int[] codes3 = new int["".length()];
			CodePointIterator chars3 = new CodePointIterator("");
			int count3 = 0;
			while (chars3.hasNext()) {
				int codePoint = chars3.nextCodePoint();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				int value = mapper.toValue(codePoint);
				short[] keys = KeyTable.keys;
				// This parses as value - (keys[i] ^ (key7 + count3)), because + binds before ^.
				codes3[count3] = mapper.fromValue(value - (keys[count3 % keys.length] ^ key7 + count3));
				count3++;
			}
			columns.fourthIndex  = headerList.indexOf(new String(codes3, 0, count3));
		}

		short key7 = (short) (RandomSource2.getSeedValue() ^ 0x388);
		int[] codes3 = new int["".length()];
		CodePointIterator chars3 = new CodePointIterator("");
		int count3 = 0;
		while (chars3.hasNext()) {
			int codePoint = chars3.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			codes3[count3] = mapper.fromValue(key7 + count3 + mapper.toValue(codePoint));
			count3++;
		}
		if(headerLine.contains(new String(codes3, 0, count3)))
			columns.fifthIndex  = headerList.indexOf(Mixer.decodeXorString("", (short) (PseudoRandom.getSeed() ^ 0xffffdaf2)));
		
		if(headerLine.contains(Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 0xad8))))
			columns.sixthIndex  = headerList.indexOf(ScanUtils.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 20453), (short) (XorShiftRandom.getSeedInt() ^ 31649)));

		return columns;
	}

	/**
	 * Returns the same HEADER constant for every instance, whatever indexes parse stored.
	 */
	@Override
	public Category3 getPayload()
	{
		return Category3.HEADER;
	}
}
