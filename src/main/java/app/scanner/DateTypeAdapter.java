/*
 * Serializes dates to JSON strings with a US-locale format. Parsing tries a default-locale format
 * first, then the US format, then a US fallback format with a run-time pattern and time zone. The
 * result can be returned as a java.util.Date, java.sql.Timestamp or java.sql.Date. All formatting
 * and parsing lock on primaryFormat, because DateFormat instances hold mutable state and are
 * shared across calls.
 */
package app.scanner;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTypeAdapter implements Converter<Date>, Deserializer<Date> {
    /**
     * US-locale format used for all output and as the second parse attempt.
     */
    public final DateFormat formatter;
    /**
     * Default-locale format tried first when parsing; it is also the lock object for all three
     * formats.
     */
    public final DateFormat primaryFormat;
    /**
     * Built in the constructor from a pattern assembled at run time, with its own time zone; it is
     * the last parse attempt.
     */
    public final DateFormat fallbackFormat;

    /**
     * Uses the DEFAULT date and time styles for both the US locale and the default locale.
     */
    public DateTypeAdapter() {
        this(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US), DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
    }

    /**
     * Applies the same pattern to both formats, one fixed to the US locale and one using the
     * default locale; an invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
     */
    public DateTypeAdapter(String datePattern) {
        this(new SimpleDateFormat(datePattern, Locale.US), new SimpleDateFormat(datePattern));
    }

    public DateTypeAdapter(int style) {
        this(DateFormat.getDateInstance(style, Locale.US), DateFormat.getDateInstance(style));
    }

    public DateTypeAdapter(int dateStyle, int timeStyle) {
        this(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US), DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }

    /**
     * The first argument is the US format and the second is the local one; the order matters
     * because convert writes only with the first.
     */
    public DateTypeAdapter(DateFormat enUsFormat, DateFormat localFormat) {
        this.formatter = enUsFormat;
        this.primaryFormat = localFormat;
        // Decode the pattern of the fallback format
        short key = (short) (SeedSource.getSeedInt() ^ 0x4dd1);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // Each code point is raised by a table entry XORed with twice the key plus the index;
            // the table repeats every keys.length positions.
            codePoints[count] = codec.fromValue((keys[count % keys.length] ^ key + key + count) + value);
            count++;
        }
        fallbackFormat = new SimpleDateFormat(new String(codePoints, 0, count), Locale.US);
        fallbackFormat.setTimeZone(TimeZone.getTimeZone(Mixer.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0xd0), (short) (ScrambledRandom.getSeedInt() ^ 0x844))));
    }

    @Override
    public JsonElement convert(Date src, Type typeOfSrc, JsonConverter context) {
        // Locks on primaryFormat even though it formats with formatter, so output and parsing
        // share a single lock.
        synchronized(primaryFormat) {
            String dateFormatAsString = formatter.format(src);
            return new VariantValue(dateFormatAsString);
        }
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, Fetcher context) throws InternalException {
        // Only VariantValue elements are parsed; any other element, such as an object or an array,
        // fails with an InternalException.
        if (!(json instanceof VariantValue)) {
            short key = (short) (PseudoRandom.getSeed() ^ 0xffffb328);
            short offset = (short) (PseudoRandom.getSeed() ^ 0xffffccae);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + offset);
                count++;
            }
            throw new InternalException(new String(codePoints, 0, count));
        }
        Date date = parseDate(json);
        // The target type is compared by identity, so a subclass of these three types falls
        // through to the error branch.
        if (typeOfT == Date.class) {
            return date;
        } else if (typeOfT == Timestamp.class) {
            return new Timestamp(date.getTime());
        } else if (typeOfT == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        } else {
            StringBuilder message = new StringBuilder().append(getClass());
            short key = (short) (PcgRandom.getSalt() ^ 0x2210);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + count));
                count++;
            }
            throw new IllegalArgumentException(message.append(new String(codePoints, 0, count)).append(typeOfT).toString());
        }
    }

    private Date parseDate(JsonElement json) {
        synchronized(primaryFormat) {
            Date date;
            try {
                // Formats are tried in order and the first that parses wins, so a string in the
                // local format never reaches the US one. Only when all three fail does
                // ConfigException2 carry the input text and the last error.
                date = primaryFormat.parse(json.getAsString());
            } catch (ParseException ignored) {
                try {
                    date = formatter.parse(json.getAsString());
                } catch (ParseException ignored2) {
                    try {
                        date = fallbackFormat.parse(json.getAsString());
                    } catch (ParseException e) {
                        throw new ConfigException2(json.getAsString(), e);
                    }
                }
            }
            return date;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(DateTypeAdapter.class.getSimpleName());
        // Reports the concrete class of the local format.
        sb.append('(').append(primaryFormat.getClass().getSimpleName()).append(')');
        return sb.toString();
    }
}
