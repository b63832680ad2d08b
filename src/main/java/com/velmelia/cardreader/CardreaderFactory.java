package com.velmelia.cardreader;

import app.scanner.SymbolCardReader;

public class CardreaderFactory implements ICardReaderFactory {

	public SymbolCardReader singleton = null;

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
