/*
 * A Range built from the arguments 0 and 1, whose toString decodes an embedded string on every
 * call.
 */
package app.scanner;

public final class UnknownState extends Range {
    public UnknownState() {
        super(0, 1);
    }

    @Override
    public String toString() {
        return DualKeyDecoder.decode("", (short) (SeedProvider.getSeed() ^ 0xffffe9f0),
                (short) (SeedProvider.getSeed() ^ 0xffffb884));
    }
}
