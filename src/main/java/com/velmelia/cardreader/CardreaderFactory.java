package com.velmelia.cardreader;

import app.scanner.SymbolCardReader;

import com.symbol.msr.MSR;

public class CardreaderFactory implements ICardReaderFactory {

	public SymbolCardReader singleton = null;

	// whether the device has its card reader: the library is missing on other devices
	public static boolean isSymbolCardReaderDevice() {
		try {
			return MSR.isMsrConnected();
		} catch (NoClassDefFoundError e) {
			return false;
		}
	}

	@Override
	public ICardReaderSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new SymbolCardReader(this);
		}
		return singleton;
	}

	@Override
	public ICardReader getApiObject(String id) {
		return null;
	}
}
