/*
 * A TitledItem that reports the COMMAND handler kind. getTitle builds its string one character at
 * a time and lowercases it with Locale.ENGLISH. setTitle cuts the incoming text at a separator
 * computed from a one-character input.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class CommandParser extends TitledItem
{
    static {
        // Computed once at class load from seed values.
        prefix = Mixer.decodeStringSum("", (short)(ScrambledRandom.getSeedInt() ^ (RandomSource2.getSeedValue() ^ (0x9D4E1BC ^ 0xA87FC390))));
    }
    
    public CommandParser() {
        new HashMap();
    }
    
    @Override
    public Kind2 getHandler() {
        return Kind2.COMMAND;
    }
    
    @Override
    public String getTitle() {
        final StringBuilder sb = new StringBuilder();
        // A fixed locale makes lowercasing independent of the device setting, avoiding
        // locale-specific case rules such as the Turkish dotless i.
        final Locale english = Locale.ENGLISH;
        final String value = "";
        final short n = (short)(0x5599 ^ XorKeyD.getKey());
        final int[] array = new int["".length()];
        final CharCursor charCursor = new CharCursor(value);
        int n2 = 0;
        while (charCursor.hasNext()) {
            final int nextChar = charCursor.nextChar();
            final CharKind kindOf = CharKind.kindOf(nextChar);
            // Each output character is shifted by the key n plus its position n2, so equal input
            // characters at different positions map to different outputs.
            array[n2] = kindOf.encode(kindOf.decode(nextChar) - (n + n2));
            ++n2;
        }
        return sb.append(new String(array, 0, n2).toLowerCase(english)).toString();
    }
    
    @Override
    public void setTitle(String s) {
        final short separatorKey = (short)(0x28CF ^ ScrambledRandom.getSeedInt());
        // The separator array is sized from its one-character input, and the loop fills at most
        // that many entries.
        final int[] separator = new int["\r".length()];
        final CharCursor separatorCursor = new CharCursor("\r");
        int n4 = 0;
        while (separatorCursor.hasNext()) {
            final int nextChar = separatorCursor.nextChar();
            final CharKind kindOf = CharKind.kindOf(nextChar);
            separator[n4] = kindOf.encode(kindOf.decode(nextChar) - (separatorKey + separatorKey + n4));
            ++n4;
        }
        // split treats the separator as a regular expression. Index 0 keeps the text before the
        // first match, or the whole string if there is no match. A null s throws
        // NullPointerException.
        s = s.split(new String(separator, 0, n4))[0];
        final short n = (short)(0x4251 ^ XorKeyD.getKey());
        final short n2 = (short)(0x15CB ^ XorKeyD.getKey());
        final int[] array = new int["".length()];
        final CharCursor charCursor = new CharCursor("");
        int n3 = 0;
        while (charCursor.hasNext()) {
            final int nextChar = charCursor.nextChar();
            final CharKind kindOf = CharKind.kindOf(nextChar);
            array[n3] = kindOf.encode(kindOf.decode(nextChar) - (n + n3) - n2);
            ++n3;
        }
        s.split(new String(array, 0, n3));
    }
    
    public static final String prefix;
}
