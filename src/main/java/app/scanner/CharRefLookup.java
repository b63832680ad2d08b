package app.scanner;

import java.io.IOException;
import java.nio.charset.CharsetEncoder;

import org.jsoup.nodes.Entities;

/**
 * Character references: escapes text for output, and looks up named references (served by jsoup's Entities).
 */
public class CharRefLookup {

    public static boolean isKnownName(String name) {
        return Entities.isBaseNamedEntity(name);
    }

    public static boolean isKnownPrefix(String name) {
        return Entities.isNamedEntity(name);
    }

    public static int lookup(String name, int[] codePoints) {
        return Entities.codepointsForName(name, codePoints);
    }

    public static void escapeInto(Appendable accum, String text, OutputSettings out, boolean inAttribute,
            boolean normaliseWhite, boolean stripLeadingWhite) throws IOException {
        boolean lastWasWhite = false;
        boolean reachedNonWhite = false;
        CharsetEncoder encoder = out.getEncoder();
        int i = 0;
        while (i < text.length()) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            if (normaliseWhite && (c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r')) {
                if ((stripLeadingWhite && !reachedNonWhite) || lastWasWhite) {
                    continue;
                }
                accum.append(' ');
                lastWasWhite = true;
                continue;
            }
            lastWasWhite = false;
            reachedNonWhite = true;
            if (c == '&') {
                accum.append("&amp;");
            } else if (c == 0xa0) {
                accum.append("&nbsp;");
            } else if (c == '"' && inAttribute) {
                accum.append("&quot;");
            } else if (c == '<' && !inAttribute) {
                accum.append("&lt;");
            } else if (c == '>' && !inAttribute) {
                accum.append("&gt;");
            } else if (out.coreCharset == Mode.ASCII ? c < 0x80
                    : out.coreCharset == Mode.UTF || encoder.canEncode(new String(Character.toChars(c)))) {
                accum.append(new String(Character.toChars(c)));
            } else {
                accum.append("&#x").append(Integer.toHexString(c)).append(';');
            }
        }
    }
}
