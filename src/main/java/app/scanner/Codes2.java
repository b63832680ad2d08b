package app.scanner;

public final class Codes2 {

    /**
     * Renders an {@code int} as its four unsigned octets, high byte first,
     * joined by decoded separators.
     *
     * @param value {@code int} to format
     * @return formatted string, never {@code null}
     */
    public static String toOctetString(int value) {
        StringBuilder builder = new StringBuilder()
            .append((value >>> 24) & 255)
            .append(ScanUtils.decodeTwoKeys("\r", (short) (SeedSource.getSeedInt() ^ 0x57d3), (short) (SeedSource.getSeedInt() ^ 0x5978)))
            .append((value >>> 16) & 255)
            .append(Mixer.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ 0xffff8f0e)))
            .append((value >>> 8) & 255);
        short s1 = (short) (PcgRandom.getSalt() ^ 0x19bf);
        short s2 = (short) (PcgRandom.getSalt() ^ 0x6699);
        int[] decoded = new int["".length()];
        int dIdx = 0;
        CodePointReader cpr = new CodePointReader("");
        while (cpr.hasNext()) {
            int cp = cpr.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            decoded[dIdx] = cd.encode(cd.decode(cp) - (dIdx * s2 ^ s1));
            dIdx++;
        }
        return builder
            .append(new String(decoded, 0, dIdx))
            .append((value >>> 0) & 255)
            .toString();
    }

    /**
     * Convenience wrapper around {@link #toOctetString(int)} for a packet's reference id.
     * A {@code null} input is formatted as the value 0.
     *
     * @param typeId the packet whose reference id to format, may be {@code null}
     * @return formatted string, never {@code null}
     */
    public static String toOctetStringOf(NtpPacketView typeId) {
        return toOctetString(typeId == null ? 0 : typeId.getReferenceId());
    }

    /**
     * Returns the 4-character code for a packet's reference id, or {@code ""} if any byte
     * is not a letter or digit.
     *
     * @param typeId the packet whose reference id to decode, may be {@code null}
     * @return FourCC string, or empty string if not valid
     */
    public static String fourCcString(NtpPacketView typeId) {
        if (typeId == null) return "";
        int cc = typeId.getReferenceId();
        if (cc == 0) return "";
        StringBuilder out = new StringBuilder(4);
        for (int shift = 24; shift >= 0; shift -= 8) {
            char ch = (char) ((cc >>> shift) & 0xFF);
            if (ch == 0) break;
            if (!Character.isLetterOrDigit(ch)) return "";
            out.append(ch);
        }
        return out.toString();
    }

    /**
     * Maps a numeric type id to its display name.
     *
     * @param typeId numeric type id (0..7 have their own names)
     * @return display name
     */
    public static String typeName(int typeId) {
        switch (typeId) {
            case 0 : {
                short s1 = (short) (PcgRandom.getSalt() ^ 0x4783);
                int[] decoded = new int["".length()];
                int dIdx = 0;
                CodePointReader cpr = new CodePointReader("");
                while (cpr.hasNext()) {
                    int cp = cpr.nextChar();
                    CharDecoder cd = CharDecoder.kindOf(cp);
                    decoded[dIdx] = cd.encode(cd.decode(cp) - (s1 + s1 + s1 + dIdx));
                    dIdx++;
                }
                return new String(decoded, 0, dIdx);
            }
            case 1 : return CryptoUtil.decodeMultiOp("", (short) (PseudoRandom.getSeed() ^ 0xffffca61), (short) (PseudoRandom.getSeed() ^ 0xffffe9b0));
            case 2 : {
                short s1 = (short) (XorShiftRandom.getSeedInt() ^ 0x1a4c);
                short s2 = (short) (XorShiftRandom.getSeedInt() ^ 0x5248);
                int[] decoded = new int["".length()];
                int dIdx = 0;
                CodePointReader cpr = new CodePointReader("");
                while (cpr.hasNext()) {
                    int cp = cpr.nextChar();
                    CharDecoder cd = CharDecoder.kindOf(cp);
                    int charKey = cd.decode(cp);
                    decoded[dIdx] = cd.encode((KeyTable.keys[dIdx % KeyTable.keys.length] ^ s1 + s1 + dIdx * s2) + charKey);
                    dIdx++;
                }
                return new String(decoded, 0, dIdx);
            }
            case 3 : return CryptoUtil.decodeModPrime("", (short) (SeedSource.getSeedInt() ^ 0x673d));
            case 4 : {
                short s1 = (short) (SeedSource.getSeedInt() ^ 0x74ae);
                short s2 = (short) (SeedSource.getSeedInt() ^ 0x1a6b);
                int[] decoded = new int["".length()];
                int dIdx = 0;
                CodePointReader cpr = new CodePointReader("");
                while (cpr.hasNext()) {
                    int cp = cpr.nextChar();
                    CharDecoder cd = CharDecoder.kindOf(cp);
                    decoded[dIdx] = cd.encode((dIdx * s2 ^ s1) + cd.decode(cp));
                    dIdx++;
                }
                return new String(decoded, 0, dIdx);
            }
            case 5 : return StringCodec.decodeAntiTamper("", (short) (PseudoRandom.getSeed() ^ 0xffffb21a));
            case 6 : return MemoryLayout.decodeAntiTamper("", (short) (RandomSource2.getSeedValue() ^ 0x1da9));
            case 7 : return MemoryLayout.decodePrimePolyOS("", (short) (XorKeyD.getKey() ^ 0x6f60));
            default : {
                short s1 = (short) (SeedSource.getSeedInt() ^ 0x465a);
                short s2 = (short) (SeedSource.getSeedInt() ^ 0x4703);
                int[] decoded = new int["".length()];
                int dIdx = 0;
                CodePointReader cpr = new CodePointReader("");
                while (cpr.hasNext()) {
                    int cp = cpr.nextChar();
                    CharDecoder cd = CharDecoder.kindOf(cp);
                    decoded[dIdx] = cd.encode(cd.decode(cp) - (s1 + dIdx) + s2);
                    dIdx++;
                }
                return new String(decoded, 0, dIdx);
            }
        }
    }
}
