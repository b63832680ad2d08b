/*
 * throwFailure never returns normally. Results CX and lX become ReaderException2, and any other
 * result becomes an RfidException that also carries the additionalInfo flag.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;

public class RfidErrors {
    public static void throwFailure(int readerId, String message, RFIDResults result, boolean additionalInfo) throws ReaderException2, RfidException {
        if (result == RFIDResults.CX || result == RFIDResults.lX) {
            throw new ReaderException2(readerId, message, result);
        } else {
            throw new RfidException(readerId, message, result, additionalInfo);
        }
    }
}
