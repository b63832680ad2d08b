package app.scanner;

import java.util.HashMap;
import java.util.Map;

/**
 * The GS1 application identifiers that the RSS Expanded general field decoder (FieldStreamDecoder)
 * meets: lookup turns a decoded element string into its "(AI)data" form. Each identifier has the
 * data length that the GS1 General Specifications give it: a fixed length, or (stored negative)
 * a variable length up to that many characters. Identifiers are 2, 3 or 4 digits long; in the
 * measure identifiers (310n ... 703n) the fourth digit is the decimal point position.
 */
public final class ValueTable {
    public static final Map<String, Integer> TWO_DIGITS = new HashMap<String, Integer>();
    public static final Map<String, Integer> THREE_DIGITS = new HashMap<String, Integer>();
    public static final Map<String, Integer> THREE_DIGITS_AND_POINT = new HashMap<String, Integer>();
    public static final Map<String, Integer> FOUR_DIGITS = new HashMap<String, Integer>();

    static {
        put(TWO_DIGITS, 18, "00");
        put(TWO_DIGITS, 14, "01", "02");
        put(TWO_DIGITS, -20, "10", "21");
        put(TWO_DIGITS, 6, "11", "12", "13", "15", "17");
        put(TWO_DIGITS, 2, "20");
        put(TWO_DIGITS, -29, "22");
        put(TWO_DIGITS, -8, "30", "37");
        put(TWO_DIGITS, -30, "90", "91", "92", "93", "94", "95", "96", "97", "98", "99");

        put(THREE_DIGITS, -30, "240", "241", "250", "251", "400", "401", "403");
        put(THREE_DIGITS, -6, "242");
        put(THREE_DIGITS, -17, "253");
        put(THREE_DIGITS, -20, "254", "420");
        put(THREE_DIGITS, 17, "402");
        put(THREE_DIGITS, 13, "410", "411", "412", "413", "414", "415", "416");
        put(THREE_DIGITS, -15, "421", "423");
        put(THREE_DIGITS, 3, "422", "424", "425", "426");

        for (int ai = 310; ai <= 369; ai++) {
            if (ai <= 316 || ai >= 320 && ai <= 337 || ai >= 340 && ai <= 357 || ai >= 360) {
                put(THREE_DIGITS_AND_POINT, 6, String.valueOf(ai));
            }
        }
        put(THREE_DIGITS_AND_POINT, -15, "390", "392");
        put(THREE_DIGITS_AND_POINT, -18, "391", "393");
        put(THREE_DIGITS_AND_POINT, -30, "703");

        put(FOUR_DIGITS, 13, "7001");
        put(FOUR_DIGITS, -30, "7002", "8003", "8004", "8007");
        put(FOUR_DIGITS, 10, "7003", "8101");
        put(FOUR_DIGITS, 14, "8001");
        put(FOUR_DIGITS, -20, "8002");
        put(FOUR_DIGITS, 6, "8005", "8100");
        put(FOUR_DIGITS, 18, "8006", "8018");
        put(FOUR_DIGITS, -12, "8008");
        put(FOUR_DIGITS, -25, "8020");
        put(FOUR_DIGITS, 2, "8102");
        put(FOUR_DIGITS, -70, "8110", "8200");
    }

    private static void put(Map<String, Integer> table, int length, String... ais) {
        for (String ai : ais) {
            table.put(ai, Integer.valueOf(length));
        }
    }

    public static String lookup(String raw) throws NoMatchException {
        StringBuilder out = new StringBuilder();
        int pos = 0;
        while (pos < raw.length()) {
            int aiLength;
            Integer length;
            if (raw.length() - pos < 2) {
                throw NoMatchException.getInstance();
            }
            String ai = raw.substring(pos, pos + 2);
            length = TWO_DIGITS.get(ai);
            aiLength = 2;
            if (length == null && raw.length() - pos >= 3) {
                ai = raw.substring(pos, pos + 3);
                length = THREE_DIGITS.get(ai);
                aiLength = 3;
                if (length == null) {
                    length = THREE_DIGITS_AND_POINT.get(ai);
                    aiLength = 4;
                }
            }
            if (length == null && raw.length() - pos >= 4) {
                length = FOUR_DIGITS.get(raw.substring(pos, pos + 4));
                aiLength = 4;
            }
            if (length == null || raw.length() - pos < aiLength) {
                throw NoMatchException.getInstance();
            }
            int end = pos + aiLength + Math.abs(length.intValue());
            if (length.intValue() > 0) {
                if (end > raw.length()) {
                    throw NoMatchException.getInstance();
                }
            } else {
                end = Math.min(end, raw.length());
            }
            out.append('(').append(raw, pos, pos + aiLength).append(')').append(raw, pos + aiLength, end);
            pos = end;
        }
        return out.toString();
    }
}
