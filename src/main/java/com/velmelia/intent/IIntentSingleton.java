package com.velmelia.intent;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IIntentSingleton {
	void startListening(IMethodResult result);
	void stopListening();
}
