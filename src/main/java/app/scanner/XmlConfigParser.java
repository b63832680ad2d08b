/*
 * Reads values out of small XML strings using Android's pull parser. Each method walks events from
 * the first to END_DOCUMENT, remembers the text of the latest TEXT event, and on an END_TAG
 * compares the tag name with a name rebuilt at run time, either by a per-code-point loop or by a
 * helper decoder. On a match it converts the remembered text. readElementText and readIntElement
 * return one value, while parseConfigEntries, parseIdList and parseTypedEntries fill a list the
 * caller passes in. Exceptions raised inside the parsing try blocks are printed and swallowed, so
 * callers get the default value or whatever was collected before the failure.
 */
package app.scanner;

import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holds only static methods and no fields; each call builds its own parser, so the output depends
 * on the input string and on what the key sources return.
 */
public class XmlConfigParser {

    /**
     * Returns the trimmed text seen before the last end tag whose name matches, "" when no end tag
     * matches, and null when a match happens before any TEXT event.
     */
    public static String readElementText(String xmlInput) {
        String result = "";
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(new StringReader(xmlInput));
            String lastText = null;
            // getEventType starts at START_DOCUMENT, and next() advances one event per pass until
            // END_DOCUMENT.
            for (int event = pullParser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = pullParser.next()) {
                // The pull parser gives a name only for tag events; the name is used only in the
                // END_TAG branch, where it is the closing element's name.
                String name = pullParser.getName();
                if (event != XmlPullParser.START_TAG) {
                    if (event != XmlPullParser.END_TAG) {
                        if (event == XmlPullParser.TEXT) {
                            // Whitespace between tags is also reported as TEXT, so lastText holds
                            // the most recent text anywhere in the document, not only inside the
                            // matched element; for <a>5</a>\n</r>, lastText at </r> is "\n".
                            lastText = pullParser.getText();
                        }
                    } else {
                        // Decode the expected element name
                        short key = (short) (SeedProvider.getSeed() ^ 0xffffbf33);
                        // A string never has more code points than chars, so an array sized by
                        // char length always has room, and only the first index slots are read
                        // later.
                        int[] codePoints = new int["".length()];
                        CodePointIterator chars = new CodePointIterator("");
                        int index = 0;
                        while (chars.hasNext()) {
                            int codePoint = chars.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            int encoded = codec.toIndex(codePoint);
                            short[] table = KeyTable.KEYS;
                            // Because + binds tighter than ^, the table entry is XORed with (key +
                            // index), and that amount is subtracted from the codec index before
                            // mapping back to a code point.
                            codePoints[index] = codec.fromIndex(encoded - (table[index % table.length] ^ key + index));
                            index++;
                        }
                        if (name.equals(new String(codePoints, 0, index))) {
                            // Later matches overwrite earlier ones, so the last matching element
                            // in the document wins.
                            result = lastText != null ? lastText.trim() : null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse failure keeps the value set before the exception; with no earlier match
            // the method still returns "".
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends one TaggedValue per matching entry element and returns the integer read from a
     * second element, or -1 when that element never appears.
     */
    public static int parseConfigEntries(String xmlInput, ArrayList<TaggedValue> output) {
        int result = -1;
        // The trim runs before the try, so a null input throws to the caller instead of returning
        // -1.
        String xml = xmlInput.trim();
        // The list is emptied first, so on a parse error it holds only the entries added before
        // the exception.
        output.clear();
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(new StringReader(xml));
            String lastText = null;
            for (int event = pullParser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = pullParser.next()) {
                String name = pullParser.getName();
                if (event != XmlPullParser.START_TAG) {
                    if (event != XmlPullParser.END_TAG) {
                        if (event == XmlPullParser.TEXT) {
                            lastText = pullParser.getText();
                        }
                    } else {
                        // Decode the name of the entry element
                        short key = (short) (MersenneTwister.nextInt() ^ 0xfffff4c1);
                        // Each character's new index is key + position + old index + offset, with
                        // both shorts drawn again for every end tag.
                        short offset = (short) (MersenneTwister.nextInt() ^ 0xfffffb37);
                        int[] codePoints = new int["".length()];
                        CodePointIterator chars = new CodePointIterator("");
                        int index = 0;
                        while (chars.hasNext()) {
                            int codePoint = chars.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            codePoints[index] = codec.fromIndex(key + index + codec.toIndex(codePoint) + offset);
                            index++;
                        }
                        if (name.equals(new String(codePoints, 0, index))) {
                            // Every entry gets the fixed id 6000, type 'X' and flag byte 0; only
                            // the text changes from entry to entry.
                            output.add(new TaggedValue(6000, 'X', lastText != null ? lastText.trim() : null, (byte) 0));
                        } else if (name.equals(ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 41182), (short) (MersenneTwister.nextInt() ^ 56775)))) {
                            // Integer.parseInt throws on null or non-numeric text; the catch
                            // prints it and the method returns the value held before.
                            result = Integer.parseInt(lastText != null ? lastText.trim() : null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Splits the text of one list element into integers appended to output and returns an integer
     * from a second element; output is not cleared, and its existing entries take part in the
     * duplicate check.
     */
    public static int parseIdList(String xmlInput, ArrayList<Integer> output) {
        int result = -1;
        String[] parts;
        String xml = xmlInput.trim();
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(new StringReader(xml));
            String lastText = null;
            // Holds the split of the last matching list element, and stays null when that element
            // never closes.
            List<String> parsedValues = null;
            for (int event = pullParser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = pullParser.next()) {
                String name = pullParser.getName();
                if (event != XmlPullParser.START_TAG) {
                    if (event != XmlPullParser.END_TAG) {
                        if (event == XmlPullParser.TEXT) {
                            lastText = pullParser.getText();
                        }
                    } else {
                        // Decode the name of the list element
                        short listKey = (short) (SeedSource.getSeedInt() ^ 0x66fe);
                        short listStep = (short) (SeedSource.getSeedInt() ^ 46);
                        int[] listCodePoints = new int["".length()];
                        CodePointIterator listChars = new CodePointIterator("");
                        int listIndex = 0;
                        while (listChars.hasNext()) {
                            int codePoint = listChars.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            // Multiplication binds before XOR, and the parentheses make the XOR
                            // happen before the sum, so the shift is (index * step) XOR key.
                            listCodePoints[listIndex] = codec.fromIndex((listIndex * listStep ^ listKey) + codec.toIndex(codePoint));
                            listIndex++;
                        }
                        if (name.equals(new String(listCodePoints, 0, listIndex))) {
                            if (lastText == null) {
                                parts = new String[0];
                            } else {
                                // String.split treats the decoded separator as a regular
                                // expression, and it drops trailing empty tokens.
                                parts = lastText.split(ScannerHelpers.decodeXorIndex("", (short) (SeedSource.getSeedInt() ^ 29007)));
                            }
                            // Arrays.asList wraps parts as a fixed-size list view over the same
                            // array.
                            parsedValues = Arrays.asList(parts);
                        } else {
                            // Decode the name of the result element
                            short resultKey = (short) (SeedSource.getSeedInt() ^ 0x35f5);
                            int[] resultCodePoints = new int["".length()];
                            CodePointIterator resultChars = new CodePointIterator("");
                            int resultIndex = 0;
                            while (resultChars.hasNext()) {
                                int codePoint = resultChars.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                // The shift for each character is three times the key plus its
                                // position.
                                resultCodePoints[resultIndex] = codec.fromIndex(resultKey + resultKey + resultKey + resultIndex + codec.toIndex(codePoint));
                                resultIndex++;
                            }
                            if (name.equals(new String(resultCodePoints, 0, resultIndex))) {
                                result = Integer.parseInt(lastText != null ? lastText.trim() : null);
                            }
                        }
                    }
                }
            }
            if (parsedValues == null) {
                // Without any list element the method returns 0, even when the result element was
                // read.
                return 0;
            }
            // split on a non-null string returns at least one token, so this size is zero only
            // when the list element closed with no text seen yet.
            if (parsedValues.size() <= 0) {
                return result;
            }
            for (String parsedValue : parsedValues) {
                // Each token is trimmed before parsing; an empty or non-numeric token throws, and
                // the catch returns result with the ids added so far kept.
                int parsedId = Integer.parseInt(parsedValue.trim());
                Iterator<Integer> existingIds = output.iterator();
                while (existingIds.hasNext()) {
                    int existingId = existingIds.next();
                    // The scan covers ids that were present before the call and ids added earlier
                    // in this same loop.
                    if (parsedId == existingId) {
                        // On the first duplicate the method stops and returns 0 without rolling
                        // back; with output [3] and tokens "1" and "3", output ends as [3, 1] and
                        // 0 is returned.
                        return 0;
                    }
                }
                output.add(parsedId);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Returns the integer in the last matching element, or -1 for null input, no match, or a
     * failure before any match.
     */
    public static int readIntElement(String xmlInput) {
        int result = -1;
        if (xmlInput == null) {
            return -1;
        }
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(new StringReader(xmlInput));
            String lastText = null;
            for (int event = pullParser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = pullParser.next()) {
                String name = pullParser.getName();
                if (event != XmlPullParser.START_TAG) {
                    if (event != XmlPullParser.END_TAG) {
                        if (event == XmlPullParser.TEXT) {
                            lastText = pullParser.getText();
                        }
                    } else {
                        // Decode the expected element name
                        short key = (short) (XorKeyD.getSeed() ^ 0x725b);
                        int[] codePoints = new int["".length()];
                        CodePointIterator chars = new CodePointIterator("");
                        int index = 0;
                        while (chars.hasNext()) {
                            int codePoint = chars.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            // Each character's index is shifted up by key + its position.
                            codePoints[index] = codec.fromIndex(key + index + codec.toIndex(codePoint));
                            index++;
                        }
                        // The non-short-circuit & still evaluates both sides, but a true result
                        // needs lastText to be non-null, so trim is never reached with null.
                        if (lastText != null & name.equals(new String(codePoints, 0, index))) {
                            // A later match overwrites an earlier one; bad digits throw, and the
                            // catch keeps the previous result.
                            result = Integer.parseInt(lastText.trim());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds TaggedValue records from per-record child elements: start tags clear the id, type or
     * value field, end tags fill them from the latest text, and a record's end tag appends id,
     * type and value when a value was set.
     */
    public static void parseTypedEntries(String xmlInput, ArrayList<TaggedValue> output) {
        new ArrayList<>();
        output.clear();
        String xml = xmlInput.trim();
        String lastText = null;
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(new StringReader(xml));
            // These fields carry over between records and are cleared only by their own element's
            // start tag, so a record lacking one of these elements keeps the previous record's id,
            // type or value for it.
            char type = 0;
            Object value = null;
            int id = 0;
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = pullParser.getName();
                if (eventType != XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.END_TAG) {
                        // Decode the name of the id element
                        short idKey = (short) (MersenneTwister.nextInt() ^ 0xfffff34c);
                        int[] idCodePoints = new int["".length()];
                        CodePointIterator idChars = new CodePointIterator("");
                        int idIndex = 0;
                        while (idChars.hasNext()) {
                            int codePoint = idChars.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            idCodePoints[idIndex] = codec.fromIndex(idKey + idKey + idIndex + codec.toIndex(codePoint));
                            idIndex++;
                        }
                        if (name.equals(new String(idCodePoints, 0, idIndex))) {
                            // The id text is parsed without trimming, so whitespace around the
                            // number throws and ends the whole parse.
                            id = Integer.parseInt(lastText);
                        } else if (name.equals(Mixer.decodeStringKey("", (short) (PcgRandom.getSalt() ^ 18867)))) {
                            // Only the first character of the trimmed text is kept as the type
                            // code; empty text throws.
                            type = lastText.trim().charAt(0);
                        } else if (name.equals(ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 6923), (short) (PcgRandom.getSalt() ^ 17960)))) {
                            // The value is converted using the type seen so far, so the type
                            // element has to close before the value element; an unknown code
                            // leaves value as it was.
                            switch (type) {
                                case 'B':
                                case 'I':
                                case 'X':
                                    value = Short.valueOf(lastText.trim());
                                    break;
                                case 'C':
                                    value = lastText.trim().charAt(0);
                                    break;
                                case 'D':
                                    // Code D is stored as a boxed Long.
                                    value = Long.valueOf(lastText.trim()).longValue();
                                    break;
                                case 'F':
                                    String trimmedText = lastText.trim();
                                    // Decode the text standing for true
                                    short trueKey = (short) (PcgRandom.getSalt() ^ 0x7c12);
                                    short trueOffset = (short) (PcgRandom.getSalt() ^ 0x491e);
                                    int[] trueCodePoints = new int["".length()];
                                    CodePointIterator trueChars = new CodePointIterator("");
                                    int trueIndex = 0;
                                    while (trueChars.hasNext()) {
                                        int codePoint = trueChars.next();
                                        CharCodec codec = CharCodec.of(codePoint);
                                        // Each character's new index is its old index plus key
                                        // plus position minus offset.
                                        trueCodePoints[trueIndex] = codec.fromIndex(trueKey + trueIndex + codec.toIndex(codePoint) - trueOffset);
                                        trueIndex++;
                                    }
                                    boolean flag;
                                    if (trimmedText.equals(new String(trueCodePoints, 0, trueIndex))) {
                                        flag = true;
                                    } else {
                                        String compareText = lastText.trim();
                                        // Decode the text standing for false
                                        short falseKey = (short) (SeedSource.getSeedInt() ^ 0x67cd);
                                        short falseStep = (short) (SeedSource.getSeedInt() ^ 0x1010);
                                        // The source string here is one char long, so one code
                                        // point is produced.
                                        int[] falseCodePoints = new int["\t".length()];
                                        CodePointIterator falseChars = new CodePointIterator("\t");
                                        int falseIndex = 0;
                                        while (falseChars.hasNext()) {
                                            int codePoint = falseChars.next();
                                            CharCodec codec = CharCodec.of(codePoint);
                                            int encoded = codec.toIndex(codePoint);
                                            short[] table = KeyTable.KEYS;
                                            // Here the sum index * step + key is taken first, then
                                            // XORed with the table entry, and the result is
                                            // subtracted from the codec index.
                                            falseCodePoints[falseIndex] = codec.fromIndex(encoded - (table[falseIndex % table.length] ^ falseIndex * falseStep + falseKey));
                                            falseIndex++;
                                        }
                                        // When neither decoded word matches, Boolean.valueOf gives
                                        // true only for "true" in any letter case, and false for
                                        // anything else.
                                        flag = compareText.equals(new String(falseCodePoints, 0, falseIndex)) ? false : Boolean.valueOf(lastText.trim()).booleanValue();
                                    }
                                    value = flag;
                                    break;
                                case 'L':
                                case 'W':
                                    // Codes L and W are stored as Integer.
                                    value = Integer.valueOf(lastText.trim());
                                    break;
                                case 'A':
                                    ArrayList<Byte> bytes = new ArrayList<>();
                                    // The list is assigned to value before filling, so it is the
                                    // value for this record even while tokens are being added.
                                    value = bytes;
                                    // Decode the separator between byte tokens
                                    short separatorKey = (short) (PcgRandom.getSalt() ^ 0x2da9);
                                    int[] separatorCodePoints = new int["".length()];
                                    CodePointIterator separatorChars = new CodePointIterator("");
                                    int separatorIndex = 0;
                                    while (separatorChars.hasNext()) {
                                        int codePoint = separatorChars.next();
                                        CharCodec codec = CharCodec.of(codePoint);
                                        separatorCodePoints[separatorIndex] = codec.fromIndex(codec.toIndex(codePoint) - (separatorKey + separatorIndex));
                                        separatorIndex++;
                                    }
                                    // The decoded separator is used as a regular expression, and
                                    // the text is split without trimming first.
                                    String[] tokens = lastText.split(new String(separatorCodePoints, 0, separatorIndex));
                                    for (int i = 0; i < tokens.length; i++) {
                                        // The first two characters of each token are dropped and
                                        // the rest is read as hexadecimal; a remainder of ff gives
                                        // 255, and the byte cast turns it into -1. A token shorter
                                        // than two characters throws.
                                        tokens[i] = tokens[i].substring(2);
                                        bytes.add(Byte.valueOf((byte) Integer.valueOf(tokens[i], 16).intValue()));
                                    }
                                    break;
                                case 'S':
                                    // Code S keeps the raw text, including any surrounding
                                    // whitespace.
                                    value = lastText;
                                    break;
                            }
                        } else if (name.equals(Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 55346))) && value != null) {
                            // A record is appended only once a value has been set since the last
                            // value start tag; an unset id or type goes in as 0.
                            output.add(new TaggedValue(id, type, value, (byte) 0));
                        }
                    } else if (eventType == XmlPullParser.TEXT) {
                        lastText = pullParser.getText();
                    }
                } else {
                    // Decode the name of the id element to reset the id
                    short resetKey = (short) (SaltProvider.getSalt() ^ 0x2513);
                    short resetStep = (short) (SaltProvider.getSalt() ^ 0x6610);
                    int[] resetCodePoints = new int["".length()];
                    CodePointIterator resetChars = new CodePointIterator("");
                    int resetIndex = 0;
                    while (resetChars.hasNext()) {
                        int codePoint = resetChars.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // XOR binds looser than *, so the shift is (position * step) XOR key,
                        // subtracted from each codec index.
                        resetCodePoints[resetIndex] = codec.fromIndex(codec.toIndex(codePoint) - (resetIndex * resetStep ^ resetKey));
                        resetIndex++;
                    }
                    if (name.equals(new String(resetCodePoints, 0, resetIndex))) {
                        id = 0;
                    } else if (name.equals(ScanUtils.decodeInterleaved("", (short) (SeedProvider.getSeed() ^ 0xfffff2db), (short) (SeedProvider.getSeed() ^ 0xfffff338)))) {
                        type = 0;
                    } else {
                        // Decode the name of the value element
                        short valueKey = (short) (SeedProvider.getSeed() ^ 0xffffd3b9);
                        int[] valueCodePoints = new int["".length()];
                        CodePointIterator valueChars = new CodePointIterator("");
                        int valueIndex = 0;
                        while (valueChars.hasNext()) {
                            int codePoint = valueChars.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            // The shift here is three times the key plus the character's position,
                            // subtracted from the codec index.
                            valueCodePoints[valueIndex] = codec.fromIndex(codec.toIndex(codePoint) - (valueKey + valueKey + valueKey + valueIndex));
                            valueIndex++;
                        }
                        if (name.equals(new String(valueCodePoints, 0, valueIndex))) {
                            value = null;
                        }
                    }
                }
                // The parser advances only here, after the event has been handled; an exception
                // skips the rest of the document.
                eventType = pullParser.next();
            }
        } catch (Exception e) {
            // Records appended before the failure stay in output, since the method returns nothing
            // else to the caller.
            e.printStackTrace();
        }
    }
}
