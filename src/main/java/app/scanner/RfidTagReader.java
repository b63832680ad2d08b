/*
 * Reads a tag identifier through ReaderFacade on the first call and caches it in tagId, so later
 * calls return the cached value.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.j3;

public class RfidTagReader {
    public int status;
    public String tagId = null;
    public void reset(){
    }
    public String readTag()throws ReaderException2, RfidException{
        if (tagId == null) {
            j3 deviceName = new j3();
            RFIDResults rfidStatus = ReaderFacade.getDllVersionInfo(deviceName);

            // Any status other than RFIDResults.sX goes to RfidErrors.throwFailure. The throw null
            // after it means the method never falls through: a NullPointerException is raised if
            // that call returns.
            if (RFIDResults.sX != rfidStatus) {
                RfidErrors.throwFailure(status,
                        TextDecoder.decodeShifted("", (short) (KeySource.getKeyInt() ^ 0x5ae2), (short) (KeySource.getKeyInt() ^ 0x3c83)), rfidStatus, false);
                throw null;
            }
            tagId = deviceName.XG;
        }
        return tagId;
    }
}
