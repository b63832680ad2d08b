/*
 * Keeps a lazily created list of listeners for one owner object and delivers scan results to them
 * as ScanEvent objects. Adding, removing, counting and clearing lock this object. dispatch works
 * on a copy of the list and offers the event to the newest listener first, stopping at the first
 * listener that consumes it.
 */
package app.scanner;

import java.util.Vector;

public class ListenerList2 {
    public static final String SOURCE = TextCodec.decodeShift("", (short) (MaskProvider.value() ^ (0x9cef5e3 ^ 0x9cee831)));
    public transient Vector listeners;
    public Object owner;

    public ListenerList2(Object owner) {
        this.owner = owner;
    }

    public synchronized void clearListeners() {
        if (this.listeners != null) {
            this.listeners.removeAllElements();
        }

    }

    public synchronized int listenerCount() {
        return this.listeners != null ? this.listeners.size() : 0;
    }

    public synchronized void addListener(Listener listener) {
        if (this.listeners == null) {
            // The Vector is created only on the first add, so the other methods treat a null list
            // as empty.
            this.listeners = new Vector(5);
        }

        // Adding a listener that is already present does nothing, so each listener receives an
        // event at most once per dispatch.
        if (!this.listeners.contains(listener)) {
            this.listeners.addElement(listener);
        }

    }

    public synchronized void removeListener(Listener listener) {
        if (this.listeners != null) {
            this.listeners.removeElement(listener);
        }

    }

    /**
     * Returns true only if some listener consumed the event. With no listeners, it returns false
     * without reading barcodeRawData.
     */
    public boolean dispatch(int scannerEventId, String text, int scanDecoderId, byte[] barcodeRawData) {
        boolean worked = false;
        Vector clonedList = null;
        int i;
        if (this.listeners != null) {
            synchronized (this.listeners) {
                // Iterating a clone lets listeners add or remove entries during delivery without
                // disturbing this loop.
                clonedList = (Vector) this.listeners.clone();
            }
        }

        if (clonedList != null) {
            int dataLen = barcodeRawData.length;
            i = clonedList.size() - 1;

            // Newest listener first, until one consumes the event
            while (i >= 0 && !worked) {
                Listener listener = (Listener) clonedList.elementAt(i);
                // Each listener gets its own copy of the raw bytes and a fresh ScanEvent, so
                // changes made by one listener are not seen by the next.
                byte[] data = new byte[dataLen];
                int start = 0;
                System.arraycopy(barcodeRawData, start, data, 0, dataLen);
                ScanEvent scannerData = new ScanEvent(this.owner, scannerEventId, text, data, scanDecoderId);
                listener.onEvent(scannerData);
                worked = scannerData.isConsumed();
                --i;
            }
        }

        return worked;
    }
}
