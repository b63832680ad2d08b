package app.scanner;

import java.io.IOException;

/**
 * A client that sets one value on a remote host: a set PDU (DefaultCodec) with the object id and value.
 */
public class SetRequestSession extends AbstractObserverClient {

    public SetRequestSession(String address, Attribute meta) throws IOException {
        super(address, meta.getName(), meta.getType());
    }

    public void setValue(String oid, TlvElement value) throws IllegalArgumentException {
        if (isValidUri(oid)) {
            setStarted(false);
            DefaultCodec request = new DefaultCodec(getConnection());
            request.addText(oid, value);
            setObservable(request);
        }
    }
}
