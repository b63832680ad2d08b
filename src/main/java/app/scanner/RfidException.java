/*
 * Exception for RFID reader failures. It records when it was built, the result code, a description
 * and, when extra details are requested and available, a vendor message. The constructor can query
 * the reader facade for the reader's last error info. Otherwise, or if that query does not
 * succeed, it falls back to the facade's generic description of the result code.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.y;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RfidException extends Exception {

    public String timestamp;
    public RFIDResults results;
    public String description;
    public String vendorMessage;

    public RfidException(int readerID, String errorMsg, RFIDResults errorCode,
                         boolean additionalInfo) {
        timestamp = formatTimestamp();
        this.results = errorCode;
        // These locals shadow the fields, so each field is assigned exactly once at the end. The
        // vendor message stays null unless the last-error query succeeds.
        String description = null;
        String vendorMessage = null;

        // Query for additional info
        if (additionalInfo) {
            y resultHolder = new y();
            resultHolder.qG = new TimestampRecord();
            RFIDResults queryResult = ReaderFacade.getLastErrorInfo(readerID, resultHolder);
            // The query fills the holder. Its two strings are read only when the query returns
            // RFIDResults.sX.
            if (queryResult == RFIDResults.sX) {
                description = resultHolder.JG;
                vendorMessage = resultHolder.IG;
            } else {
                // For any other query result, only the generic description is kept and the vendor
                // message stays null.
                description = ReaderFacade.describeResult(errorCode);
            }
        } else {
            description = ReaderFacade.describeResult(errorCode);
        }

        this.description = description;
        this.vendorMessage = vendorMessage;
    }

    /** Format current time */
    private String formatTimestamp() {
        // Every call rebuilds the pattern string from two generator-derived keys and creates a new
        // formatter that uses the default locale.
        SimpleDateFormat date_format = new SimpleDateFormat(
                ScanUtils.decodeKeyed("",
                        (short) (app.scanner.MersenneTwister.nextInt() ^ 0xffffc10e),
                        (short) (app.scanner.MersenneTwister.nextInt() ^ 0xffff9dd0)));
        Date date = new Date();
        return date_format.format(date);
    }

    /** Get the result of the execution */
    public RFIDResults getResults() {
        return results;
    }

    /** Get the timestamp the failure occurred */
    public String getTimestamp() {
        return timestamp;
    }

    /** Get the description or additional description (when available) */
    public String getDescription() {
        return description;
    }

    /** Get the vendor message (when available) */
    public String getVendorMessage() {
        return vendorMessage;
    }
}
