/*
 * A BaseHandler whose parse returns a new instance whatever the input, and whose getDelegate
 * always returns Handler2.DEFAULT.
 */
package app.scanner;

public class RecordParser2 extends BaseHandler {

    public static RecordParser2 parse(String s) {
        String sep = ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x4560));
        s.split(sep, -1);
        return new RecordParser2();
    }

    @Override
    public Handler2 getDelegate() {
        return Handler2.DEFAULT;
    }
}
