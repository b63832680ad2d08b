package app.scanner;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Base of the regular-expression FTP listing parsers whose lines carry a time stamp: the time stamp is read by a
 * DateParser set up from the parser's settings, a missing date pattern taken from the parser's defaults.
 */
public abstract class ConfigurableDateParser extends RegexMatcher implements ScannerConfigurer {

    public final DateParser timestampParser = new DateParser();

    public ConfigurableDateParser(String regex) {
        super(regex);
    }

    public Calendar parseDate(String text) throws ParseException {
        return timestampParser.parse(text);
    }

    @Override
    public void configure(ScannerParams config) {
        ScannerParams defaults = createDefaultConfig();
        if (config != null) {
            if (config.getFallbackPattern() == null) {
                config.setFallbackPattern(defaults.getFallbackPattern());
            }
            if (config.getPrimaryPattern() == null) {
                config.setPrimaryPattern(defaults.getPrimaryPattern());
            }
            timestampParser.configure(config);
        } else {
            timestampParser.configure(defaults);
        }
    }

    public abstract ScannerParams createDefaultConfig();

    public abstract FileInfo parseRecord(String line);

    @Override
    public FileInfo parse(String line) {
        return parseRecord(line);
    }
}
