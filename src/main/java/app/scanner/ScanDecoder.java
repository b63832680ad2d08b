/*
 * Picks a concrete ScanDecoder subclass from the leading bits of a BitArray and gives every
 * subclass those bits plus a FieldStreamDecoder reader over them. create tests bit 1, then bit 2,
 * then switches on FieldStreamDecoder.readBitsFrom results whose last argument is 4, 5 and then 7,
 * moving on to the next read when no case matches. Cases 56 to 63 each build two strings, through
 * per-character key arithmetic or static codec calls, and pass them to TextScanDecoder. Subclasses
 * turn the bits into text through describe.
 */
package app.scanner;

public abstract class ScanDecoder {
    public final BitArray source;
    public final FieldStreamDecoder bitReader;

    // Chooses the decoder from the leading encodation bits.
    public static ScanDecoder create(BitArray bits) {
        // When bit 1 is set the selector is 1, which only the outer default handles, giving
        // AsciiRecord.
        int selector = bits.get(1) ? 1 : 0;
        switch (selector) {
            case 0:
                // With bits 1 and 2 both clear, FiveTag is chosen without reading any wider field.
                if (!bits.get(2))
                    return new FiveTag(bits);
                // Only 4 and 5 are matched here; any other value goes on to the read whose last
                // argument is 5.
                switch (FieldStreamDecoder.readBitsFrom(bits, 1, 4)) {
                    case 4:
                        return new TextFormatter(bits);
                    case 5:
                        return new RangeFormatter(bits);
                    default:
                        // Values 12 and 13 pick their decoders; any other value goes on to the
                        // read whose last argument is 7.
                        switch (FieldStreamDecoder.readBitsFrom(bits, 1, 5)) {
                            case 12:
                                return new PatternWriter(bits);
                            case 13:
                                return new DeviceInfoFormatter(bits);
                            default:
                                // Cases 56 through 63 all return TextScanDecoder and differ only
                                // in how its two string arguments are produced; any other value
                                // reaches the throwing default.
                                switch (FieldStreamDecoder.readBitsFrom(bits, 1, 7)) {
                                    case 56: {
                                        // Each key is a seed value xored with a constant and cast
                                        // to short, so only its low 16 bits count. In later sums
                                        // the key is promoted back to int, so key + key for a key
                                        // of 30000 is 60000, not wrapped to 16 bits.
                                        short key = (short) (SeedSource.getSeedInt() ^ 3132);
                                        int[] firstCodes = new int["".length()];
                                        CharCursor firstCursor = new CharCursor("");
                                        int firstIndex = 0;
                                        // For each character, CharKind classifies it, decode turns
                                        // it into a number, the key term is applied, and encode of
                                        // that same kind turns the result back. codes holds the
                                        // results, and only the first firstIndex entries become
                                        // firstPart.
                                        while (firstCursor.hasNext()) {
                                            int ch = firstCursor.nextChar();
                                            CharKind kind = CharKind.kindOf(ch);
                                            // Here the shift is key ^ firstIndex, so it changes
                                            // with position: at index 3 the decoded value gains
                                            // key ^ 3.
                                            firstCodes[firstIndex] = kind.encode((key ^ firstIndex) + kind.decode(ch));
                                            firstIndex++;
                                        }
                                        String firstPart = new String(firstCodes, 0, firstIndex);
                                        short base = (short) (SeedHolder.getSeedInt() ^ 0x883);
                                        short step = (short) (SeedHolder.getSeedInt() ^ 4366);
                                        int[] secondCodes = new int["".length()];
                                        CharCursor secondCursor = new CharCursor("");
                                        int secondIndex = 0;
                                        while (secondCursor.hasNext()) {
                                            int ch = secondCursor.nextChar();
                                            CharKind kind = CharKind.kindOf(ch);
                                            // Multiplication binds before ^, so the shift is
                                            // (secondIndex * step) ^ base; at index 2 with step 5
                                            // that is 10 ^ base.
                                            secondCodes[secondIndex] = kind.encode((secondIndex * step ^ base) + kind.decode(ch));
                                            secondIndex++;
                                        }
                                        String secondPart = new String(secondCodes, 0, secondIndex);
                                        return new TextScanDecoder(bits, firstPart, secondPart);
                                    }
                                    case 57: {
                                        // firstPart comes from a single StringCodec.unmask call,
                                        // and secondPart from the loop below.
                                        String firstPart = StringCodec.unmask("",
                                                (short) (SeedSource.getSeedInt() ^ 2540));
                                        short key = (short) (SeedProvider.getSeedInt() ^ -17259);
                                        int[] codes = new int["".length()];
                                        CharCursor cursor = new CharCursor("");
                                        int index = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharKind kind = CharKind.kindOf(ch);
                                            // The shift is three times key plus the index, all in
                                            // int arithmetic, so key 100 at index 2 adds 302.
                                            codes[index] = kind.encode(key + key + key + index + kind.decode(ch));
                                            index++;
                                        }
                                        String secondPart = new String(codes, 0, index);
                                        return new TextScanDecoder(bits, firstPart, secondPart);
                                    }
                                    case 58: {
                                        short key = (short) (ScrambledRandom.getSeedInt() ^ 26533);
                                        int[] codes = new int["".length()];
                                        CharCursor cursor = new CharCursor("");
                                        int index = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharKind kind = CharKind.kindOf(ch);
                                            int value = kind.decode(ch);
                                            // Table entries are used cyclically through index %
                                            // table.length, so with a four-entry table index 5
                                            // takes entry 1. That entry is xored with key + index
                                            // and the result is subtracted from the decoded value.
                                            short[] table = KeyTable.VALUES;
                                            int mask = table[index % table.length] ^ (key + index);
                                            codes[index] = kind.encode(value - mask);
                                            index++;
                                        }
                                        String firstPart = new String(codes, 0, index);
                                        // Here the roles swap: the loop gave firstPart and a codec
                                        // call gives secondPart.
                                        String secondPart = TextCodec.unmask("",
                                                (short) (SeedStore.getSeedInt() ^ -17142));
                                        return new TextScanDecoder(bits, firstPart, secondPart);
                                    }
                                    case 59: {
                                        short key = (short) (SeedProvider.getSeedInt() ^ -22435);
                                        int[] firstCodes = new int["".length()];
                                        CharCursor firstCursor = new CharCursor("");
                                        int firstIndex = 0;
                                        while (firstCursor.hasNext()) {
                                            int ch = firstCursor.nextChar();
                                            CharKind kind = CharKind.kindOf(ch);
                                            // Case 59 adds 2 * key + index for firstPart, then
                                            // subtracts 2 * secondKey + index for secondPart, with
                                            // secondKey taken from a different seed source.
                                            firstCodes[firstIndex] = kind.encode(key + key + firstIndex + kind.decode(ch));
                                            firstIndex++;
                                        }
                                        String firstPart = new String(firstCodes, 0, firstIndex);
                                        short secondKey = (short) (SeedKeeper.getSeedInt() ^ 12500);
                                        int[] secondCodes = new int["".length()];
                                        CharCursor secondCursor = new CharCursor("");
                                        int secondIndex = 0;
                                        while (secondCursor.hasNext()) {
                                            int ch = secondCursor.nextChar();
                                            CharKind kind = CharKind.kindOf(ch);
                                            secondCodes[secondIndex] = kind.encode(kind.decode(ch) - (secondKey + secondKey + secondIndex));
                                            secondIndex++;
                                        }
                                        String secondPart = new String(secondCodes, 0, secondIndex);
                                        return new TextScanDecoder(bits, firstPart, secondPart);
                                    }
                                    case 60: { // '<'
                                        // Both parts come from codec calls; the two
                                        // PcgRandom.getSalt keys differ only in their xor
                                        // constants.
                                        String firstPart = PairKeyCodec.unmask("",
                                                (short) (PcgRandom.getSalt() ^ 22852),
                                                (short) (PcgRandom.getSalt() ^ 0x3c21));
                                        String secondPart = StringCodec.unscramble("",
                                                (short) (SeedRegister.getSeedInt() ^ 12349));
                                        return new TextScanDecoder(bits, firstPart, secondPart);
                                    }
                                    case 61: { // '='
                                        short base = (short) (SeedHolder.getSeedInt() ^ 0xa32);
                                        short offset = (short) (SeedHolder.getSeedInt() ^ 21406);
                                        int[] codes = new int["".length()];
                                        CharCursor cursor = new CharCursor("");
                                        int index = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharKind kind = CharKind.kindOf(ch);
                                            // The shift is base - offset + index, so with base 10
                                            // and offset 4, index 0 adds 6 and index 1 adds 7.
                                            codes[index] = kind.encode(base + index + kind.decode(ch) - offset);
                                            index++;
                                        }
                                        String firstPart = new String(codes, 0, index);
                                        String secondPart = PairKeyCodec.unscramble("",
                                                (short) (SeedSource.getSeedInt() ^ 17232),
                                                (short) (SeedSource.getSeedInt() ^ 0x326d));
                                        return new TextScanDecoder(bits, firstPart, secondPart);
                                    }
                                    case 62: { // '>'
                                        String firstPart = Mixer.decodeStringShift("",
                                                (short) (PcgRandom.getSalt() ^ 1850));
                                        // 0xffff899b is an int literal, and the short cast after
                                        // the xor keeps only the low 16 bits.
                                        short base = (short) (SeedStore.getSeedInt() ^ 0xffff899b);
                                        short step = (short) (SeedStore.getSeedInt() ^ -11091);
                                        int[] codes = new int["".length()];
                                        CharCursor cursor = new CharCursor("");
                                        int index = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharKind kind = CharKind.kindOf(ch);
                                            // This subtracts (index * step) ^ base, the same shape
                                            // of term that case 56 adds.
                                            codes[index] = kind.encode(kind.decode(ch) - (index * step ^ base));
                                            index++;
                                        }
                                        String secondPart = new String(codes, 0, index);
                                        return new TextScanDecoder(bits, firstPart, secondPart);
                                    }
                                    case 63: { // '?'
                                        // PairKeyCodec.unshift takes two keys from
                                        // PcgRandom.getSalt; the loop below then subtracts 3 * key
                                        // + index.
                                        String firstPart = PairKeyCodec.unshift("",
                                                (short) (PcgRandom.getSalt() ^ 28720),
                                                (short) (PcgRandom.getSalt() ^ 0x5ff6));
                                        short key = (short) (SeedRegister.getSeedInt() ^ 30872);
                                        int[] codes = new int["".length()];
                                        CharCursor cursor = new CharCursor("");
                                        int index = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharKind kind = CharKind.kindOf(ch);
                                            codes[index] = kind.encode(kind.decode(ch) - (key + key + key + index));
                                            index++;
                                        }
                                        String secondPart = new String(codes, 0, index);
                                        return new TextScanDecoder(bits, firstPart, secondPart);
                                    }
                                    default: {
                                        // An unmatched value ends here. The message is the loop's
                                        // decoded text followed by the string form of bits, and
                                        // IllegalStateException is thrown instead of returning a
                                        // decoder.
                                        StringBuilder message = new StringBuilder();
                                        short base = (short) (SeedRegister.getSeedInt() ^ 0x590c);
                                        short step = (short) (SeedRegister.getSeedInt() ^ 9911);
                                        int[] codes = new int["".length()];
                                        CharCursor cursor = new CharCursor("");
                                        int index = 0;
                                        while (cursor.hasNext()) {
                                            int ch = cursor.nextChar();
                                            CharKind kind = CharKind.kindOf(ch);
                                            int value = kind.decode(ch);
                                            short[] table = KeyTable.VALUES;
                                            short mask = table[index % table.length];
                                            // The table entry at index % length is xored with 2 *
                                            // base + index * step, then added to the decoded
                                            // value. For example, index 3 with step 2 xors the
                                            // entry with 2 * base + 6.
                                            codes[index] = kind.encode((mask ^ (base + base + index * step)) + value);
                                            index++;
                                        }
                                        throw new IllegalStateException(message
                                                .append(new String(codes, 0, index))
                                                .append(bits)
                                                .toString());
                                    }
                                }
                        }
                }
            // Only selector 1 reaches this label, since every path under case 0 returns or throws
            // before it.
            default:
                return new AsciiRecord(bits);
        }
    }

    /**
     * Both fields refer to the BitArray passed here, and the FieldStreamDecoder is built once per
     * decoder instance.
     */
    public ScanDecoder(BitArray bitArray) {
        this.source = bitArray;
        this.bitReader = new FieldStreamDecoder(bitArray);
    }

    /**
     * Implementations report a failed match by throwing NoMatchException rather than by returning
     * a value.
     */
    public abstract String describe() throws NoMatchException;

}
