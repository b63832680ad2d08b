package app.scanner;

/**
 * A get PDU: asks the agent for the values of its bindings.
 */
public class PayloadWrapper extends AbstractOption {

    public PayloadWrapper(Source2 context) {
        super(context);
        setCommand((byte) 0xa0);
    }
}
