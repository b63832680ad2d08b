package com.velmelia.camera;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.IRhoApiObject;

import java.util.Map;

public interface ICamera extends IRhoApiObject {
	void takePicture(Map<String, String> propertyMap, IMethodResult result);
}
