/*
 * Shared string helpers for joining, indentation, blank and digit tests, whitespace collapsing,
 * membership tests and URL resolution. The joins and collapseWhitespace draw StringBuilders from a
 * small synchronized pool through borrowBuilder and hand them back with releaseBuilder, which
 * returns the built string and recycles the builder. Each borrow must be paired with one release,
 * and the builder must not be used after it is released. indent serves widths below the length of
 * indentCache from that table, which the static block fills once, and builds longer runs of spaces
 * on demand.
 */
package app.scanner;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;

public class StringUtil {
   /**
    * Indexed by width in indent; its length of 21 sets the cutoff between cached and freshly built
    * strings.
    */
   public static final String[] indentCache;
   /**
    * Initial capacity of pooled builders; releaseBuilder discards any builder whose content grew
    * past this length.
    */
   public static final int builderCapacity = 8192;
   /**
    * Upper bound on builders kept in the pool; any beyond it are dropped on release.
    */
   public static final int maxPooledBuilders = 8;
   /**
    * Shared by all threads, and every access to it happens inside synchronized(builderPool).
    */
   public static final Stack<StringBuilder> builderPool = new Stack<>();

    static {
        // Decode the cached entries
        String[] entries = new String[21];
        entries[0] = "";
        {
            // Each code point is mapped through its CharMapper, moved by key minus key2 plus its
            // index n, and mapped back. The other slots use the same loop with different mixes of
            // key, index and KeyTable masks, or hand the work to a decoder helper.
            short key = (short) (KeySeed.getKey() ^ 0xfffffa22);
            short key2 = (short) (KeySeed.getKey() ^ 0xffffe57c);
            int[] codes = new int["\f".length()];
            CodePointReader reader = new CodePointReader("\f");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharMapper mapper = CharMapper.of(cp);
                codes[n] = mapper.charFor(key + n + mapper.codeOf(cp) - key2);
                n++;
            }
            entries[1] = new String(codes, 0, n);
        }
        entries[2] = ScanUtils.decodeKeyed("", (short) (KeySeed.getKey() ^ 0xffffd87a), (short) (KeySeed.getKey() ^ 0xffffa392));
        {
            short key = (short) (KeyMask.getKey() ^ 0x3ada);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharMapper mapper = CharMapper.of(cp);
                int code = mapper.codeOf(cp);
                short[] masks = KeyTable.MASKS;
                codes[n] = mapper.charFor((masks[n % masks.length] ^ key + key + n) + code);
                n++;
            }
            entries[3] = new String(codes, 0, n);
        }
        entries[4] = Mixer.decodePair("", (short) (KeyMask.getKey() ^ 0x1312), (short) (KeyMask.getKey() ^ 0x6af));
        entries[5] = ScanUtils.decodeShifted("GHIJK", (short) (KeyBase.getKey() ^ 0xffffeede), (short) (KeyBase.getKey() ^ 0xffffbbde));
        {
            short key = (short) (KeyShift.getKey() ^ 0x63ec);
            int[] codes = new int["rstuvw".length()];
            CodePointReader reader = new CodePointReader("rstuvw");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharMapper mapper = CharMapper.of(cp);
                codes[n] = mapper.charFor(mapper.codeOf(cp) - (key + key + key + n));
                n++;
            }
            entries[6] = new String(codes, 0, n);
        }
        entries[7] = TextDecoder.decodePair("", (short) (KeyMask.getKey() ^ 0x42cd), (short) (KeyMask.getKey() ^ 0x1f5d));
        entries[8] = StringDecoder.decodePair("", (short) (KeyOffset.getKey() ^ 0x12e3), (short) (KeyOffset.getKey() ^ 0xe1f));
        {
            short key = (short) (KeyMask.getKey() ^ 0x4bb1);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharMapper mapper = CharMapper.of(cp);
                codes[n] = mapper.charFor((key ^ n) + mapper.codeOf(cp));
                n++;
            }
            entries[9] = new String(codes, 0, n);
        }
        entries[10] = LiteralDecoder.decodePair("", (short) (KeyBase.getKey() ^ 0xffff9bdd), (short) (KeyBase.getKey() ^ 0xffffa153));
        {
            short key = (short) (KeySeed.getKey() ^ 0xffffaf95);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharMapper mapper = CharMapper.of(cp);
                codes[n] = mapper.charFor(mapper.codeOf(cp) - (key ^ n));
                n++;
            }
            entries[11] = new String(codes, 0, n);
        }
        entries[12] = StringDecoder.decodeSingle("", (short) (KeySeed.getKey() ^ 0xffff83e2));
        {
            short key = (short) (KeyShift.getKey() ^ 0x4c67);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharMapper mapper = CharMapper.of(cp);
                int code = mapper.codeOf(cp);
                short[] masks = KeyTable.MASKS;
                codes[n] = mapper.charFor(code - (masks[n % masks.length] ^ key + n));
                n++;
            }
            entries[13] = new String(codes, 0, n);
        }
        entries[14] = TextDecoder.decodeSingle("", (short) (KeyOffset.getKey() ^ 0x6cd7));
        entries[15] = Mixer.decodeSingle("", (short) (KeyMask.getKey() ^ 0x7182));
        {
            short key = (short) (KeyFactor.getKey() ^ 0x7638);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharMapper mapper = CharMapper.of(cp);
                codes[n] = mapper.charFor(mapper.codeOf(cp) - (key + key + n));
                n++;
            }
            entries[16] = new String(codes, 0, n);
        }
        {
            short key = (short) (KeyPad.getKey() ^ 0x24cc);
            short key2 = (short) (KeyPad.getKey() ^ 0x48b);
            int[] codes = new int["WXYZ[\\]^_`abcdefg".length()];
            CodePointReader reader = new CodePointReader("WXYZ[\\]^_`abcdefg");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharMapper mapper = CharMapper.of(cp);
                codes[n] = mapper.charFor(mapper.codeOf(cp) - (key + n) - key2);
                n++;
            }
            entries[17] = new String(codes, 0, n);
        }
        entries[18] = LiteralDecoder.decodeSingle("efghijklmnopqrstuv", (short) (KeyPad.getKey() ^ 0x1b17));
        {
            short key = (short) (KeyBase.getKey() ^ 0xfffff4e8);
            short key2 = (short) (KeyBase.getKey() ^ 0xffff89c9);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharMapper mapper = CharMapper.of(cp);
                codes[n] = mapper.charFor(key + n + mapper.codeOf(cp) - key2);
                n++;
            }
            entries[19] = new String(codes, 0, n);
        }
        entries[20] = ScanUtils.decodeKeyed("", (short) (KeyMask.getKey() ^ 0x4e9a), (short) (KeyMask.getKey() ^ 0x364));
        // Assigned only after all 21 slots are filled, so indent never sees a partly built table.
        indentCache = entries;
    }

    /**
     * Delegates to joinIterator; a null collection throws NullPointerException from c.iterator().
     */
    public static String joinCollection(Collection<?> c, String delim) {
        return joinIterator(c.iterator(), delim);
    }

    /**
     * No elements gives an empty string, and one element gives its toString without touching the
     * pool. Two or more are appended to a pooled builder with delim between them. The first
     * element goes through toString, so a null there throws NullPointerException, while later
     * nulls are appended as "null".
     */
    public static String joinIterator(Iterator<?> c, String delim) {
        String joined;
        if(!c.hasNext()) {
            joined = "";
        } else {
            String firstPart = c.next().toString();
            if(!c.hasNext()) {
                joined = firstPart;
            } else {
                StringBuilder join = borrowBuilder().append(firstPart);

                while(c.hasNext()) {
                    join.append(delim);
                    join.append(c.next());
                }

                joined = releaseBuilder(join);
            }
        }

        return joined;
    }

    /**
     * Arrays.asList wraps the array without copying it, so the joined text follows the array's
     * order.
     */
    public static String joinArray(String[] strings, String delim) {
        return joinCollection(Arrays.asList(strings), delim);
    }

    /**
     * Negative widths throw IllegalArgumentException, and widths 0 to 20 return the cached entry.
     * Wider ones build that many (char) 32 characters, so width 25 gives 25 spaces as a new String
     * on each call.
     */
    public static String indent(int width) {
        if(width < 0) {
            throw new IllegalArgumentException(Mixer.decodeStringTable("", (short) (XorKeyD.getKey() ^ 0xad5)));
        } else {
            String result;
            if(width < indentCache.length) {
                result = indentCache[width];
            } else {
                char[] indent = new char[width];

                for(int i = 0; i < width; ++i) {
                    indent[i] = 32;
                }

                String spaces = String.valueOf(indent);
                result = spaces;
            }

            return result;
        }
    }

    /**
     * Null and empty count as blank. Otherwise every char position must hold a space, tab, line
     * feed, form feed or carriage return, so a vertical tab or a no-break space makes the text
     * non-blank.
     */
    public static boolean isBlank(String text) {
        boolean result;
        int start;
        if(text != null && text.length() != 0) {
            start = text.length();

            for(int i = 0; i < start; ++i) {
                if(!isAsciiWhitespace(text.codePointAt(i))) {
                    result = false;
                    return result;
                }
            }

            result = true;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Null and empty return false, unlike isBlank. Character.isDigit accepts any Unicode decimal
     * digit, not only 0-9, and signs and decimal points are not allowed, so "-1" and "1.5" return
     * false.
     */
    public static boolean isNumeric(String text) {
        boolean result;
        int start;
        if(text != null && text.length() != 0) {
            start = text.length();

            for(int i = 0; i < start; ++i) {
                if(!Character.isDigit(text.codePointAt(i))) {
                    result = false;
                    return result;
                }
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Space 32, tab 9, line feed 10, form feed 12 and carriage return 13.
     */
    public static boolean isAsciiWhitespace(int c) {
        return c == 32 || c == 9 || c == 10 || c == 12 || c == 13;
    }

    /**
     * Adds the no-break space 160 to the ASCII set.
     */
    public static boolean isHtmlWhitespace(int c) {
        return c == 32 || c == 9 || c == 10 || c == 12 || c == 13 || c == 160;
    }

    /**
     * Zero-width space 8203 and soft hyphen 173, which appendCollapsed drops.
     */
    public static boolean isIgnorableCodePoint(int c) {
        return c == 8203 || c == 173;
    }

    /**
     * Leading whitespace is kept as one space because stripLeading is false; the builder comes
     * from the pool and is returned to it.
     */
    public static String collapseWhitespace(String text) {
        StringBuilder sb = borrowBuilder();
        appendCollapsed(sb, text, false);
        return releaseBuilder(sb);
    }

    public static void appendCollapsed(StringBuilder sb, String text, boolean stripLeading) {
        boolean lastWasWhite = false;
        boolean reachedNonWhite = false;
        int len = text.length();
        int c;

        // Steps by Character.charCount, so a surrogate pair is read as one code point.
        for(int i = 0; i < len; i += Character.charCount(c)) {
            c = text.codePointAt(i);
            if(isHtmlWhitespace(c)) {
                if((!stripLeading || reachedNonWhite) && !lastWasWhite) {
                    sb.append(' ');
                    lastWasWhite = true;
                }
            } else if(!isIgnorableCodePoint(c)) {
                sb.appendCodePoint(c);
                lastWasWhite = false;
                reachedNonWhite = true;
            }
        }

    }

    /**
     * Calls equals on each candidate, so a null target just returns false while a null entry in
     * strings throws NullPointerException; an empty array returns false.
     */
    public static boolean equalsAny(String target, String... strings) {
        for (String candidate : strings) {
            if (candidate.equals(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Arrays.binarySearch needs strings sorted in natural String order; on an unsorted array the
     * result is undefined.
     */
    public static boolean containsSorted(String target, String[] strings) {
        return Arrays.binarySearch(strings, target) >= 0;
    }

    /**
     * Adjusts ref and base before the standard URL(base, ref) resolution. A ref starting with the
     * decoded prefix gets base's path put in front. A ref beginning with '.' (46), against a base
     * whose file does not begin with '/' (47), gets base rebuilt with a decoded prefix before its
     * file, keeping protocol, host and port.
     */
    public static URL resolveUrl(URL base, String ref) throws MalformedURLException {
        int ch = 46;
        short key = (short) (KeyFactor.getKey() ^ 0x7d9a);
        short step = (short) (KeyFactor.getKey() ^ 0x4b4c);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int cp = reader.next();
            CharMapper mapper = CharMapper.of(cp);
            codes[n] = mapper.charFor(mapper.codeOf(cp) - (n * step ^ key));
            n++;
        }
        if(ref.startsWith(new String(codes, 0, n))) {
            ref = base.getPath() + ref;
        }

        if(ref.indexOf(ch) == 0 && base.getFile().indexOf(47) != 0) {
            base = new URL(base.getProtocol(), base.getHost(), base.getPort(), ScanUtils.decodeShifted("", (short) (KeyBase.getKey() ^ 0xffffb6ee), (short) (KeyBase.getKey() ^ 0xffff87fe)) + base.getFile());
        }

        URL resolved = new URL(base, ref);
        return resolved;
    }

    /**
     * The first argument is used as the base URL and the second as the reference. If the first
     * does not parse, the second is parsed on its own as an absolute URL, and any failure yields
     * an empty string.
     */
    public static String resolveUrlString(String url, String base) {
        String result;
        try {
            URL firstEx = new URL(url);

            try {
                result = resolveUrl(firstEx, base).toExternalForm();
            } catch (MalformedURLException e) {
                result = "";
            }
        } catch (MalformedURLException e) {
            try {
                URL secondEx = new URL(base);
                result = secondEx.toExternalForm();
            } catch (MalformedURLException e2) {
                result = "";
            }
        }

        return result;
    }

    /**
     * Pops a cleared builder when the pool has one, otherwise makes one with builderCapacity; the
     * caller owns it until releaseBuilder.
     */
    public static StringBuilder borrowBuilder() {
        synchronized(builderPool) {
            StringBuilder builder;
            if(builderPool.empty()) {
                builder = new StringBuilder(builderCapacity);
            } else {
                builder = builderPool.pop();
            }

            return builder;
        }
    }

    /**
     * The string is taken first, and then the builder is recycled. A builder longer than
     * builderCapacity is swapped for a fresh one, so large buffers are not kept, and others are
     * emptied in place. Pushing onto a full pool pops the top, which is the builder just pushed,
     * so the pool never exceeds maxPooledBuilders.
     */
    public static String releaseBuilder(StringBuilder sb) {
        Preconditions2.checkNotNull(sb);
        String string = sb.toString();
        if(sb.length() > builderCapacity) {
            sb = new StringBuilder(builderCapacity);
        } else {
            sb.delete(0, sb.length());
        }

        synchronized(builderPool) {
            builderPool.push(sb);

            while(builderPool.size() > maxPooledBuilders) {
                builderPool.pop();
            }

            return string;
        }
    }
}
