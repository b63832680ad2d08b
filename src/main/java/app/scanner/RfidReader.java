/*
 * Wraps a reader handle and reads a tag memory bank through the RFID facade, turning any result
 * other than success into an exception.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;

public class RfidReader {

   public int handle;
   public boolean connected;

    public RfidReader(StateOwner appHandler) {}

    public void onEvent(IntHolder3 statusEvent) {}

    public void readTag(String str, int bankIntex) throws ReaderException2, RfidException {
        RFIDResults rfidStatus = RfidFacade.invokeWithNameAndIndex(this.handle, str, bankIntex);
        if (RFIDResults.RFID_API_SUCCESS != rfidStatus) {
            // Passes the handle and the failing status to throwFailure for reporting. The throw
            // after it ensures the method still exits with an exception if that call returns.
            RfidErrors.throwFailure(this.handle, Mixer.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ -20545)), rfidStatus, true);
            throw null;
        }
    }

}
