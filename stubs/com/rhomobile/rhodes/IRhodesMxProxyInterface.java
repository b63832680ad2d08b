// Stand-in for the Rho framework's IRhodesMxProxyInterface: the app part that fetches the device's host
// name and id from the device services.
package com.rhomobile.rhodes;

public interface IRhodesMxProxyInterface {
	void getHostName();
	void getDeviceUUID();
}
