/*
 * Splits one line of delimited text into fields, honouring a configurable separator, quote
 * character and escape character. In multi-line mode, a quoted field still open at the end of a
 * line is kept in pendingField and the next call continues it, so the lines of one record must
 * reach the same instance in order. Single-line mode clears any such leftover and rejects an open
 * quote with an IOException. Both public parse methods go through parseLine, which also carries
 * inField from one call to the next.
 */
package app.scanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CsvParser {

    public static final char DEFAULT_SEPARATOR = ',';
    public static final char DEFAULT_QUOTE_CHAR = '"';
    public static final char DEFAULT_ESCAPE_CHAR = '\\';
    public static final boolean DEFAULT_STRICT_QUOTES = false;
    public static final boolean DEFAULT_IGNORE_LEADING_WHITESPACE = true;

    /**
     * Set once characters of a field have been seen, flipped by quotes and cleared at each
     * separator. It survives between calls and decides whether escapes and doubled quotes are
     * recognised.
     */
    public boolean inField = false;

    public final boolean ignoreLeadingWhitespace;
    public final char separator;
    public final char quoteChar;
    public final char escapeChar;
    public final boolean strictQuotes;
    /**
     * Text of a quoted field left open at the end of a multi-line call; null when nothing is
     * carried over.
     */
    public String pendingField;

    public CsvParser() {
        this(DEFAULT_SEPARATOR, DEFAULT_QUOTE_CHAR, DEFAULT_ESCAPE_CHAR);
    }

    public CsvParser(char separator) {
        this(separator, DEFAULT_QUOTE_CHAR, DEFAULT_ESCAPE_CHAR);
    }

    public CsvParser(char separator, char quoteChar) {
        this(separator, quoteChar, DEFAULT_ESCAPE_CHAR);
    }

    public CsvParser(char separator, char quoteChar, char escapeChar) {
        this(separator, quoteChar, escapeChar, DEFAULT_STRICT_QUOTES);
    }

    public CsvParser(char separator, char quoteChar, char escapeChar,
                     boolean strictQuotes) {
        this(separator, quoteChar, escapeChar, strictQuotes,
                DEFAULT_IGNORE_LEADING_WHITESPACE);
    }

    public CsvParser(char separator, char quoteChar, char escapeChar,
                     boolean strictQuotes, boolean ignoreLeadingWhiteSpace) {
        this.separator = separator;
        this.quoteChar = quoteChar;
        this.escapeChar = escapeChar;
        this.strictQuotes = strictQuotes;
        this.ignoreLeadingWhitespace = ignoreLeadingWhiteSpace;
    }

    private String[] parseLine(String nextLine, boolean multi)
            throws IOException {

        // Single-line parsing never continues an earlier record, so a leftover from a multi-line
        // call is dropped.
        if (!multi && pendingField != null) {
            pendingField = null;
        }

        // A null line marks the end of input. A carried-over field is returned on its own so it is
        // not lost; otherwise the result is null.
        if (nextLine == null) {
            if (pendingField != null) {
                String s = pendingField;
                pendingField = null;
                return new String[] { s };
            } else {
                return null;
            }
        }

        List<String> tokensOnThisLine = new ArrayList<String>();
        StringBuilder sb = new StringBuilder(INITIAL_READ_SIZE);
        boolean inQuotes = false;

        // The carried-over field resumes inside quotes, so a closing quote on this line ends it.
        if (pendingField != null) {
            sb.append(pendingField);
            pendingField = null;
            inQuotes = true;
        }

        for (int i = 0; i < nextLine.length(); i++) {

            char c = nextLine.charAt(i);
            if (c == escapeChar) {
                // An escape only counts inside quotes or a field, and only before a quote or
                // another escape; the next char is then copied and skipped. In every other case
                // the escape char itself is dropped.
                if (this.isNextCharacterEscapable(nextLine, inQuotes || inField, i)) {
                    sb.append(nextLine.charAt(i + 1));
                    i++;
                }
            } else if (c == quoteChar) {
                // A doubled quote inside quotes yields one literal quote, e.g. "a""b" gives a"b.
                if (this.isNextCharacterEscapedQuote(nextLine, inQuotes
                        || inField, i)) {
                    sb.append(nextLine.charAt(i + 1));
                    i++;
                } else {
                    inQuotes = !inQuotes;

                    // In lenient mode, a quote in mid-field (past index 2, with no separator on
                    // either side) is kept as text. If only whitespace precedes it, that
                    // whitespace is discarded instead.
                    if (!strictQuotes) {
                        if (i > 2
                                && nextLine.charAt(i - 1) != this.separator
                                && nextLine.length() > (i + 1)
                                && nextLine.charAt(i + 1) != this.separator) {
                            if (ignoreLeadingWhitespace
                                    && sb.length() > 0
                                    && isAllWhiteSpace(sb)) {
                                sb = new StringBuilder(INITIAL_READ_SIZE);
                            } else {
                                sb.append(c);
                            }
                        }
                    }
                }
                // inField flips for every quote handled here, the doubled-quote case included.
                inField = !inField;
            } else if (c == separator && !inQuotes) {
                tokensOnThisLine.add(sb.toString());
                sb = new StringBuilder(INITIAL_READ_SIZE);
                inField = false;
            } else {
                // With strictQuotes, characters outside quotes are ignored.
                if (!strictQuotes || inQuotes) {
                    sb.append(c);
                    inField = true;
                }
            }
        }

        if (inQuotes) {
            // The unfinished field is stored with extra decoded text appended, and sb is cleared
            // so the field is left out of this call's result.
            if (multi) {
                sb.append(Mixer.decodeStringSum("", (short) (XorShiftRandom.getSeedInt() ^ 0x66f4)));
                pendingField = sb.toString();
                sb = null;
            } else {
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x23c9);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int n = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharTransform transform = CharTransform.forCodePoint(codePoint);
                    codePoints[n] = transform.fromValue(transform.toValue(codePoint) - (key + key + n));
                    n++;
                }
                throw new IOException(new String(codePoints, 0, n));
            }
        }

        // The final field is added even when it is empty, so an empty line yields one empty field
        // and "a," yields a and an empty string.
        if (sb != null) {
            tokensOnThisLine.add(sb.toString());
        }
        return tokensOnThisLine.toArray(new String[tokensOnThisLine.size()]);
    }

    private boolean isNextCharacterEscapedQuote(String nextLine,
            boolean inQuotes, int i) {
        return inQuotes
                && nextLine.length() > (i + 1)
                && nextLine.charAt(i + 1) == quoteChar;
    }

    public String[] parseLineFromText(String nextLine) throws IOException {
        return parseLine(nextLine, false);
    }

    public boolean isNextCharacterEscapable(String nextLine,
            boolean inQuotes, int i) {
        return inQuotes
                && nextLine.length() > (i + 1)
                && (nextLine.charAt(i + 1) == quoteChar || nextLine.charAt(i + 1) == escapeChar);
    }

    /**
     * Returns true for an empty sequence.
     */
    public boolean isAllWhiteSpace(CharSequence sb) {
        boolean result = true;
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (!Character.isWhitespace(c)) {
                return false;
            }
        }
        return result;
    }

    public boolean isPending() {
        return pendingField != null;
    }

    public String[] parseLineMulti(String nextLine) throws IOException {
        return parseLine(nextLine, true);
    }

    public static final int INITIAL_READ_SIZE = 128;
}
