/*
 * Turns a Payload whose name starts with a fixed prefix into a ConfigRecord2. Fields are pulled
 * from the name's semicolon-separated text with the SemicolonUtils helpers. Each field key is
 * built at run time and passed, together with the raw name, to firstSemicolonValue or
 * splitSemicolon. Two results are merged with joinWithSpace and three are gathered with compact
 * before the record is built.
 */
package app.scanner;

import java.util.Vector;

/**
 * Parser for raw tag records.
 */
public final class TagRecordParser extends SemicolonUtils
{
    /**
     * Parse a raw tag record.
     *
     * @param rawRecord
     *            the raw tag record.
     *
     * @return the parsed record, or null if the record has no name or the
     *         name does not start with the expected prefix.
     */
    public static ConfigRecord2 parse(Payload rawRecord)
    {
        // Only the name is read; a null name skips all parsing.
        final String rawName = rawRecord.getName();

        if (rawName != null)
        {
            short prefixKey = (short) (SeedSource.getSeedInt() ^ 0x5939);
            short prefixStep = (short) (SeedSource.getSeedInt() ^ 0x4D36);
            int[] prefixChars = new int["".length()];
            CodePointIterator prefixIterator = new CodePointIterator("");
            int prefixLength = 0;
            while (prefixIterator.hasNext())
            {
                int codePoint = prefixIterator.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] keys = KeyTable.KEYS;
                prefixChars[prefixLength] = mapper.fromIndex((keys[prefixLength % keys.length] ^ prefixKey + prefixKey + prefixLength * prefixStep) + index);
                prefixLength++;
            }

            if (rawName.startsWith(new String(prefixChars, 0, prefixLength)))
            {
                short nameKey = (short) (SeedSource.getSeedInt() ^ 0x4DCB);
                int[] nameChars = new int["".length()];
                CodePointIterator nameIterator = new CodePointIterator("");
                int nameLength = 0;
                while (nameIterator.hasNext())
                {
                    int codePoint = nameIterator.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    nameChars[nameLength] = mapper.fromIndex((nameKey ^ nameLength) + mapper.toIndex(codePoint));
                    nameLength++;
                }
                // Each lookup receives the whole raw name, prefix included, with true as its last
                // argument.
                String fullName = firstSemicolonValue(new String(nameChars, 0, nameLength), rawName, true);

                String company = firstSemicolonValue(ScannerHelpers.decodeIndexXor("", (short)(PcgRandom.getSalt() ^ 0x66C2), (short)(PcgRandom.getSalt() ^ 0x3782)), rawName, true);
                // The company is appended to the full name with one space; either may be null, as
                // joinWithSpace handles.
                fullName = joinWithSpace(fullName, company);

                String note = firstSemicolonValue(ScannerHelpers.decodeXorShift("", (short)(SaltProvider.getSalt() ^ 0xFFFF8969)), rawName, true);

                short titleKey = (short) (SeedProvider.getSeed() ^ 0x2FE9);
                int[] titleChars = new int["".length()];
                CodePointIterator titleIterator = new CodePointIterator("");
                int titleLength = 0;
                while (titleIterator.hasNext())
                {
                    int codePoint = titleIterator.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    titleChars[titleLength] = mapper.fromIndex(titleKey + titleKey + titleKey + titleLength + mapper.toIndex(codePoint));
                    titleLength++;
                }
                String jobTitle = firstSemicolonValue(new String(titleChars, 0, titleLength), rawName, true);

                // Unlike the other fields, these values come back as an array from splitSemicolon.
                String[] phoneNumbers = splitSemicolon(ApkIntegrityChecker.decodeRotated("", (short)(ScrambledRandom.getSeedInt() ^ 0x4DCE)), rawName, true);

                short firstKey = (short) (SaltProvider.getSalt() ^ 0xFFFF8581);
                int[] firstChars = new int["".length()];
                CodePointIterator firstIterator = new CodePointIterator("");
                int firstLength = 0;
                while (firstIterator.hasNext())
                {
                    int codePoint = firstIterator.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    firstChars[firstLength] = mapper.fromIndex(firstKey + firstLength + mapper.toIndex(codePoint));
                    firstLength++;
                }
                String firstField = firstSemicolonValue(new String(firstChars, 0, firstLength), rawName, true);

                short secondKey = (short) (SeedSource.getSeedInt() ^ 0x2179);
                int[] secondChars = new int["".length()];
                CodePointIterator secondIterator = new CodePointIterator("");
                int secondLength = 0;
                while (secondIterator.hasNext())
                {
                    int codePoint = secondIterator.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    secondChars[secondLength] = mapper.fromIndex(secondKey + secondKey + secondLength + mapper.toIndex(codePoint));
                    secondLength++;
                }
                String secondField = firstSemicolonValue(new String(secondChars, 0, secondLength), rawName, true);

                String thirdField = firstSemicolonValue(DataWrapper.decodeVersion("", (short)(SeedProvider.getSeed() ^ 0x7442)), rawName, true);

                String phoneNumber1 = "";
                // The empty phoneNumber1 is passed as the source text to decodeIndexOffset, and
                // only the returned key is used.
                String phoneNumber3 = firstSemicolonValue(ScanUtils.decodeIndexOffset(phoneNumber1, (short)(SeedProvider.getSeed() ^ 0x5FF6),
                        (short)(SeedProvider.getSeed() ^ 0x14EB)), rawName, true);
                String email = null;

                // The three field values are compacted, so null ones are dropped and the argument
                // is null when all are missing. email and three other arguments are passed as
                // null.
                return new ConfigRecord2(singletonArray(fullName), null, compact(firstField, secondField, thirdField),
                        singletonArray(phoneNumber3), email, phoneNumbers, jobTitle, null, note, null);
            }
        }

        return null;
    }

    /**
     * Copies the non-null arguments in order into a new array; for example, (a, null, c) gives [a,
     * c]. When all three are null it returns null, not an empty array.
     */
    public static String[] compact(final String firstName,
                                   final String secondName, final String thirdName)
    {
        final Vector<String> result = new Vector<String>(3);

        if (firstName != null)
        {
            result.addElement(firstName);
        }

        if (secondName != null)
        {
            result.addElement(secondName);
        }

        if (thirdName != null)
        {
            result.addElement(thirdName);
        }

        final int size = result.size();
        String[] array = null;

        if (size != 0)
        {
            array = new String[size];

            for (int i = 0; i < size; ++i)
            {
                array[i] = result.elementAt(i);
            }
        }

        return array;
    }

    /**
     * Adds a space only when both are present: (A, B) gives "A B", (null, B) gives B, (A, null)
     * gives A, and two nulls give null.
     */
    public static String joinWithSpace(String firstName, String secondName)
    {
        String result = null;

        if (firstName != null)
        {
            result = secondName != null ? firstName + " " + secondName
                     : firstName;
        }
        else
        {
            result = secondName;
        }

        return result;
    }
}
