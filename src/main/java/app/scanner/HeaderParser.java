/*
 * Splits one header line into a name and a three-character code around the first match of a
 * delimiter string. A line without that delimiter, or with too little text after it, becomes a
 * ConfigException7.
 */
package app.scanner;

public class HeaderParser extends SymbologyItem {

    public HeaderParser(final String string) throws ConfigException7 {
        final String delims = ScanUtils.decodeOffset(
                "",
                (short) (SeedSource.getSeedInt() ^ 0x7998),
                (short) (SeedSource.getSeedInt() ^ 0x4E27)
        );
        // If the delimiter is absent, pos1 is -1 and substring(0, -1) below throws, sending
        // control to the catch block.
        final int pos1 = string.indexOf(delims);
        try {
            // prefix, name and code are inherited fields, so this constructor only fills them in.
            this.prefix = "";
            this.name = string.substring(0, pos1).trim();
            // Takes the three characters that start one position after pos1. For example, with
            // pos1 = 4 in a 10-character line, name comes from indexes 0 to 3 and code from
            // indexes 5 to 7.
            code = string.substring(pos1 + 1, pos1 + 4);
        } catch (final IndexOutOfBoundsException e) {
            // The message ends with pos1, so an absent delimiter shows up as -1.
            final String msg = ApkIntegrityChecker.decodeCipher(
                    "",
                    (short) (PseudoRandom.getSeed() ^ 0xFFFF8AA9)) + pos1;
            throw new ConfigException7(CryptoUtil.decodeXorStringC(
                    "",
                    (short) (PcgRandom.getSalt() ^ 0x5E51),
                    (short) (PcgRandom.getSalt() ^ 0x1C40)) + msg);
        }
    }

}
