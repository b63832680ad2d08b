/*
 * Builds a ModeCommand from a property string and reports Handler2.MODE as its delegate.
 */
package app.scanner;

public class ModeCommand extends BaseHandler {

    public static ModeCommand parse(String aProps) {
        // A null aProps throws NullPointerException here, before any command is created.
        aProps.split(ApkIntegrityChecker.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 24568)), -1);
        return new ModeCommand();
    }

    @Override
    public Handler2 getDelegate() {
        return Handler2.MODE;
    }
}
