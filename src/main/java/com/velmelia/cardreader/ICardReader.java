package com.velmelia.cardreader;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.IRhoApiObject;

public interface ICardReader extends IRhoApiObject {
	void open(IMethodResult result);
	void close();
}
