/*
 * Binds the imager beam timer in an EMDK ScannerConfig to text input, reading and writing the
 * single field readerParams.readerSpecific.imagerSpecific.beamTimer, with parsing bounded by the
 * two limits declared here.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class BeamTimerConfig extends ScannerConfigBase {
    public static final int MAX_BEAM_TIMER = 60000;
    public static final int MIN_BEAM_TIMER = 0;

    public static boolean setBeamTimer(ScannerConfig scannerConfig, String str) throws NumberFormatException, IllegalArgumentException {
        // parseInRange from the base class turns the text into the stored value; any exception it
        // throws reaches the caller before the field is written, so true comes back only after the
        // write.
        scannerConfig.readerParams.readerSpecific.imagerSpecific.beamTimer = parseInRange(str, MIN_BEAM_TIMER, MAX_BEAM_TIMER);
        return true;
    }

    public static int getBeamTimer(ScannerConfig scannerConfig) {
        return scannerConfig.readerParams.readerSpecific.imagerSpecific.beamTimer;
    }
}
