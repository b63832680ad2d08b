package com.velmelia.cardreader;

import app.scanner.SymbolCardReader;
import scanner.ReaderSession;

import com.symbol.msr.MSR;

import java.util.HashMap;
import java.util.Map;

public class CardreaderFactory implements ICardReaderFactory {

	public SymbolCardReader singleton = null;
	public Map<String, ICardReader> objects = new HashMap<String, ICardReader>();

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
		ICardReader object = objects.get(id);
		if (object == null) {
			object = new ReaderSession(id);
			objects.put(id, object);
		}
		return object;
	}
}
