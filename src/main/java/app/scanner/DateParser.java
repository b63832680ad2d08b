/*
 * Parses date text into a Calendar using two strict SimpleDateFormats: an optional primary format
 * whose matches take their year from a reference calendar, and a required fallback format.
 * parseWithReference tries three steps in order: the primary format alone, then the primary format
 * with the reference year appended, then the fallback format. It throws ParseException only when
 * all three fail. configure rebuilds both formats from ScannerParams. The time zone is kept on
 * fallbackFormat and copied to primaryFormat, so fallbackFormat must exist before getTimeZone or
 * any parse runs.
 */
package app.scanner;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateParser implements DateParsing, ScannerConfigurer {

    /**
     * May be null after configure when no primary pattern is given; parseWithReference then skips
     * both primary steps and goes straight to the fallback.
     */
    public SimpleDateFormat primaryFormat;
    /**
     * The only format parseWithReference uses without a null check. It also holds the time zone
     * and month symbols that getTimeZone and getShortMonths read.
     */
    public SimpleDateFormat fallbackFormat;
    /**
     * When true, the reference is moved one day forward before a primary match is compared with
     * it. A date equal to tomorrow then keeps the current year instead of being pushed back one.
     */
    public boolean useNextDay = false;

    /**
     * Builds the default fallback and primary patterns and installs them through the private
     * setters, which makes both formats strict.
     */
    public DateParser() {
        // Default settings
        short fallbackSeed = (short) (ScrambledRandom.getSeedInt() ^ 0x7208);
        // The array is sized to the source length because each source character yields exactly one
        // output character.
        int[] fallbackChars = new int["".length()];
        CharCursor fallbackCursor = new CharCursor("");
        int fallbackLength = 0;
        while (fallbackCursor.hasNext()) {
            int c = fallbackCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            int decoded = kind.decode(c);
            short[] keys = KeyTable.keys;
            // Because + binds tighter than ^, the key-table entry is XORed with (seed + index),
            // not with the seed alone, and the result is subtracted from the decoded character.
            fallbackChars[fallbackLength] = kind.encode(decoded - (keys[fallbackLength % keys.length] ^ fallbackSeed + fallbackLength));
            fallbackLength++;
        }
        setFallbackPattern(new String(fallbackChars, 0, fallbackLength));

        short primarySeed = (short) (XorShiftRandom.getSeedInt() ^ 0x2912);
        int[] primaryChars = new int["".length()];
        CharCursor primaryCursor = new CharCursor("");
        int primaryLength = 0;
        while (primaryCursor.hasNext()) {
            int c = primaryCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            // Each character is shifted up by the seed plus its position in the string.
            primaryChars[primaryLength] = kind.encode(primarySeed + primaryLength + kind.decode(c));
            primaryLength++;
        }
        setPrimaryPattern(new String(primaryChars, 0, primaryLength));
    }

    @Override
    public Calendar parse(String str) throws ParseException {
        // Uses the current instant in the default zone as the reference, so year inference for
        // primary matches depends on today's date.
        return parseWithReference(str, Calendar.getInstance());
    }

    /**
     * Both calendars are clones, so the caller's reference is never modified. cal starts as a copy
     * of the reference but is overwritten by whichever step succeeds.
     */
    public Calendar parseWithReference(String str, Calendar reference) throws ParseException {

        // Set time zone for our reference calendar
        reference = (Calendar)reference.clone();
        // The zone comes from fallbackFormat, so the reference year is read in the same zone the
        // formats parse in.
        reference.setTimeZone(getTimeZone());

        // Preset the reference date
        Calendar cal = (Calendar)reference.clone();
        cal.setTimeZone(getTimeZone());

        // Parse with the primary format, the year is taken from the reference calendar
        ParsePosition pp = new ParsePosition(0);
        // The step checks below treat d == null as a failed step.
        Date d = null;
        // useNextDay is applied only here, so it affects only year inference for primary matches.
        if (primaryFormat != null) {
            // Check if adding a day to reference Calendar solves end of year problem
            if (useNextDay)
                reference.add(Calendar.DATE, 1);

            // The ParsePosition overload returns null instead of throwing and records how far
            // parsing got.
            d = primaryFormat.parse(str, pp);
        }

        // A match that stops before the end of the string counts as a failure, so trailing text
        // never slips through. Example: reference 10 Jan 2024 and text for 31 Dec. cal becomes 31
        // Dec 2024, which is after the reference, so it is moved back to 31 Dec 2023. With
        // useNextDay and reference 31 Dec 2023, the reference becomes 1 Jan 2024, and text for 1
        // Jan stays in 2024.
        if (d != null && pp.getIndex() == str.length()) {

            cal.setTime(d);

            // Set current year into cal
            cal.set(Calendar.YEAR, reference.get(Calendar.YEAR));

            // Check for end of year problem (e.g. 31 Dec + 1 day = 1 Jan (next year))
            if (cal.after(reference))
                cal.add(Calendar.YEAR, -1);

        } else {
            // Parsing failed or the string was only partially parsed
            if (primaryFormat != null) {
                // Parse date & year as one string according to the pattern and date format symbols
                // used by primaryFormat.
                // Reset ParsePosition
                pp = new ParsePosition(0);
                // Append year from reference calendar to string to parse
                int year = reference.get(Calendar.YEAR);
                // Appends a suffix and the reference year to the input. The combined pattern below
                // must parse exactly this extended text.
                String str2 = str + ScanUtils.decodeShifted("", (short) (RandomSeed.getSeedInt() ^ 0xffffdb80),
                        (short) (RandomSeed.getSeedInt() ^ 0xffff978b)) + year;

                // Use the same formatting pattern as our primaryFormat, extended for the year
                String yearPattern = primaryFormat.toPattern()
                        + ScannerHelpers.decodeSubtract("", (short) (RandomSeed.getSeedInt() ^ 0xffffe879));

                // Also get the date format symbols from our primary format
                DateFormatSymbols symbolsFrom = primaryFormat.getDateFormatSymbols();

                // Create a new formatter using our custom symbols and adjusted pattern
                SimpleDateFormat sdfFormat = new SimpleDateFormat(yearPattern, symbolsFrom);
                // Strictness and the zone are copied from primaryFormat, so this retry behaves
                // like the primary format except for the added year field.
                sdfFormat.setLenient(false);
                sdfFormat.setTimeZone(primaryFormat.getTimeZone());

                d = sdfFormat.parse(str2, pp);
            }
            // Success requires the parse to end exactly five characters past the original input.
            // The appended suffix plus year must therefore be five characters long, otherwise this
            // step always fails. The year parsed here is used as is, with no end-of-year
            // adjustment.
            if (d != null && pp.getIndex() == str.length() + 5) {
                cal.setTime(d);
            } else {
                // Second parsing failed - try to parse the full date with fallbackFormat
                pp = new ParsePosition(0);
                // The fallback parse is tried whenever the primary steps fail or primaryFormat is
                // null. It must consume the whole string.
                d = fallbackFormat.parse(str, pp);
                if (d != null && pp.getIndex() == str.length()) {
                    cal.setTime(d);
                } else {
                    // The message is built character by character from a seed and offset. The
                    // error index comes from the fallback attempt's ParsePosition.
                    short messageSeed = (short) (EntropySource.getSeedInt() ^ 0x63dd);
                    short messageOffset = (short) (EntropySource.getSeedInt() ^ 0x33c5);
                    int[] messageChars = new int["".length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int c = messageCursor.nextChar();
                        CharKind kind = CharKind.kindOf(c);
                        messageChars[messageLength] = kind.encode(messageSeed + messageLength + kind.decode(c) - messageOffset);
                        messageLength++;
                    }
                    String message = new String(messageChars, 0, messageLength);
                    throw new ParseException(message, pp.getErrorIndex());
                }
            }
        }
        return cal;
    }

    public SimpleDateFormat getFallbackFormat() {
        return fallbackFormat;
    }

    /**
     * Throws NullPointerException if fallbackFormat was never created.
     */
    public String getFallbackPattern() {
        return fallbackFormat.toPattern();
    }

    private void setFallbackPattern(String pattern) {
        if (pattern != null) {
            fallbackFormat = new SimpleDateFormat(pattern);
            fallbackFormat.setLenient(false);
        }
    }

    public SimpleDateFormat getPrimaryFormat() {
        return primaryFormat;
    }

    /**
     * Requires a primary format; configure can set primaryFormat to null, after which this throws
     * NullPointerException.
     */
    public String getPrimaryPattern() {
        return primaryFormat.toPattern();
    }

    private void setPrimaryPattern(String pattern) {
        if (pattern != null) {
            primaryFormat = new SimpleDateFormat(pattern);
            primaryFormat.setLenient(false);
        }
    }

    /**
     * Reflects whatever DateFormatSymbols configure passed to the fallback format.
     */
    public String[] getShortMonths() {
        return fallbackFormat.getDateFormatSymbols().getShortMonths();
    }

    /**
     * The fallback format's zone is the single source for the zone used by parseWithReference.
     */
    public TimeZone getTimeZone() {
        return fallbackFormat.getTimeZone();
    }

    /**
     * A null ID selects the JVM default zone. TimeZone.getTimeZone returns GMT for an ID it does
     * not recognise.
     */
    private void setTimeZone(String timeZoneID) {
        TimeZone tz = TimeZone.getDefault();
        if (timeZoneID != null)
            tz = TimeZone.getTimeZone(timeZoneID);
        fallbackFormat.setTimeZone(tz);
        // primaryFormat is optional, so the zone is copied to it only when present.
        if (primaryFormat != null)
            primaryFormat.setTimeZone(tz);
    }

    /**
     * Applies settings in a fixed order: month symbols, primary format, fallback format, time
     * zone, then useNextDay. If the fallback pattern is missing, the exception comes after
     * primaryFormat has already been replaced, which leaves the object partly reconfigured.
     */
    @Override
    public void configure(ScannerParams scProps) {
        // Configure custom date / time support
        DateFormatSymbols dfs = null;
        String shortMonths = scProps.getShortMonths();
        String monthSymbols = scProps.getMonthSymbols();
        // Full month symbols take precedence over short months; built-in defaults are used only
        // when neither is given.
        if (monthSymbols != null) {
            dfs = ScannerParams.symbolsFromMonths(monthSymbols);
        } else if (shortMonths != null) {
            dfs = ScannerParams.symbolsFromShortMonths(shortMonths);
        } else {
            // Default month symbols
            short monthsSeed = (short) (PseudoRandom.getSeed() ^ 0xffffcdf3);
            // Default short-month text is built by subtracting twice the seed plus the position
            // from each character.
            int[] monthsChars = new int["".length()];
            CharCursor monthsCursor = new CharCursor("");
            int monthsLength = 0;
            while (monthsCursor.hasNext()) {
                int c = monthsCursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                monthsChars[monthsLength] = kind.encode(kind.decode(c) - (monthsSeed + monthsSeed + monthsLength));
                monthsLength++;
            }
            dfs = ScannerParams.symbolsFromShortMonths(new String(monthsChars, 0, monthsLength));
        }
        String primaryPattern = scProps.getPrimaryPattern();
        // A missing primary pattern clears any earlier primary format, so parsing relies on the
        // fallback alone.
        if (primaryPattern == null) {
            primaryFormat = null;
        } else {
            // New formats start in the default zone; setTimeZone below must run after both are
            // created to align them.
            primaryFormat = new SimpleDateFormat(primaryPattern, dfs);
            primaryFormat.setLenient(false);
        }

        String fallbackPattern = scProps.getFallbackPattern();
        // A fallback pattern is mandatory because every parse path can end at fallbackFormat.
        if (fallbackPattern == null) {
            short errorSeed = (short) (SeedSource.getSeedInt() ^ 0x4d70);
            int[] errorChars = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int c = errorCursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                errorChars[errorLength] = kind.encode(errorSeed + errorSeed + errorLength + kind.decode(c));
                errorLength++;
            }
            throw new IllegalArgumentException(new String(errorChars, 0, errorLength));
        }
        // Built with the same symbols as the primary format, so both formats read month names
        // alike.
        fallbackFormat = new SimpleDateFormat(fallbackPattern, dfs);
        fallbackFormat.setLenient(false);

        String timeZoneID = scProps.getTimeZoneId();
        // Must follow fallbackFormat's creation, since setTimeZone writes to fallbackFormat
        // without a null check.
        setTimeZone(timeZoneID);
        useNextDay = scProps.isUseNextDay();
    }

    public boolean isUseNextDay() {
        return useNextDay;
    }

    public void setUseNextDay(boolean useNextDay) {
        this.useNextDay = useNextDay;
    }
}
