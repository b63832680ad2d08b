/*
 * Holds a repeat count, a pending flag and an event type for RFID event handling. reset zeroes the
 * count and clears pending but leaves eventType unchanged.
 */
package app.scanner;

import com.zebra.rfid.api3.RFID_EVENT_TYPE;

public class RfidEventState
{
    public int repeatCount;
    public boolean pending;
    public RFID_EVENT_TYPE eventType;
    
    public RfidEventState(final RfidReader3 rfidReader3, final int repeatCount) {
        this.repeatCount = repeatCount;
        this.pending = false;
    }
    
    public void reset() {
        if (this.repeatCount != 0) {
            this.repeatCount = 0;
        }
        this.pending = false;
    }
}
