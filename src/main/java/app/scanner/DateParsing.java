package app.scanner;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Parses the time stamp of an FTP listing line (DateParser).
 */
public interface DateParsing {

    Calendar parse(String text) throws ParseException;
}
