package app.scanner;

/**
 * A v2 trap PDU: sent without waiting for an answer.
 */
public class TrapRequest extends AbstractOption {

    public TrapRequest(Source2 context) {
        super(context);
        setCommand((byte) 0xa7);
    }

    @Override
    public boolean isSelected() {
        return false;
    }
}
