/*
 * Builds a ScanResult4 from one delimited text record. The text is split on a separator built at
 * run time, and each field is read from the column whose index a ServerFeatures object supplies. A
 * column index of -1, or one at or past the end of the split, leaves that field at its Java
 * default. Numeric, byte and boolean columns are converted by ConfigParser3.parseTyped with
 * strings built at run time, and enum-like columns by each type's own parse method. createHandle
 * tags every result as Category3.RESULT.
 */
package app.scanner;

public class ScanResult4 extends BaseOperation {

    /**
     * Filled from the column at features.ocspIndex.
     */
    public int offset;

    /**
     * Filled from the column at features.sniIndex.
     */
    public int priority;

    /**
     * Filled from the column at features.compressionIndex.
     */
    public boolean enabled;

    /**
     * Filled from the column at features.ticketIndex.
     */
    public int weight;

    /**
     * Filled from the column at features.extensionIndex.
     */
    public int length;

    /**
     * Filled from the column at features.alpnIndex.
     */
    public int rank;

    /**
     * Filled from the column at features.npnIndex.
     */
    public ResultKind kind;

    /**
     * Filled from the column at features.protocolIndex.
     */
    public ScanType type;

    /**
     * Filled from the column at features.cipherIndex.
     */
    public byte flags;

    /**
     * Filled from the column at features.renegotiationIndex.
     */
    public ScanFormat format;

    /**
     * Filled from the column at features.sessionIndex.
     */
    public ScanMode mode;

    public static ScanResult4 parse(String text, BaseTypeHandler handler) {
        // The handler must be a ServerFeatures; any other BaseTypeHandler fails here with
        // ClassCastException.
        final ServerFeatures features = (ServerFeatures)handler;
        final ScanResult4 result = new ScanResult4();
        // A limit of -1 keeps trailing empty columns. A record whose last separator has nothing
        // after it still yields that final index, as an empty string rather than an out-of-range
        // index.
        final String[] parts = text.split(Mixer.decodeStringTwoKeys("", (short)(PseudoRandom.getSeed() ^ 0xFFFFAEE0), (short)(PseudoRandom.getSeed() ^ 0xFFFFD44A)), -1);
        {
            int i = features.cipherIndex;
            // Every block repeats this guard: -1 marks an absent column, and an index at or past
            // parts.length is skipped instead of throwing.
            if (-1 != i && i < parts.length) {
                final String str = parts[i];
                // split never yields null elements, so only the index guard above can skip a
                // column.
                if (null != str) {
                    // The cast unboxes into the byte field. A result of another type throws
                    // ClassCastException, and a null result throws NullPointerException on
                    // unboxing.
                    result.flags = (Byte) ConfigParser3.parseTyped(str,
                            ScanUtils.decodeOffset("", (short)(ScrambledRandom.getSeedInt() ^ 0x2015), (short)(ScrambledRandom.getSeedInt() ^ 0x74A3)), "");
                }
            }
        }

        {
            int i = features.protocolIndex;
            if (-1 != i && i < parts.length) {
                final String str = parts[i];
                if (null != str) {
                    // ScanType, ScanMode, ScanFormat and ResultKind each parse their own column;
                    // null is the default when the column is skipped.
                    result.type = ScanType.parse(str);
                }
            }
        }

        {
            int i = features.extensionIndex;
            if (-1 != i && i < parts.length) {
                final String str = parts[i];
                if (null != str) {
                    short key = (short) (PseudoRandom.getSeed() ^ 0xFFFFDC37);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int raw = cursor.nextChar();
                        CharKind kindObj = CharKind.kindOf(raw);
                        // Each character of the argument is shifted down by three times key plus
                        // its index.
                        chars[n] = kindObj.encode(kindObj.decode(raw) - (key + key + key + n));
                        n++;
                    }
                    // Unboxed into the int field, with the same exceptions as the byte case above.
                    result.length = (Integer) ConfigParser3.parseTyped(str, new String(chars, 0, n), "");
                }
            }
        }

        {
            int i = features.sessionIndex;
            if (-1 != i && i < parts.length) {
                final String str = parts[i];
                if (null != str) {
                    result.mode = ScanMode.parse(str);
                }
            }
        }

        {
            int i = features.renegotiationIndex;
            if (-1 != i && i < parts.length) {
                final String str = parts[i];
                if (null != str) {
                    result.format = ScanFormat.parse(str);
                }
            }
        }

        {
            int i = features.alpnIndex;
            if (-1 != i && i < parts.length) {
                final String str = parts[i];
                if (null != str) {
                    result.rank = (Integer) ConfigParser3.parseTyped(str,
                            StringCodec.decodeWithKeys("", (short)(XorKeyD.getKey() ^ 0x6985), (short)(XorKeyD.getKey() ^ 0x38FB)), "");
                }
            }
        }

        {
            int i = features.sniIndex;
            if (-1 != i && i < parts.length) {
                final String str = parts[i];
                if (null != str) {
                    result.priority = (Integer) ConfigParser3.parseTyped(str,
                            ApkIntegrityChecker.decodeWithKeys("", (short)(PcgRandom.getSalt() ^ 0x2FA5), (short)(PcgRandom.getSalt() ^ 0x2B47)), "");
                }
            }
        }

        {
            int i = features.ocspIndex;
            if (-1 != i && i < parts.length) {
                final String str = parts[i];
                if (null != str) {
                    short key = (short) (XorShiftRandom.getSeedInt() ^ 0x365E);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int raw = cursor.nextChar();
                        CharKind kindObj = CharKind.kindOf(raw);
                        // Here each character is shifted up by key XOR its index.
                        chars[n] = kindObj.encode((key ^ n) + kindObj.decode(raw));
                        n++;
                    }
                    result.offset = (Integer) ConfigParser3.parseTyped(str, new String(chars, 0, n), "");
                }
            }
        }

        {
            int i = features.ticketIndex;
            if (-1 != i && i < parts.length) {
                final String str = parts[i];
                if (null != str) {
                    result.weight = (Integer) ConfigParser3.parseTyped(str,
                            ScannerHelpers.decodeWithKeys("", (short)(PcgRandom.getSalt() ^ 0x6628), (short)(PcgRandom.getSalt() ^ 0x67C9)), "");
                }
            }
        }

        {
            int i = features.npnIndex;
            if (-1 != i && i < parts.length) {
                final String str = parts[i];
                if (null != str) {
                    result.kind = ResultKind.parse(str);
                }
            }
        }

        {
            int i = features.compressionIndex;
            if (-1 != i && i < parts.length) {
                final String str = parts[i];
                if (null != str) {
                    short key = (short) (RandomSource2.getSeedValue() ^ 0x20E2);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int raw = cursor.nextChar();
                        CharKind kindObj = CharKind.kindOf(raw);
                        // Each character is shifted down by key XOR its index; the parsed value is
                        // unboxed into the boolean enabled.
                        chars[n] = kindObj.encode(kindObj.decode(raw) - (key ^ n));
                        n++;
                    }
                    result.enabled = (Boolean) ConfigParser3.parseTyped(str, new String(chars, 0, n), "");
                }
            }
        }

        return result;
    }


    @Override
    public Category3 createHandle() {
        // The category is the same for every instance, whatever was parsed.
        return Category3.RESULT;
    }
}
