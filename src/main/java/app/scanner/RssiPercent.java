/*
 * Turns a scan state's signal value into a percentage relative to a threshold that is parsed from
 * text, with -33 as the fallback.
 */
package app.scanner;

public class RssiPercent {
    public short threshold;
    public ScanState scanState;


    public RssiPercent(ScanState state) {
        scanState = state;
    }

    public void setThreshold(String s) {
        // Null, empty and non-numeric text all give -33.
        if (s != null && !s.isEmpty()) try {
            threshold = Short.parseShort(s);
        } catch (NumberFormatException e) {
            threshold = -33;
        }
        else threshold = -33;
    }

    public short getThreshold() {
        return threshold;
    }

    /**
     * Example: threshold -45 and reading -50 give ru = 50 - 45 = 5. The -40 to -50 band applies,
     * so the result is 100 - 15 = 85.
     */
    public short computePercent() {
        short p = 0;
        // A zero reading gives 0, and a reading at or above the threshold gives 100.
        if (scanState.threshold == 0)
            p = 0;
        else if (scanState.threshold >= threshold)
            p = 100;
        else {
            int ru = -1 * threshold;
            int si = -1 * scanState.threshold;

            ru = (short) (si - ru);

            // the lower the threshold, the steeper the drop per step below it
            if (threshold >= -40)
                p = (short) (100 - (ru * 2));
            else if (threshold < -40 && threshold >= -50)
                p = (short) (100 - (ru * 3));
            else
                p = (short) (100 - (ru * 4));

            // Results at or below zero become 1, so a nonzero reading below the threshold never
            // reports 0.
            if (p <= 0)
                p = 1;

        }
        return p;
    }

}
