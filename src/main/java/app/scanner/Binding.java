package app.scanner;

/**
 * The variable binding as the PDU listeners receive it; its key is the parser's {@link Frame}.
 */
public class Binding extends DataValue {

    public Binding(String oid) {
        super(oid);
    }

    public Binding(String oid, TlvElement value) {
        super(oid, value);
    }

    public Binding(ObjectId oid, TlvElement value) {
        super(oid, value);
    }

    public Binding(ContainerBox binding) {
        super(binding);
    }

    @Override
    public Frame getKey() {
        return key;
    }
}
