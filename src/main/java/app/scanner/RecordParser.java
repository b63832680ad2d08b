/*
 * Turns one delimited line into a RecordParser. It casts the manager to TokenIndex, splits the
 * line on a separator decoded at runtime, and copies each field whose index the TokenIndex gives
 * into a named column. It then walks the indices and names arrays in step, making one ScanRecord3
 * per entry. Each record's description and subtitle come from the name, and its label comes from
 * the field. Depending on the description, the following field may also become the record's flags,
 * title or code. The comparison strings are each built at runtime by shifting the char codes of a
 * literal through CharTable with a key.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a delimited line into the columns and entries whose positions a
 * {@link TokenIndex} gives.
 */
public class RecordParser extends BaseOperation {

    public String firstColumn ;
    public String secondColumn;
    public String thirdColumn ;
    public String fourthColumn;
    public String fifthColumn ;
    public String sixthColumn ;
    public String seventhColumn ;
    public String eighthColumn ;
    public String ninthColumn ;
    public String tenthColumn ;
    public String lastColumn ;
    public ScanRecord3[] entries;

    public static RecordParser parse(String line, BaseTypeHandler mgr) {
        	
    	// Throws ClassCastException when the manager is not a TokenIndex.
    	TokenIndex m = (TokenIndex)mgr;

        RecordParser rm = new RecordParser();
        // A limit of -1 keeps trailing empty fields, so a line ending in two separators still
        // yields two empty strings and later indices stay in range.
        String fullLine[] = line.split(ScannerHelpers.decodeIndexXor("", (short) (0xffffa5ed ^ PseudoRandom.getSeed()), (short) (0xffff95ba ^ PseudoRandom.getSeed())), -1);
        // An index of -1 marks an absent column. An index past the last field leaves the column
        // null. Indices map to columns out of order; for example, sizeIndex fills thirdColumn and
        // scopeIndex fills fifthColumn.
        if ((-1 != m.fileIndex) && (m.fileIndex < fullLine.length)) {
            String token = fullLine[m.fileIndex];
            if (token != null) {
                rm.firstColumn = token;
            }
        }
        if ((-1 != m.lineIndex) && (m.lineIndex < fullLine.length)) {
            String token = fullLine[m.lineIndex];
            if (token != null) {
                rm.secondColumn = token;
            }
        }
        if ((-1 != m.groupIndex) && (m.groupIndex < fullLine.length)) {
            String token = fullLine[m.groupIndex];
            if (token != null) {
                rm.sixthColumn = token;
            }
        }
        if ((-1 != m.pathIndex) && (m.pathIndex < fullLine.length)) {
            String token = fullLine[m.pathIndex];
            if (token != null) {
                rm.seventhColumn = token;
            }
        }
        if ((-1 != m.scopeIndex) && (m.scopeIndex < fullLine.length)) {
            String token = fullLine[m.scopeIndex];
            if (token != null) {
                rm.fifthColumn = token;
            }
        }
        if ((-1 != m.valueIndex) && (m.valueIndex < fullLine.length)) {
            String token = fullLine[m.valueIndex];
            if (token != null) {
                rm.eighthColumn = token;
            }
        }
        if ((-1 != m.keyIndex) && (m.keyIndex < fullLine.length)) {
            String token = fullLine[m.keyIndex];
            if (token != null) {
                rm.fourthColumn = token;
            }
        }
        if ((-1 != m.sizeIndex ) && (m.sizeIndex < fullLine.length)) {
            String token = fullLine[m.sizeIndex];
            if (token != null) {
                rm.thirdColumn =  token ;
            }
        }
        if ((-1 != m.modeIndex ) && (m.modeIndex < fullLine.length)) {
            String token = fullLine[m.modeIndex];
            if (token != null) {
                rm.ninthColumn =  token ;
            }
        }
        if ((-1 != m.classIndex) && (m.classIndex < fullLine.length)) {
            String token = fullLine[m.classIndex];
            if (token != null) {
                rm.tenthColumn = token;
            }
        }
        if ((-1 != m.typeIndex) && (m.typeIndex < fullLine.length)) {
            String token = fullLine[m.typeIndex];
            if (token != null) {
                rm.lastColumn = token;
            }
        }
        int index;
        List theList = new ArrayList();
        // Every entry is collected; only one with an empty value takes a title, flags or code from the next column
        for (index = 0; index < m.indices.length && m.indices[index].intValue() < fullLine.length; index++) {
            ScanRecord3 si = new ScanRecord3();
            String patternKey = m.names[index];
            short sepKey = (short) (PcgRandom.getSalt() ^ 0xffffa9ee);
            int[] sepChars = new int["".length()];
            CharCursor sepCursor = new CharCursor("");
            int sepCount = 0;
            while (sepCursor.hasNext()) {
                int c = sepCursor.nextChar();
                CharTable table = CharTable.of(c);
                // Each separator char is its code minus (sepKey XOR its position).
                sepChars[sepCount] = table.fromCode(table.toCode(c) - (sepKey ^ sepCount));
                sepCount++;
            }
            // The decoded separator is used as a regular expression. Only the first two pieces of
            // the name are kept.
            String[] items = patternKey.split(new String(sepChars, 0, sepCount));
            if (items.length > 1) {
                si.description = items[0];
                si.subtitle = items[1];
            } else {
                si.description = items[0];
            }
            String val = fullLine[(m.indices[index]).intValue()];
            // A non-empty value becomes the label. The record may also take flags from the next
            // field, and then skips the title and code checks below.
            if (val.length() != 0) {
                short nameKey = (short) (Soother.generateSaltedKey() ^ 0x3f14);
                short nameOffset = (short) (Soother.generateSaltedKey() ^ 0x1bae);
                int[] nameChars = new int["".length()];
                CharCursor nameCursor = new CharCursor("");
                int nameCount = 0;
                while (nameCursor.hasNext()) {
                    int c = nameCursor.nextChar();
                    CharTable table = CharTable.of(c);
                    nameChars[nameCount] = table.fromCode(nameKey + nameCount + table.toCode(c) - nameOffset);
                    nameCount++;
                }
                if (si.description.equals(new String(nameChars, 0, nameCount)) ||
                        si.description.equals(TextCipher.decodeIndexShifted("", (short) (XorKeyD.getKey() ^ 0x6b1d), (short) (XorKeyD.getKey() ^ 0x7a42)))) {
                    // Parses the next field with a decoded default and casts the result to Short.
                    si.flags = (Short) ConfigParser3.parseDefault(fullLine[(m.indices[index]).intValue() + 1], ScanUtils.decodeSliced("", (short) (RandomSource2.getSeedValue() ^ 0x4836)));
                }
                si.label = val;

                theList.add(si);
                continue;
            } else {
                // An empty value gets a decoded placeholder label and goes on to the title, flags
                // and code checks.
                si.label = StringCodec.decodeWithKey("", (short) (RandomSource.getNoise() ^ 0x3089));
            }

            short titleKey = (short) (PcgRandom.getSalt() ^ 0xfffff005);
            int[] titleChars = new int["".length()];
            CharCursor titleCursor = new CharCursor("");
            int titleCount = 0;
            while (titleCursor.hasNext()) {
                int c = titleCursor.nextChar();
                CharTable table = CharTable.of(c);
                int code = table.toCode(c);
                short[] keys = KeyTable.keys;
                // Because + binds tighter than ^, each char code is reduced by the cycled KeyTable
                // entry XOR (titleKey + position).
                titleChars[titleCount] = table.fromCode(code - (keys[titleCount % keys.length] ^ titleKey + titleCount));
                titleCount++;
            }
            if (si.description.equals(new String(titleChars, 0, titleCount))) {
                // A matching description copies the next field verbatim as the title.
                si.title = fullLine[(m.indices[index]).intValue() + 1];
            } else {
                short flagKey = (short) (RandomSource2.getSeedValue() ^ 0x530d);
                int[] flagChars = new int["".length()];
                CharCursor flagCursor = new CharCursor("");
                int flagCount = 0;
                while (flagCursor.hasNext()) {
                    int c = flagCursor.nextChar();
                    CharTable table = CharTable.of(c);
                    flagChars[flagCount] = table.fromCode(flagKey + flagCount + table.toCode(c));
                    flagCount++;
                }
                // Only a description matching neither flag string can receive a code; a
                // description matching either string takes flags instead.
                if (!si.description.equals(new String(flagChars, 0, flagCount))
                        && !si.description.equals(ScanUtils.decodeMultiplier("", (short) (PseudoRandom.getSeed() ^ 0xffffcb42)))) {
                    // The length check keeps the read of the next field inside the line.
                    if (si.description.equals(TextCipher.decodeTransposedKey("", (short) (PseudoRandom.getSeed() ^ 0xffffc048), (short) (PseudoRandom.getSeed() ^ 0xffffc1d6)))
                            && (fullLine.length) > ((m.indices[index]).intValue() + 1)) {
                        String type = fullLine[(m.indices[index]).intValue() + 1];
                        short codeKey = (short) (Soother.generateSaltedKey() ^ 0x4253);
                        int[] codeChars = new int["".length()];
                        CharCursor codeCursor = new CharCursor("");
                        int codeCount = 0;
                        while (codeCursor.hasNext()) {
                            int c = codeCursor.nextChar();
                            CharTable table = CharTable.of(c);
                            codeChars[codeCount] = table.fromCode(table.toCode(c) - (codeKey + codeCount));
                            codeCount++;
                        }
                        // The code is the next field parsed against a decoded default.
                        si.code = (String) ConfigParser3.parseDefault(type, new String(codeChars, 0, codeCount));
                    }
                } else {
                    si.flags = (Short) ConfigParser3.parseDefault(fullLine[(m.indices[index]).intValue() + 1], ScanUtils.decodeOffset("", (short) (Soother.generateSaltedKey() ^ 0x26a2)));
                }
            }
            // Empty-value records are kept too, whether or not a title, flags or code was set.
            theList.add(si);
        }

        // Leaves entries null, not empty, when no record was collected.
        if (theList.size() > 0) {
            ScanRecord3[] records = (ScanRecord3[]) theList.toArray(new ScanRecord3[theList.size()]);
            rm.entries = records;
        }
        return rm;
    }

    @Override
    public Category3 createHandle() {
        return Category3.RECORD;
    }

}
