package com.velmelia.ekb;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IEkbSingleton {
	void connect(IMethodResult result);
	void disconnect(IMethodResult result);
	void enable(IMethodResult result);
	void disable(IMethodResult result);
	void setLayout(int inputType, String privateImeOption, IMethodResult result);
	void clearLayout(IMethodResult result);
	String getDefaultID();
	void setDefaultID(String id);
}
