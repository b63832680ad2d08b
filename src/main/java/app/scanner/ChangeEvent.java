package app.scanner;

import java.util.EventObject;

/**
 * A status change that the RFID events thread hands to its listeners: the event and its data.
 */
public class ChangeEvent extends EventObject {
    public ModuleRegistry target;

    public ChangeEvent(RfidReader3 reader) {
        super(reader);
    }

    public void setTarget(ModuleRegistry target) {
        this.target = target;
    }
}
