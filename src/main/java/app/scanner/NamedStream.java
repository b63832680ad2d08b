/*
 * Holds a name, an integer offset and a ByteArrayInputStream, with getters and a toString for
 * logging. toString appends the class name, some fixed labels, the name, the offset and the
 * stream's remaining byte count, then a trailing suffix. EMPTY_LABEL is built by a decode helper
 * when the class loads.
 */
package app.scanner;

import java.io.ByteArrayInputStream;

public class NamedStream {
    public String name;

    public int offset;

    public ByteArrayInputStream stream;

    /**
     * The stream is stored as given, so reads through getStream advance the same stream that
     * toString later reports on.
     */
    public NamedStream(String name, int offset, ByteArrayInputStream buffer) {
        this.name = name;
        this.offset = offset;
        this.stream = buffer;
    }

    public String getName() {
        return name;
    }

    public int getOffset() {
        return offset;
    }

    public ByteArrayInputStream getStream() {
        return stream;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(this.getClass().getName());

        sb.append(CryptoUtil.decodeXorStringA("",
                (short) (MersenneTwister.nextInt() ^ 0xfffff794)));
        sb.append(Mixer.decodeStringSum("",
                (short) (MersenneTwister.nextInt() ^ 0xffffb4e0))).append(this.name);
        sb.append(Mixer.decodeStringKey("",
                (short) (RandomSource2.getSeedValue() ^ 0x6847))).append(this.offset);
        // available() gives the bytes not yet read, so this figure shrinks as the stream is
        // consumed; a null stream would throw here.
        sb.append(ScanUtils.decodeShifted("",
                (short) (PcgRandom.getSalt() ^ 0x11fd),
                (short) (PcgRandom.getSalt() ^ 0x2f28))).append(this.stream.available());

        short key = (short) (MersenneTwister.nextInt() ^ 0xffff9017);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The suffix is rebuilt per code point, lowering each value by key plus its position.
            codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + index));
            index++;
        }
        return sb.append(new String(codePoints, 0, index)).toString();
    }

    public final static String EMPTY_LABEL = ApkIntegrityChecker.decodeRotated("",
            (short) (MersenneTwister.nextInt() ^ (0x701b5a3f ^ 0x7f5130b3 ^ 0xf0b5ba90)));
}
