package com.velmelia.barcode;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IBarcodeFactory extends IRhoApiFactory<IBarcode>, IRhoApiSingletonFactory<IBarcodeSingleton> {
	IBarcodeSingleton getApiSingleton();
	IBarcode getApiObject(String id);
}
