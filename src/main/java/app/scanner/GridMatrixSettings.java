/*
 * Sets and reads the Grid Matrix decoder's enabled flag in a scanner config from an option string
 * via the inherited parseBoolean. It returns false and leaves the config unchanged when the string
 * gives no boolean.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class GridMatrixSettings extends BooleanParser3 {
	
    public static boolean applyGridMatrixSetting(ScannerConfig config, String option) {
        Boolean value = parseBoolean(option);
        boolean applied = (value != null); 
        if (applied) {
        	config.decoderParams.gridMatrix.enabled= value;
        }
        return applied;
	}
    
    public static boolean isGridMatrixEnabled(ScannerConfig config) {
        return config.decoderParams.gridMatrix.enabled;
    }

}
