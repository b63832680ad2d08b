package app.scanner;

/**
 * A get request PDU as an agent receives it.
 */
public class ManagedHandler extends AbstractOption {

    public ManagedHandler(Source2 context) {
        super(context);
        setCommand((byte) 0xa0);
    }
}
