package app.scanner;

import com.zebra.rfid.api3.RFIDResults;

public class RfidErrors {
    public static void throwFailure(int i, String s, RFIDResults r, boolean b) throws ReaderException2, RfidException {
        if (r == RFIDResults.CX || r == RFIDResults.lX) {
            throw new ReaderException2(i, s, r);
        } else {
            throw new RfidException(i, s, r, b);
        }
    }
}
