package app.scanner;

/**
 * A variable binding: an object id and its value (a sequence of two TLV elements in a PDU).
 */
public class DataValue {
    public Frame key;
    public TlvElement value;

    public DataValue(String oid) {
        this(new Frame(oid), null);
    }

    public DataValue(String oid, TlvElement value) {
        this(new Frame(oid), value);
    }

    public DataValue(ObjectId oid, TlvElement value) {
        this.key = oid instanceof Frame ? (Frame) oid : new Frame(oid.arcs);
        this.value = value == null ? new FixedValueType() : value;
    }

    /** Reads a binding from its parsed sequence: the object id, then the value. */
    public DataValue(ContainerBox binding) {
        this((ObjectId) binding.childAt(0), binding.childAt(1));
    }

    public ObjectId getKey() {
        return key;
    }

    public TlvElement getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + ": " + value;
    }
}
