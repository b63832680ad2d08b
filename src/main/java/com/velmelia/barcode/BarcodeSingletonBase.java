package com.velmelia.barcode;

import com.rhomobile.rhodes.api.RhoApiDefaultId;

public abstract class BarcodeSingletonBase extends RhoApiDefaultId<IBarcode, IBarcodeFactory> {

	public BarcodeSingletonBase(IBarcodeFactory factory) {
		super(factory);
	}
}
