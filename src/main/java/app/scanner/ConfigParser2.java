package app.scanner;

import java.util.Vector;

/**
 * The parsing helpers of ConfigParser3 under the name its callers use, and the reader of the
 * "MEMORY" address book format (NAME1, NAME2, TEL1-3, MAIL1-3, MEMORY, ADD fields, one a line).
 */
public class ConfigParser2 extends ConfigParser3 {

    public static BaseMessage parse(Payload payload) {
        String rawText = payload.getName();
        if (rawText == null || rawText.indexOf("MEMORY") < 0 || rawText.indexOf("\r\n") < 0) {
            return null;
        }
        String name = HttpUtils.extractFirstValue("NAME1:", rawText, '\r', true);
        String pronunciation = HttpUtils.extractFirstValue("NAME2:", rawText, '\r', true);
        String[] phoneNumbers = numberedValues("TEL", 3, rawText);
        String[] emails = numberedValues("MAIL", 3, rawText);
        String note = HttpUtils.extractFirstValue("MEMORY:", rawText, '\r', false);
        String address = HttpUtils.extractFirstValue("ADD:", rawText, '\r', true);
        String[] addresses = address == null ? null : new String[] { address };
        return new ConfigRecord2(HttpUtils.singletonArray(name), pronunciation, phoneNumbers, emails, note, addresses, null, null, null, null);
    }

    /** The values of PREFIX1: to PREFIXmax:, up to the first one missing. */
    public static String[] numberedValues(String prefix, int max, String rawText) {
        Vector values = new Vector(max);
        for (int i = 1; i <= max; i++) {
            String value = HttpUtils.extractFirstValue(prefix + i + ':', rawText, '\r', true);
            if (value == null) {
                break;
            }
            values.addElement(value);
        }
        return values.isEmpty() ? null : HttpUtils.vectorToArray(values);
    }
}
