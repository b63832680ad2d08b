package app.scanner;

/**
 * A get-next PDU for a fixed number of bindings (one step of a table walk): its observers receive
 * the next bindings as an array.
 */
public class ModemCommand extends MessageSender {

    public ModemCommand(Source2 context, int count) {
        super(context, count);
        setCommand((byte) 0xa1);
    }
}
