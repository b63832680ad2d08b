/*
 * An exception that carries an error message, optional details and the time it was created,
 * formatted with SimpleDateFormat. The first constructor asks ReaderFacade for the last error info
 * for a result code. It fills the message and details only when that lookup returns
 * RFIDResults.sX; otherwise errorMessage stays null and details stays "". The second constructor
 * joins the caller's message, a generated middle string and the text that StringTable8 returns for
 * the code.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.y;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReaderException2 extends Exception {

    public String errorMessage;

    public String details = "";

    public String timestamp;

    public ReaderException2(int mResult, String mMessage, RFIDResults mRFidResults) {
        // The timestamp is taken before the lookup, so it records when the exception was built
        // rather than when the error happened.
        this.timestamp = formatTimestamp();
        final y resultHolder = new y();
        // The holder needs its qG field set before the call. After the call, the message suffix
        // and the details are read back from the holder's JG and IG fields.
        resultHolder.qG = new TimestampRecord();
        if (RFIDResults.sX == ReaderFacade.getLastErrorInfo(mResult, resultHolder)) {
            errorMessage = mMessage + ApkIntegrityChecker.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 4707)) + resultHolder.JG;
            details = resultHolder.IG;
        }
    }

    public ReaderException2(String message, String code) {
        String codeText = StringTable8.lookup(code);
        this.timestamp = formatTimestamp();
        // The message comes first, then the generated string, then the looked-up code text, in
        // that order.
        StringBuilder builder = new StringBuilder().append(message);
        short key = (short) (PcgRandom.getSalt() ^ 0x48ef);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            codes[count] = codec.fromValue(value - (keys[count % keys.length] ^ key + count));
            count++;
        }
        errorMessage = builder.append(new String(codes, 0, count)).append(codeText).toString();
    }

    private String formatTimestamp() {
        final String TIME_STAMP_FORMAT = CryptoUtil.decodeXorStringA("", (short) (MersenneTwister.nextInt() ^ 0xffff8a52));
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // exceptions or threads.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_STAMP_FORMAT);
        return dateFormat.format(new Date());
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDetails() {
        return details;
    }
}
