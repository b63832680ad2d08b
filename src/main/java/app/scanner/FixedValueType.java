/*
 * Represents a TLV element with tag 5 and no content. It writes only a header of tag 5 and length
 * 0, and every instance equals every other and has a constant hash. Its name and text form come
 * from decoded strings.
 */
package app.scanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FixedValueType extends TlvElement {

    public static final String TYPE_NAME;

    static {
        int seed = XorKeyD.getSeedInt() ^ 0xcdd516a0;
        TYPE_NAME = ScanUtils.decodeShifted("", (short) (SeedSource.getSeedInt() ^ seed), (short) (SeedSource.getSeedInt() ^ (0x208383e3 ^ 0x20839d12)));
    }

    public FixedValueType() {
        tag = 5;
    }

    /**
     * The stream and code are not read; the result is the same as from the no-argument
     * constructor.
     */
    public FixedValueType(InputStream is, int code) {
        this();
    }

    @Override
    public String toString() {
        return ScannerHelpers.decodeSubtract("", (short) (RandomSource2.getSeedValue() ^ 0x37f9));
    }

    @Override
    public void writeContent(OutputStream out, int code) throws IOException {
        writeHeader(out, (byte) 5, 0);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj ? true : (obj instanceof FixedValueType);
    }

    @Override
    public int hashCode() {
        return 5;
    }

}
