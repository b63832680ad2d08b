package app.scanner;

/**
 * Base of the results the barcode content parsers make (URL, contact, e-mail, geo, product, ...):
 * the kind of result, and its text for display. Each result type gives that text under its own
 * name (getKey, serialize, describe, format, buildKey or buildMetadata); toString is whichever
 * one the type gives.
 */
public abstract class BaseMessage {
    public final Token4 type;

    public BaseMessage(Token4 type) {
        this.type = type;
    }

    public Token4 getType() {
        return type;
    }

    public String getKey() {
        return null;
    }

    public String serialize() {
        return null;
    }

    public String describe() {
        return null;
    }

    public String format() {
        return null;
    }

    public String buildKey() {
        return null;
    }

    public String buildMetadata() {
        return null;
    }

    @Override
    public String toString() {
        String[] texts = { getKey(), serialize(), describe(), format(), buildKey(), buildMetadata() };
        for (String text : texts) {
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    /** Appends the value on a line of its own, when there is a value. */
    public static void appendField(String value, StringBuffer result) {
        if (value != null && value.length() > 0) {
            if (result.length() > 0) {
                result.append('\n');
            }
            result.append(value);
        }
    }

    public static void appendPart(String value, StringBuffer result) {
        appendField(value, result);
    }

    public static void appendValue(String value, StringBuffer result) {
        appendField(value, result);
    }

    public static void appendTo(String value, StringBuffer result) {
        appendField(value, result);
    }

    /** Appends each value on a line of its own. */
    public static void appendArray(String[] values, StringBuffer result) {
        if (values != null) {
            for (String value : values) {
                appendField(value, result);
            }
        }
    }
}
