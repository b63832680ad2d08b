/*
 * Reads and writes the camera aim-timer value held in a ScannerConfig, with the setter parsing its
 * text argument as a decimal integer.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class AimTimerSettings {

  // ----------------------- Camera - Params ----------------------
  // CAMERA - PARAMETERS (Aim timer setting)
  public static boolean setAimTimer(ScannerConfig c, String value) throws NumberFormatException, IllegalArgumentException {
    // Integer.parseInt throws NumberFormatException for null or non-numeric text, so this method
    // never returns false and the config is left unchanged on failure.
    c.readerParams.readerSpecific.cameraSpecific.aimTimer = Integer.parseInt(value);
    return true;
  }

  public static int getAimTimer(ScannerConfig c) {
    return c.readerParams.readerSpecific.cameraSpecific.aimTimer;
  }

}
