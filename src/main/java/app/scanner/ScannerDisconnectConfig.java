package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

/**
 * Provides helper methods for reading and writing scanner disconnect configuration
 * values.
 *
 * <p>This utility parses string representations of booleans, applies them to
 * {@link ScannerConfig} objects, and reads back the current configuration state.</p>
 */
public class ScannerDisconnectConfig extends BooleanParser2 {

    /**
     * Sets the disconnect-on-exit behavior for the scanner configuration.
     *
     * <p>The input string is parsed as a boolean value. If the value cannot be
     * parsed, the configuration is left unchanged.</p>
     *
     * @param config the scanner configuration to update, must not be {@code null}
     * @param value the string representation of the boolean value
     * @return {@code true} if the value was successfully parsed and applied,
     * {@code false} otherwise
     */
    public static boolean setDisconnectOnExit(ScannerConfig config, String value){
    	
    	Boolean status = BooleanParser2.parse(value);
    	
    	if(status != null){
    		config.readerParams.readerSpecific.imagerSpecific.disconnectOnExit 
    			= status.booleanValue();
    		return true;
    	}
    	
    	return false;
    	
    }

    /**
     * Returns the current disconnect-on-exit setting from the scanner configuration.
     *
     * @param config the scanner configuration to read from, must not be {@code null}
     * @return {@code true} if the scanner disconnects on exit, {@code false} otherwise
     */
    public static boolean getDisconnectOnExit(ScannerConfig config){
    	return config
    			.readerParams
    			.readerSpecific
    			.imagerSpecific
    			.disconnectOnExit
    			;
    }

}
