/*
 * Writes and reads the Code 32 prefix reporting flag of the Code 39 decoder settings in a
 * ScannerConfig, parsing the text value through ParamBase.parse.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class Code39Options extends ParamBase {

    public static boolean applyCode32Prefix(ScannerConfig dataSet, String val) {
        boolean result = false;
        Boolean enablePrefix = ParamBase.parse(val);
        // A null parse result leaves the config unchanged and returns false. Any parsed Boolean is
        // stored and returns true.
        if (enablePrefix != null) {
            dataSet.decoderParams.code39.reportCode32Prefix = enablePrefix;
            result = true;
        }
        return result;
    }

    public static boolean readCode32Prefix(ScannerConfig params) {
        return params.decoderParams.code39.reportCode32Prefix;
    }
}
