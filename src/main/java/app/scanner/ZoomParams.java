/*
 * Sets and reads the camera zoom of an EMDK ScannerConfig, turning text into a value from 1 to 8
 * through the inherited parseInRange.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ZoomParams extends ScannerConfigBase {

  /**
   * These are the bounds passed to parseInRange.
   */
  public static final int ZOOM_MIN = 1;
  public static final int ZOOM_MAX = 8;

  /**
   * Returns true whenever it returns at all: problems with the value come out as the declared
   * exceptions, not as a false result.
   */
  public static boolean setZoom(ScannerConfig config, String value)
      throws NumberFormatException, IllegalArgumentException {

    config.readerParams.readerSpecific.cameraSpecific.zoom = parseInRange(value, ZOOM_MIN, ZOOM_MAX);
    return true;
  }

  public static int getZoom(ScannerConfig config) {
    return config.readerParams.readerSpecific.cameraSpecific.zoom;
  }
}
