/*
 * StateEvent subclass that hands its three constructor arguments straight to the parent and holds
 * a static label computed once when the class loads.
 */
package app.scanner;

public class MethodProxy extends StateEvent {
    public static final String label;

    static {
        int mask = MersenneTwister.nextInt() ^ (1727730042 ^ 315550212);
        label = ScannerHelpers.decodeIndexXor("",
                (short) (XorKeyD.nextKey() ^ mask),
                (short) (XorKeyD.nextKey() ^ (1097647838 ^ 999613990 ^ 2063074042)));
    }

    public MethodProxy(Object buf, AbstractOption inSeq, int qkey) {
        super(buf, inSeq, qkey);
    }
}
