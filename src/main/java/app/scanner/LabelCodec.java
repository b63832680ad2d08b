/*
 * An item type whose title and delimiter texts are rebuilt at run time by a keyed transform
 * applied to each character. Each loop walks the text with CharCursor, turns each character into a
 * position with CharDecoder, and mixes in keys taken from seed sources and the index. It then
 * re-encodes the result into a code-point buffer that becomes a String. getTitle lowercases its
 * rebuilt text, while setTitle splits its input on rebuilt delimiters.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class LabelCodec extends TitledItem {

    /**
     * Assigned once in the static block below, with its mask and both keys read from their seed
     * sources when the class loads.
     */
    public static final String separator;

    static {
        int mask = XorShiftRandom.getSeedInt() ^ (0x692eb590 ^ 0xc1eba31d);
        short key1 = (short) (XorKeyD.getKey() ^ mask);
        short key2 = (short) (XorKeyD.getKey() ^ (0x2afc6f21 ^ 0x2afc7e5f));
        String name = "";
         int[] buf6 = new int[name.length()];
         CharCursor c6 = new CharCursor(name);
         int i6 = 0;
         // Shifts each decoded position by key1 + key2 + index, so the same input character maps
         // differently at each position.
         while (c6.hasNext()) {
             int ch = c6.nextChar();
             CharDecoder dec = CharDecoder.kindOf(ch);
             int pos = dec.decode(ch);
             buf6[i6] = dec.encode(key1 + i6 + pos + key2);
             i6 = i6 + 1;
         }

         // Builds the String from only the first i6 entries, the count actually filled.
         separator = new String(buf6, 0, i6);
    }

    public LabelCodec() { HashMap hashMap = new HashMap(); }

    @Override
    public String getTitle() {
        StringBuilder stringBuilder = new StringBuilder();
        // The English locale keeps lowercasing independent of the device locale.
        Locale locale = Locale.ENGLISH;
        short key1 = (short) (XorShiftRandom.getSeedInt() ^ 12290);
        short key2 = (short) (XorShiftRandom.getSeedInt() ^ 18711);
        String name = "";
         int[] buf7 = new int[name.length()];
         CharCursor c7 = new CharCursor(name);
         int i7 = 0;

         while (c7.hasNext()) {
             int ch = c7.nextChar();
             CharDecoder dec = CharDecoder.kindOf(ch);
             int pos = dec.decode(ch);
             // Here the index is multiplied by key2 and XORed with key1, then the position is
             // added.
             buf7[i7] = dec.encode((key1 ^ (i7 * key2)) + pos);
             i7 = i7 + 1;
         }

        return stringBuilder.append(new String(buf7, 0, i7).toLowerCase(locale)).toString();
    }

    @Override
    public Kind2 getHandler() { return Kind2.LABEL; }

    @Override
    public void setTitle(String str) {
        short key1 = (short) (PseudoRandom.getSeed() ^ -26348);
        short key2 = (short) (PseudoRandom.getSeed() ^ -17332);
        String name = "";

         int[] buf8 = new int[name.length()];
         CharCursor c8 = new CharCursor(name);

         int i8 = 0;
         while (c8.hasNext()) {
             int ch = c8.nextChar();
             CharDecoder dec = CharDecoder.kindOf(ch);
             int pos = dec.decode(ch);
             // Cycles through KeyTable.keys by index modulo its length, so the table must not be
             // empty.
             short[] table2 = KeyTable.keys;
             short subkey = table2[i8 % table2.length];
             buf8[i8] = dec.encode((((key1 + key1) + (i8 * key2)) ^ subkey) + pos);
             i8 = i8 + 1;
         }

         // Keeps only the text before the first match of the rebuilt delimiter; split treats that
         // delimiter as a regular expression.
         String head = str.split(new String(buf8, 0, i8))[0];

        short key3 = (short) (ScrambledRandom.getSeedInt() ^ 31354);
        String name2 = "";
         int[] buf9 = new int[name2.length()];
         CharCursor c9 = new CharCursor(name2);

         int i9 = 0;
         while (c9.hasNext()) {
             int ch = c9.nextChar();
             CharDecoder dec = CharDecoder.kindOf(ch);
             // This transform adds key3 XOR the index to each decoded position.
             buf9[i9] = dec.encode(dec.decode(ch) + (key3 ^ i9));
             i9 = i9 + 1;
         }

         head.split(new String(buf9, 0, i9));
    }

    // Other forms that the callers use (a decode form returns the text it is given)
    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeSwapped(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short key2) {
        return text;
    }
}
