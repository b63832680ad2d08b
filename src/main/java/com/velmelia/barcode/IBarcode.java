package com.velmelia.barcode;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.IRhoApiObject;
import java.util.List;
import java.util.Map;

public interface IBarcode extends IRhoApiObject {
	void barcode_recognize(String str, IMethodResult result);
	void registerBluetoothStatus(IMethodResult result);
	void commandRemoteScanner(String str, IMethodResult result);
	void start(IMethodResult result);
	void stop(IMethodResult result);
	void enable(Map<String, String> props, IMethodResult result);
	void disable(IMethodResult result);
	void setautoCharacterSetPreference(List<String> charArray, IMethodResult result);
	void getautoCharacterSetPreference(IMethodResult result);
	void addConnectionListener(IMethodResult result);
	void removeConnectionListener(IMethodResult result);
	void getSupportedProperties(IMethodResult result);
	void getProperty(String property, IMethodResult result);
	void getProperties(List<String> keys, IMethodResult result);
	void getAllProperties(IMethodResult result);
	void take(Map<String, String> props, IMethodResult result);
	void take_barcode(String symName, Map<String, String> props, IMethodResult result);
	void getScannerType(IMethodResult result);
	void isParamSupported(String param, IMethodResult result);
	void resetToDefault(IMethodResult result);
}
