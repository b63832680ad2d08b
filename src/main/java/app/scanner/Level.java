/*
 * Defines three fixed levels, each pairing a label decoded at class load with a numeric code of 0,
 * 1 or 2, and indexes them by that code in a shared map.
 */
package app.scanner;

import java.util.TreeMap;

public class Level {
    public static final Level NONE = new Level(PrefAccessor.decode("", (short) (ScrambledRandom.getSeedInt() ^ 0x45eb)), 0);
    public static final Level PARTIAL = new Level(PrefAccessor.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xffff8fd8),
            (short) (MersenneTwister.nextInt() ^ 0xffffb2e5)), 1);
    public static final Level FULL = new Level(StringDecoder.decodeKeyed("",
            (short) (XorKeyD.nextKey() ^ 0x652), (short) (XorKeyD.nextKey() ^ 0x3f7a)), 2);
    /**
     * Raw map from Integer code to Level, filled by the static block below; it runs after the
     * three constants are built, since static initializers run in source order.
     */
    public static TreeMap byCode = new TreeMap();
    public final String label;
    public final int code;

    static {
        byCode.put(new Integer(NONE.code), NONE);
        byCode.put(new Integer(PARTIAL.code), PARTIAL);
        byCode.put(new Integer(FULL.code), FULL);
    }

    public Level(String label, int code) {
        this.label = label;
        this.code = code;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
