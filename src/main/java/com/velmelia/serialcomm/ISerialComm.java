package com.velmelia.serialcomm;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.IRhoApiObject;

public interface ISerialComm extends IRhoApiObject {
	void open(IMethodResult result);
	void close(IMethodResult result);
	void write(String data, IMethodResult result);
	void read(int timeout, IMethodResult result);
}
