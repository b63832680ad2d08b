package app.scanner;

import android.content.Context;

/**
 * The scanners' device manager: the scanners connected with it hand it what they decode, and it
 * passes each event to the registered event handler (EventDispatcher) when that kind of event is
 * subscribed.
 */
public class DeviceManager {
    public final Context context;
    public ByteWriter eventHandler;
    public int eventMask;

    public DeviceManager(Context context) {
        this.context = context;
    }

    public void registerEventHandler(ByteWriter eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void subscribeEvents(int eventMask) {
        this.eventMask = eventMask;
    }

    public boolean isSubscribed(EventFlags flag) {
        return eventHandler != null && (eventMask & flag.value) != 0;
    }

    /** A barcode: its data, symbology code and the scanner's id. */
    public void onBarcodeData(Session3 scanner, byte[] data, int type) {
        if (isSubscribed(EventFlags.BARCODE)) {
            eventHandler.writeBytesRange(data, type, scanner.getLevel());
        }
    }

    public void onImageData(Session3 scanner, byte[] image) {
        if (isSubscribed(EventFlags.IMAGE)) {
            eventHandler.writeBytesOffset(image, image.length);
        }
    }
}
