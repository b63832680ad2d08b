package app.scanner;

import java.util.EventObject;

/**
 * A scan handed to the listeners of a scanner: the event id, the decoded text, the raw bytes and
 * the decoder id. A listener that handles the scan marks it consumed, and later listeners do not get it.
 */
public class ScanEvent extends EventObject {
    public static final long serialVersionUID = 1L;

    public final int eventId;
    public final String text;
    public final byte[] data;
    public final int decoderId;
    public boolean consumed;

    public ScanEvent(Object source, int eventId, String text, byte[] data, int decoderId) {
        super(source);
        this.eventId = eventId;
        this.text = text;
        this.data = data;
        this.decoderId = decoderId;
    }

    public int getEventId() {
        return eventId;
    }

    public String getText() {
        return text;
    }

    public byte[] getData() {
        return data;
    }

    public int getDecoderId() {
        return decoderId;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }
}
