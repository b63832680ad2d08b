package app.scanner;

import java.io.IOException;
import java.io.InputStream;

/**
 * The object identifier as the TLV parser and the variable bindings name it: an {@link ObjectId}.
 */
public class Frame extends ObjectId {

    public Frame(String dotted) {
        super(dotted);
    }

    public Frame(long[] arcs) {
        super(arcs);
    }

    public Frame(InputStream in, int length) throws IOException {
        super(in, length);
    }
}
