package com.velmelia.cardreader;

import com.rhomobile.rhodes.api.IMethodResult;

public interface ICardReaderSingleton {
	void enumerate(IMethodResult result);
}
