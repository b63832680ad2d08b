/*
 * Checks a flag in a record's properties and sends a byte buffer to a reader chosen by its
 * version. parse needs more than three bytes and reads the unsigned version at index 3. Version 3
 * goes to HeaderReader and version 4 to ConfigReader. Any other version, or null or short input,
 * raises ScannerException with a rebuilt message.
 */
package app.scanner;

import java.util.Map;

public class ParsedHeader {
    public static final int VERSION_4 = 4;
    public static final int HEADER_INDEX = 3;
    public static final int VERSION_3 = 3;

    /**
     * Returns true only when the map exists, contains the first rebuilt key, and the value under a
     * second rebuilt key parses as a nonzero integer. A missing or non-numeric value yields false,
     * because Integer.parseInt throws NumberFormatException for both.
     */
    public static boolean isFlagEnabled(BaseRecord scannerInfo) {
        Map<String, String> properties = scannerInfo.getProperties();
        if (properties == null) {
            return false;
        }
        short key = (short) (PcgRandom.getSalt() ^ 0x487A);
        int idx = 0;
        int[] r = new int["".length()];
        CharCursor c = new CharCursor("");
        while (c.hasNext()) {
            int code_point = c.nextChar();
            CharKind k = CharKind.kindOf(code_point);
            int v = k.decode(code_point);
            r[idx] = k.encode(v - (key + key + key + idx));
            idx++;
        }
        String str = new String(r, 0, idx);
        if (properties.containsKey(str)) {
            String str2 = properties.get(CryptoUtil.decodeXorStringC("",
                    (short)(SeedSource.getSeedInt() ^ 0x1128),
                    (short)(SeedSource.getSeedInt() ^ 0x7D42)));
            try {
                return Integer.parseInt(str2) != 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    public static SessionRecord parse(byte[] data) throws ScannerException {
        // The version is read from index 3, so at least four bytes are needed, and length 3 or
        // less is rejected.
        if (data == null || data.length <= 3) {
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x3999);
            short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x5B27);
            int idx = 0;
            int[] r = new int["".length()];
            CharCursor c = new CharCursor("");
            while (c.hasNext()) {
                int code_point = c.nextChar();
                CharKind k = CharKind.kindOf(code_point);
                int v = k.decode(code_point);
                r[idx] = k.encode(v - (key ^ (key2 * idx)));
                idx++;
            }
            String _key = new String(r, 0, idx);
            throw new ScannerException(_key);
        }
        int version = ParsedHeader.readVersion(data);
        if (version == 3) {
            return new HeaderReader(data).parse();
        }
        if (version == 4) {
            return new ConfigReader(data).parse();
        }
        String _key2 = ScanUtils.decodeOffset("",
                (short)(MersenneTwister.nextInt() ^ 0xFFFFA426),
                (short)(MersenneTwister.nextInt() ^ 0xFFFF9193));
        throw new ScannerException(_key2);
    }

    // the version byte is stored unsigned
    public static int readVersion(byte[] bArr) {
        // Java bytes are signed, so 0xFF reads as -1, and adding 256 restores 255.
        int i = bArr[3];
        if (i < 0) {
            i += 256;
        }
        return i;
    }
}
