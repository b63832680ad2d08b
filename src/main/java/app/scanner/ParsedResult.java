/*
 * Splits an input string on a decoded separator and records where two decoded field names sit
 * among the parts. Each decoded string comes from a loop that maps every code point through
 * CharMapper and shifts its code by a key built from a seed and the position. A field's index is
 * looked up only when the whole input contains a separate decoded marker string.
 */
package app.scanner;

import java.util.Arrays;
import java.util.List;

public class ParsedResult extends BaseTypeHandler {
    /**
     * -1 means absent, either because the marker was not in the input or because indexOf found no
     * equal part.
     */
    public int indexA = -1;
    public int indexB = -1;

    public static ParsedResult parse(String str) {
        ParsedResult result = new ParsedResult();

        // Decode the field separator
        short dividerKey = (short) (KeySeedA.seed() ^ 0x59c8);
        int[] dividerCodes = new int["".length()];
        CodePointReader dividerReader = new CodePointReader("");
        int dividerLength = 0;
        while (dividerReader.hasNext()) {
            int codePoint = dividerReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each code is shifted down by the key XORed with its index, e.g. key 5 at index 2
            // subtracts 7.
            dividerCodes[dividerLength] = mapper.fromCode(mapper.toCode(codePoint) - (dividerKey ^ dividerLength));
            dividerLength++;
        }
        String divider = new String(dividerCodes, 0, dividerLength);
        // split treats the divider as a regular expression and drops trailing empty parts. indexOf
        // matches only a whole part exactly.
        List<String> parts = Arrays.asList(str.split(divider));

        short nameAKey = (short) (KeySeedB.seed() ^ 0x47ea);
        int[] nameACodes = new int["".length()];
        CodePointReader nameAReader = new CodePointReader("");
        int nameALength = 0;
        while (nameAReader.hasNext()) {
            int codePoint = nameAReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            nameACodes[nameALength] = mapper.fromCode(nameAKey + nameAKey + nameAKey + nameALength + mapper.toCode(codePoint));
            nameALength++;
        }
        String nameA = new String(nameACodes, 0, nameALength);
        // The marker is tested against the raw input, but the index is then searched for a
        // different decoded name among the split parts.
        if (str.contains(nameA)) {
            short nameBKey = (short) (KeyC.seed() ^ 0x707b);
            int[] nameBCodes = new int["".length()];
            CodePointReader nameBReader = new CodePointReader("");
            int nameBLength = 0;
            while (nameBReader.hasNext()) {
                int codePoint = nameBReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int code = mapper.toCode(codePoint);
                short[] shifts = ShiftTable.VALUES;
                // The shift comes from ShiftTable, cycling by index modulo its length, XORed with
                // the key plus the index.
                nameBCodes[nameBLength] = mapper.fromCode(code - (shifts[nameBLength % shifts.length] ^ (nameBKey + nameBLength)));
                nameBLength++;
            }
            String nameB = new String(nameBCodes, 0, nameBLength);
            result.indexA = parts.indexOf(nameB);
        }

        short nameCKey = (short) (KeyC.seed() ^ 0x1bec);
        int[] nameCCodes = new int["".length()];
        CodePointReader nameCReader = new CodePointReader("");
        int nameCLength = 0;
        while (nameCReader.hasNext()) {
            int codePoint = nameCReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            nameCCodes[nameCLength] = mapper.fromCode(nameCKey + nameCLength + mapper.toCode(codePoint));
            nameCLength++;
        }
        String nameC = new String(nameCCodes, 0, nameCLength);
        if (str.contains(nameC)) {
            short nameDKey = (short) (KeySourceB.seed() ^ 0xffff81fa);
            int[] nameDCodes = new int["".length()];
            CodePointReader nameDReader = new CodePointReader("");
            int nameDLength = 0;
            while (nameDReader.hasNext()) {
                int codePoint = nameDReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                nameDCodes[nameDLength] = mapper.fromCode(nameDKey + nameDKey + nameDLength + mapper.toCode(codePoint));
                nameDLength++;
            }
            String nameD = new String(nameDCodes, 0, nameDLength);
            // indexB is set the same way as indexA, under its own marker and name.
            result.indexB = parts.indexOf(nameD);
        }

        return result;
    }

    @Override
    public Category3 getPayload() {
        // A fixed category that identifies this handler type.
        return Category3.PARSED_RESULT;
    }
}
