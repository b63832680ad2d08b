/*
 * Defines four fixed symbology constants. Each one pairs a name built when the class loads with a
 * code from 0 to 3, and a static map looks them up by code. The static block creates FIRST through
 * FOURTH in order and fills byCode only after that, so fromCode can be used once class
 * initialisation is finished.
 */
package app.scanner;

import java.util.TreeMap;

// This class is constant; once created it cannot be changed.
// This class is used as a "type safe enum".
public class SymbologyType2{


    public final String name;
    public final int code;

    public SymbologyType2(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * A raw TreeMap from Integer code to constant. It is filled once, at the end of the static
     * block.
     */
    public static TreeMap byCode;

    public static SymbologyType2 fromCode( int code )
    {
        // Returns null for a code that has no constant, for example fromCode(7). fromCode(2)
        // returns THIRD.
        return (SymbologyType2) byCode.get( new Integer( code ));
    }

    // returns true if the code passed in represents this SymbologyType

    public boolean matchesCode( int code )
    {
        // Compares only the numeric code and ignores the name.
        return code == this.code;
    }

    public int getCode()
    {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }


    public static final SymbologyType2 FIRST;
    public static final SymbologyType2 SECOND;
    public static final SymbologyType2 THIRD;
    public static final SymbologyType2 FOURTH;

    static
    {
        // the names are decoded inline
        short firstKey = (short) (PseudoRandom.getSeed() ^ 0xffffd1d1);
        // Each name is built by walking the literal's code points, shifting each one by a key
        // taken from a seed source plus an index-based term, and encoding it back into an int
        // array that becomes the String.
        int[] firstCodes = new int["".length()];
        CodePointIterator firstIterator = new CodePointIterator("");
        int firstLength = 0;
        while (firstIterator.hasNext()) {
            int codePoint = firstIterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            firstCodes[firstLength] = codec.encode(codec.decode(codePoint) - (firstKey + firstLength));
            firstLength++;
        }
        // Codes are given in declaration order: FIRST is 0, SECOND 1, THIRD 2 and FOURTH 3. These
        // match the byCode keys below.
        FIRST = new SymbologyType2( new String(firstCodes, 0, firstLength), 0 );

        short secondBase = (short) (PseudoRandom.getSeed() ^ 0xffffb4ba);
        short secondOffset = (short) (PseudoRandom.getSeed() ^ 0xfffff692);
        int[] secondCodes = new int["".length()];
        CodePointIterator secondIterator = new CodePointIterator("");
        int secondLength = 0;
        while (secondIterator.hasNext()) {
            int codePoint = secondIterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            secondCodes[secondLength] = codec.encode(secondBase + secondLength + codec.decode(codePoint) - secondOffset);
            secondLength++;
        }
        // The same pattern as FIRST, except that the shift also subtracts a second key taken from
        // the seed.
        SECOND = new SymbologyType2( new String(secondCodes, 0, secondLength), 1 );

        short thirdBase = (short) (SeedSource.getSeedInt() ^ 0x5d44);
        short thirdStep = (short) (SeedSource.getSeedInt() ^ 0x2e87);
        int[] thirdCodes = new int["".length()];
        CodePointIterator thirdIterator = new CodePointIterator("");
        int thirdLength = 0;
        while (thirdIterator.hasNext()) {
            int codePoint = thirdIterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.KEYS;
            // This shift also mixes in an entry from KeyTable.KEYS, which repeats every
            // table.length characters.
            thirdCodes[thirdLength] = codec.encode(value - (table[thirdLength % table.length] ^ thirdLength * thirdStep + thirdBase));
            thirdLength++;
        }
        THIRD = new SymbologyType2( new String(thirdCodes, 0, thirdLength), 2 );

        short fourthKey = (short) (SeedSource.getSeedInt() ^ 0x18fb);
        int[] fourthCodes = new int["".length()];
        CodePointIterator fourthIterator = new CodePointIterator("");
        int fourthLength = 0;
        while (fourthIterator.hasNext()) {
            int codePoint = fourthIterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            short[] table = KeyTable.KEYS;
            fourthCodes[fourthLength] = codec.encode((table[fourthLength % table.length] ^ fourthKey + fourthKey + fourthLength) + value);
            fourthLength++;
        }
        FOURTH = new SymbologyType2( new String(fourthCodes, 0, fourthLength), 3 );

        // The map is filled after all four constants exist. If two constants shared a code, only
        // the one put later would stay in the map.
        byCode = new TreeMap<>();
        byCode.put( new Integer( FIRST.code), FIRST );
        byCode.put( new Integer( SECOND.code), SECOND );
        byCode.put( new Integer( THIRD.code), THIRD );
        byCode.put( new Integer( FOURTH.code), FOURTH );

    }
}
