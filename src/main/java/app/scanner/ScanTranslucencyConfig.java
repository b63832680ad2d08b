package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ScanTranslucencyConfig extends ScannerConfigBase {

    /**
     * Screen translucency ceiling
     */
    public static final int MAX_TRANSLUCENCY = 50;

    /**
     * Screen translucency floor
     */
    public static final int MIN_TRANSLUCENCY = 20;

    /**
     * @param scannerConfig Scanner configuration object
     * @param options       Screen translucency level
     * @return always true
     * @throws NumberFormatException    if {@code options} cannot be parsed
     * @throws IllegalArgumentException if the value of {@code options} is not accepted
     */
    public static boolean setTranslucency(ScannerConfig scannerConfig, String options) throws NumberFormatException, IllegalArgumentException {
        scannerConfig.scanParams.decodeScreenTranslucencyLevel = parseInRange(options, MIN_TRANSLUCENCY, MAX_TRANSLUCENCY);
        return true;
    }

    /**
     * @param scannerConfig Scanner configuration object
     * @return Screen translucency level
     */
    public static int getTranslucency(ScannerConfig scannerConfig) {
        return scannerConfig.scanParams.decodeScreenTranslucencyLevel;
    }

}
