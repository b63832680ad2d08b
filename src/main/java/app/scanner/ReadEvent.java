package app.scanner;

import java.util.EventObject;

/**
 * A tag read that the RFID events thread hands to its listeners: the holder of the last tag data read.
 */
public class ReadEvent extends EventObject {
    public ConverterHolder data;

    public ReadEvent(RfidReader3 reader) {
        super(reader);
    }

    public void publish(ConverterHolder data) {
        this.data = data;
    }
}
