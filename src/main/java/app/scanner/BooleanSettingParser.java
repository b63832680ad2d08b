package app.scanner;

/**
 * Base of the boolean scanner settings that read a value with parse: true, false, or null when the
 * text is neither (BooleanParser3's rule).
 */
public abstract class BooleanSettingParser extends BooleanParser3 {

    public static Boolean parse(String value) {
        return parseBoolean(value);
    }
}
