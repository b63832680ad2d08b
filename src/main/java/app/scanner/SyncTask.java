/*
 * A handler that is enabled on creation and whose execute returns the inherited send result. NAME
 * is decoded at class load from two keys, each made by XORing a MersenneTwister value with its own
 * seed-derived mask.
 */
package app.scanner;

public class SyncTask extends ManagedHandler {
    public static final String NAME;

    public SyncTask(Source2 context) {
        super(context);
        // Set after the super call, so it overrides whatever the superclass constructor stored.
        this.enabled = true;
    }

    @Override
    public boolean execute() throws java.io.IOException, ConfigException5 {
        return super.send();
    }

    // Decode the obfuscated constant at class load
    static {
        int seedShort = XorShiftRandom.getSeedInt() ^ 0x573ad2b9;
        int dynamicSeed = ScrambledRandom.getSeedInt() ^ (0x271a8423 ^ 0xafef114a);
        short key1 = (short) (MersenneTwister.nextInt() ^ seedShort);
        short key2 = (short) (MersenneTwister.nextInt() ^ dynamicSeed);
        NAME = ScannerHelpers.decodeAddDifference("", key1, key2);
    }
}
