// Stand-in for the Rho framework's IRhodesMXInterface: the app's link to the device-management service,
// with the kinds of request that it serves; the host sets the request, and the app binds the service for it.
package com.rhomobile.rhodes;

public interface IRhodesMXInterface {
	enum MxRequestType {
		MX_UNKNOWN_REQUEST,
		START_RHODES_ACTIVITY
	}

	void setRequestType(MxRequestType requestType);
}
