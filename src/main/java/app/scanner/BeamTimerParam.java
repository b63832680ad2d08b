package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class BeamTimerParam
  extends IntRanges
{
  public static final int MIN_BEAM_TIMER = 0;
  public static final int MAX_BEAM_TIMER = 60000;
  
  public static boolean setBeamTimer(ScannerConfig paramScannerConfig, String paramString)
    throws NumberFormatException, IllegalArgumentException
  {
    paramScannerConfig.readerParams.readerSpecific.laserSpecific.beamTimer = IntRanges.parseInRange(paramString, 0, 60000);
    return true;
  }
  
  public static int getBeamTimer(ScannerConfig paramScannerConfig)
  {
    return paramScannerConfig.readerParams.readerSpecific.laserSpecific.beamTimer;
  }
}
