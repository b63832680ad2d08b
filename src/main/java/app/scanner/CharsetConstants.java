/*
 * Holds five charset-name strings and one Charset, all computed once when the class loads. Field
 * initializers run in textual order before the static block, which builds a sixth name and looks
 * it up with Charset.forName.
 */
package app.scanner;

import java.nio.charset.Charset;

public final class CharsetConstants {
    // Obfuscated string constants, decoded at class load
    public static final String charsetNameA = TextDecoder.decodeRotated(
        "",
        (short) (XorKeyB.getKey() ^ 0xffffa7c3)
    );

    public static final String charsetNameB = TextDecoder.decodeShifted(
        "",
        (short) (XorKeyB.getKey() ^ 0xffff84c8)
    );

    public static final String charsetNameC = ScrambleDecoder.unscramble(
        "",
        (short) (SeedGeneratorB.generateA() ^ 0x6caf)
    );

    public static final String charsetNameD = MaskDecoder.unmask(
        "",
        (short) (XorKeyB.getKey() ^ 0xffff8ddf)
    );

    public static final String charsetNameE = MaskDecoder.unmaskReversed(
        "",
        (short) (XorKeyB.getKey() ^ 0xffffe0ec)
    );

    /** Charset looked up by a decoded name. */
    public static final Charset charset;

    static {
        short shift = (short) (XorKeyB.getKey() ^ 0xffffe080);
        short offset = (short) (XorKeyB.getKey() ^ 0xfffff264);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            chars[length] = mapper.fromOffset(mapper.toOffset(codePoint) - (shift + length) - offset);
            length++;
        }
        // Charset.forName throws for an illegal or unsupported name, and a throw here fails class
        // initialization with ExceptionInInitializerError, after which every later use of the
        // class throws NoClassDefFoundError.
        charset = Charset.forName(new String(chars, 0, length));
    }
}
