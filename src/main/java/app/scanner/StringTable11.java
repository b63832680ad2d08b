/*
 * Option with a fixed byte code, plus one static string that is computed once when the class
 * loads.
 */
package app.scanner;

public class StringTable11 extends AbstractOption
{

    public StringTable11(Source2 s)
    {
        super(s);
        // The code is applied after the superclass constructor has run with the given source.
        setCode((byte)-90);
    }

    public static final String decodedText;
    /**
     * Runs once at class initialization. Both keys come from salt providers combined with
     * constants, and the result is then shared as a constant.
     */
    static
    {
        int n = PcgRandom.getSalt() ^ 0x22f8748e;
        decodedText = StringDecoder.decode("",
                (short) (SaltProvider.getSalt() ^ n),
                (short) (SaltProvider.getSalt() ^ (0x27371ec7 ^ 0x614d53f4 ^ 0x467a0f7d)));
    }
}
