/*
 * Exception type, optionally with a message, whose static TAG_MESSAGE string is produced once at
 * class initialization.
 */
package app.scanner;

public class ScanError extends ConfigException5 {
    public static final String TAG_MESSAGE;

    public ScanError()
    {
    }

    public ScanError(String message)
    {
        super(message);
    }

    static {
        int seed = SeedProvider.getSeed() ^ 0x322ac146;
        TAG_MESSAGE = Util.decodeAdd("", (short) (PseudoRandom.getSeed()
                ^ seed));
    }
}
