/*
 * Parses one text line into a FileInfo with a regular expression that is decoded at construction
 * and handed to RegexMatcher, and returns null when the line does not match. The modified date
 * comes from a month name looked up in a decoded table, a day, and either a year or a time whose
 * year is inferred from today. PREFIX and SUFFIX are decoded once, when the class loads.
 */
package app.scanner;

import java.util.Calendar;

public class ScanRecordParser extends RegexMatcher {
    public static final String PREFIX;
    public static final String SUFFIX;

    static {
        // Both constants are derived from the seed classes when the class loads, so they are fixed
        // before any instance exists. PREFIX is decoded by TextDecoder and SUFFIX by the loop
        // below.
        int prefixMask = PrimarySeed.value() ^ (0x7e9995d8 ^ 0xd65cd19d);
        PREFIX = TextDecoder.decode("",
                (short) (ShiftSeed.value() ^ prefixMask), (short) (ShiftSeed.value() ^ (0x49d4b4bd ^ 0x69cdef70 ^ 0x201959ed)));
        int suffixMask = OffsetSeed.value() ^ 0x322adbb6;
        short seed = (short) (MaskSeed.value() ^ (0x7376e5b0 ^ 0x7bc67b12 ^ 0xf74f5dc6));
        short key = (short) (MaskSeed.value() ^ suffixMask);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            // The code point's CharKind turns it into a number, which is lowered by seed plus its
            // position and raised by key, then re-encoded by the same kind.
            chars[length] = kind.encode(kind.decode(codePoint) - (seed + length) + key);
            length++;
        }
        SUFFIX = new String(chars, 0, length);
    }

    public ScanRecordParser() {
        super(decodePattern());
    }

    // The pattern has to be built before the superclass constructor runs
    private static String decodePattern() {
        short seed = (short) (PrimarySeed.value() ^ 0x4478);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            // The shift is three times the seed plus the position, with no key; for example, seed
            // 2 at position 4 subtracts 10.
            chars[length] = kind.encode(kind.decode(codePoint) - (seed + seed + seed + length));
            length++;
        }
        return new String(chars, 0, length);
    }

    @Override
    public FileInfo parse(String line) {
        FileInfo item = new FileInfo();
        item.setName(line);

        if (matches(line)) {
            // Group numbers refer to the decoded pattern; group 19 is not read.
            String group =              getGroup(14);
            String owner =              getGroup(15);
            String size =               getGroup(16);
            String month =              getGroup(17);
            String day =                getGroup(18);
            String year =               getGroup(20);
            String hours =              getGroup(21);
            String minutes =            getGroup(22);
            String name =               getGroup(23);

            item.setType(0);
            item.setGroup(group);
            item.setOwner(owner);

            // A size that is not a valid long leaves the size unset without failing the parse.
            try {
                long byteCount = Long.parseLong(size);
                item.setSize(byteCount);
            } catch (NumberFormatException ignored) {
                //ignore
            }

            // The time is cleared to midnight, so a line that carries a year ends with a 00:00
            // time.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.HOUR_OF_DAY, 0);

            short monthSeed = (short) (MaskSeed.value() ^ 0xfffff4ca);
            short monthKey = (short) (MaskSeed.value() ^ 0xffff981b);
            int[] monthChars = new int["".length()];
            CharCursor monthCursor = new CharCursor("");
            int monthLength = 0;
            while (monthCursor.hasNext()) {
                int codePoint = monthCursor.nextChar();
                CharKind kind = CharKind.kindOf(codePoint);
                monthChars[monthLength] = kind.encode(monthSeed + monthLength + kind.decode(codePoint) + monthKey);
                monthLength++;
            }
            String monthLookup = new String(monthChars, 0, monthLength);
            try {
                // Each entry of the lookup table is four characters wide
                int monthIndex = monthLookup.indexOf(month) / 4;
                int calYear;
                if (year != null) {
                    calYear = Integer.parseInt(year);
                    cal.set(Calendar.YEAR, calYear);
                } else {
                    calYear = cal.get(Calendar.YEAR);
                    if (cal.get(Calendar.MONTH) < monthIndex) {
                        calYear--;
                    }
                    cal.set(Calendar.YEAR, calYear);
                    cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hours));
                    cal.set(Calendar.MINUTE, Integer.parseInt(minutes));
                }
                cal.set(Calendar.MONTH, monthIndex);
                cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                // A number that fails to parse skips setModified, so the item has no modified
                // date.
                item.setModified(cal);
            } catch (NumberFormatException ignored) {
                //ignore
            }

            item.setLinkTarget(name);
        } else {
            item = null;
        }
        return item;
    }
}
