/*
 * Option whose NAME is decoded once at class load from a seed-keyed literal. Its constructor
 * passes the scanner to the superclass and then applies the fixed configuration byte -93.
 */
package app.scanner;

public class DefaultCodec extends AbstractOption
{

    public static final String NAME;

    static
    {
        NAME = StringDecoder.decode("",
                (short) (CodecSeed.getSeed() ^ (0x1f0fab4f ^ 0x6cd88a2c ^ 0x73d767bb)));
    }

    public DefaultCodec(final Source2 scanner)
    {
        super(scanner);
        configure((byte) -93);
    }

}
