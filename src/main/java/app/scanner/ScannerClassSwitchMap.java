/*
 * Maps each EMDK ScannerClass ordinal to a small case number for switch statements: 1 for imager,
 * 2 for laser, 3 for camera. The array is sized from values(), so every ordinal has a slot, and
 * slots not set stay 0.
 */
package app.scanner;

import com.motorolasolutions.emdk.scanning.Scanner;

public class ScannerClassSwitchMap
{
  public static final int[] $SwitchMap$com$motorolasolutions$emdk$scanning$Scanner$ScannerInfo$ScannerClass = new int[Scanner.ScannerInfo.ScannerClass.values().length];
  
  static
  {
    try
    {
      $SwitchMap$com$motorolasolutions$emdk$scanning$Scanner$ScannerInfo$ScannerClass[Scanner.ScannerInfo.ScannerClass.SCANNER_CLASS_IMAGER.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    // Each assignment is wrapped on its own, so a constant missing from the loaded library leaves
    // only that slot at 0 and class initialization still succeeds.
    try
    {
      $SwitchMap$com$motorolasolutions$emdk$scanning$Scanner$ScannerInfo$ScannerClass[Scanner.ScannerInfo.ScannerClass.SCANNER_CLASS_LASER.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$motorolasolutions$emdk$scanning$Scanner$ScannerInfo$ScannerClass[Scanner.ScannerInfo.ScannerClass.SCANNER_CLASS_CAMERA.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
  }
}
