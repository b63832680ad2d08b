package app.scanner;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Settings of an FTP listing parser: the server's system key, the date patterns of older (fallback) and recent
 * (primary) entries, the language of the month names or the month names themselves ("jan|feb|..."), the server's
 * time zone, and whether dates a day ahead are taken as this year's.
 */
public class ScannerParams {

    public static final ScannerParams DEFAULTS = new ScannerParams(null, null, null, null, null, null);

    public String systemKey;
    public String fallbackPattern;
    public String primaryPattern;
    public String monthSymbols;
    public String shortMonths;
    public String timeZoneId;
    public boolean useNextDay;

    public ScannerParams(String systemKey, String fallbackPattern, String primaryPattern, String monthSymbols,
                         String shortMonths, String timeZoneId) {
        this.systemKey = systemKey;
        this.fallbackPattern = fallbackPattern;
        this.primaryPattern = primaryPattern;
        this.monthSymbols = monthSymbols;
        this.shortMonths = shortMonths;
        this.timeZoneId = timeZoneId;
    }

    public String getSystemKey() {
        return systemKey;
    }

    public String getFallbackPattern() {
        return fallbackPattern;
    }

    public void setFallbackPattern(String fallbackPattern) {
        this.fallbackPattern = fallbackPattern;
    }

    public String getPrimaryPattern() {
        return primaryPattern;
    }

    public void setPrimaryPattern(String primaryPattern) {
        this.primaryPattern = primaryPattern;
    }

    public String getMonthSymbols() {
        return monthSymbols;
    }

    public String getShortMonths() {
        return shortMonths;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public boolean isUseNextDay() {
        return useNextDay;
    }

    public void setUseNextDay(boolean useNextDay) {
        this.useNextDay = useNextDay;
    }

    // the month names of the given language
    public static DateFormatSymbols symbolsFromMonths(String languageCode) {
        return new DateFormatSymbols(new Locale(languageCode));
    }

    // twelve short month names separated by '|'
    public static DateFormatSymbols symbolsFromShortMonths(String shortMonths) {
        String[] months = shortMonths.split("\\|");
        if (months.length != 12) {
            throw new IllegalArgumentException(shortMonths);
        }
        String[] names = new String[13];
        System.arraycopy(months, 0, names, 0, 12);
        names[12] = "";
        DateFormatSymbols symbols = new DateFormatSymbols(Locale.US);
        symbols.setShortMonths(names);
        return symbols;
    }
}
