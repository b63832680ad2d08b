/*
 * Reads and writes the laser beam timer of an EMDK ScannerConfig, accepting only values
 * IntRanges.parseInRange parses within 0 to 60000.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class BeamTimerParam
  extends IntRanges
{
  public static final int MIN_BEAM_TIMER = 0;
  public static final int MAX_BEAM_TIMER = 60000;
  
  public static boolean setBeamTimer(ScannerConfig config, String value)
    throws NumberFormatException, IllegalArgumentException
  {
    config.readerParams.readerSpecific.laserSpecific.beamTimer = IntRanges.parseInRange(value, MIN_BEAM_TIMER, MAX_BEAM_TIMER);
    // Bad input throws rather than returning false.
    return true;
  }
  
  public static int getBeamTimer(ScannerConfig config)
  {
    return config.readerParams.readerSpecific.laserSpecific.beamTimer;
  }
}
