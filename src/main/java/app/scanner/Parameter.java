package app.scanner;

/**
 * One parameter of a scanner request (PacketBuilder).
 */
public class Parameter {
    public final Object value;

    public Parameter(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
