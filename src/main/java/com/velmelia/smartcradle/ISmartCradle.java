package com.velmelia.smartcradle;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.IRhoApiObject;
import java.util.List;
import java.util.Map;

public interface ISmartCradle extends IRhoApiObject {
	void getAllProperties(IMethodResult result);
	void getProperties(List<String> propertyIds, IMethodResult result);
	void getProperty(String propertyId, IMethodResult result);
	void setProperties(Map<String, String> properties, IMethodResult result);
	void setProperty(String propertyId, String value, IMethodResult result);
}
