package com.velmelia.devicememory;

import com.rhomobile.rhodes.api.IMethodResult;

public interface IDeviceMemorySingleton {
	void getInternalStorage(IMethodResult result);
	void getExternalStorage(IMethodResult result);
	void getAvailableMemory(IMethodResult result);
	void startListeningPlatformMemoryWarning(IMethodResult result);
	void stopListeningPlatformMemoryWarning(IMethodResult result);
}
