/*
 * Finds every candidate pattern in the image and decodes each one through the inherited
 * single-detection path, collecting the successes in order. If no patterns are found at all, a
 * no-match exception is thrown. If patterns are found but every decode fails, the shared empty
 * array is returned instead.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.Vector;

public final class BarcodeReader extends QrCodeDetector {

    /**
     * Shared zero-length result for the case where detections exist but none decodes, so callers
     * can test the length rather than check for null.
     */
    public static final ParsedEntry4[] EMPTY_RESULTS = new ParsedEntry4[0];

    public BarcodeReader(BitMatrix image) {
        super(image);
    }

    public ParsedEntry4[] decode(Hashtable hints) throws NoMatchException {
        BitMatrix image = getBitMatrix();
        TripleHolder[] dgs = new MultiPatternFinder(image).findMultiple(hints);

        // A null or empty pattern set raises the shared exception here, which is different from
        // the case where all decodes fail.
        if (dgs == null || dgs.length == 0) {
            throw NoMatchException.getInstance();
        }

        Vector results = new Vector();

        for (int i = 0; i < dgs.length; ++i) {
            try {
                // A lookup failure drops only this detection, and the loop goes on with the rest,
                // so one unreadable code does not hide the others.
                ParsedEntry4 result = super.processDetection(dgs[i]);
                results.addElement(result);
            } catch (LookupException e) {
            }
        }

        if (results.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            // Copies the Vector into a typed array in detection order; the cast holds because only
            // decode results are ever added.
            ParsedEntry4[] resultArray = new ParsedEntry4[results.size()];

            for (int i = 0; i < results.size(); ++i) {
                resultArray[i] = (ParsedEntry4) results.elementAt(i);
            }

            return resultArray;
        }
    }
}
