/*
 * Runs each data entry through failWith with the settings stored under the same id. Successful
 * outputs are concatenated, and each id that throws DeviceException adds one message built from a
 * prefix, the id and a suffix. Both are returned as a LabeledList. As written, failWith always
 * throws, so the concatenated output is empty and every id yields a failure message.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.Map;

public class ResultCollector2 {

    public static LabeledList collectResults(Map<String, SettingsHolder> config, Map<String, String> data) {
        ArrayList<String> failureMessages = new ArrayList<String>();
        StringBuilder outputBuilder = new StringBuilder();

        // Iteration follows the data map's key order. An id missing from config passes a null
        // settings object.
        for (String id : data.keySet()) {
            SettingsHolder settingsHolder = config.get(id);

            try {
                String serialData = failWith(settingsHolder, data.get(id));
                outputBuilder.append(serialData);
            } catch (DeviceException e) {
                StringBuilder msgBuilder = new StringBuilder();

                short key1 = (short) (XorKeyD.getSeedInt() ^ 0x3839);
                short step1 = (short) (XorKeyD.getSeedInt() ^ 0x61de);
                int[] codes1 = new int["".length()];
                CodePointReader reader1 = new CodePointReader("");
                int n1 = 0;
                while (reader1.hasNext()) {
                    int ch = reader1.next();
                    CharKind kind = CharKind.forChar(ch);
                    int decoded = kind.decode(ch);
                    short[] table = XorTable.KEYS;
                    // Precedence makes this the table entry XOR (2 × key1 + n1 × step1), plus the
                    // decoded character.
                    codes1[n1] = kind.encode((table[n1 % table.length] ^ key1 + key1 + n1 * step1) + decoded);
                    n1++;
                }
                msgBuilder.append(new String(codes1, 0, n1));
                msgBuilder.append(id);

                short key2 = (short) (SeedSource.getSeedInt() ^ 0x1601);
                int[] codes2 = new int["".length()];
                CodePointReader reader2 = new CodePointReader("");
                int n2 = 0;
                while (reader2.hasNext()) {
                    int ch = reader2.next();
                    CharKind kind = CharKind.forChar(ch);
                    // The key is XORed with the position and then added to the decoded character.
                    codes2[n2] = kind.encode((key2 ^ n2) + kind.decode(ch));
                    n2++;
                }
                msgBuilder.append(new String(codes2, 0, n2));
                failureMessages.add(msgBuilder.toString());
            }
        }

        return new LabeledList(outputBuilder.toString(), failureMessages);
    }

    /**
     * Ignores both arguments; it builds a message by shifting each character by key plus position
     * plus offset, then always throws DeviceException with that message.
     */
    public static String failWith(SettingsHolder cfg, String rawData) throws DeviceException {
        short key = (short) (SeedKeyC.getSeedValue() ^ 0x44d0);
        short offset = (short) (SeedKeyC.getSeedValue() ^ 0x110a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharKind kind = CharKind.forChar(ch);
            codes[n] = kind.encode(key + n + kind.decode(ch) + offset);
            n++;
        }
        String output = new String(codes, 0, n);
        throw new DeviceException(output);
    }
}
