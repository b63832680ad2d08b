package com.velmelia.cardreader;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface ICardReaderFactory extends IRhoApiFactory<ICardReader>, IRhoApiSingletonFactory<ICardReaderSingleton> {
	ICardReaderSingleton getApiSingleton();
	ICardReader getApiObject(String id);
}
