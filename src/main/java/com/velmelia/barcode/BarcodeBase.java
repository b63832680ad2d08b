package com.velmelia.barcode;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.RhoApiObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarcodeBase extends RhoApiObject {

	public Map<String, String> properties = new HashMap<String, String>();

	public BarcodeBase(String id) {
		super(id);
	}

	public void getProperty(String name, IMethodResult result) {
		result.set(properties.get(name));
	}

	public void setProperty(String name, String value, IMethodResult result) {
		properties.put(name, value);
	}

	public void getProperties(List<String> names, IMethodResult result) {
		Map<String, String> values = new HashMap<String, String>();
		for (String name : names) {
			values.put(name, properties.get(name));
		}
		result.set(values);
	}

	public void getAllProperties(IMethodResult result) {
		result.set(new HashMap<String, String>(properties));
	}

	public void setProperties(Map<String, String> values, IMethodResult result) {
		properties.putAll(values);
	}

	public void getDecodeSound(IMethodResult result) {
		getProperty("decodeSound", result);
	}

	public void getDecodeDuration(IMethodResult result) {
		getIntProperty("decodeDuration", result);
	}

	public void getDecodeFrequency(IMethodResult result) {
		getIntProperty("decodeFrequency", result);
	}

	public void getDecodeVolume(IMethodResult result) {
		getIntProperty("decodeVolume", result);
	}

	public void getIntProperty(String name, IMethodResult result) {
		String value = properties.get(name);
		result.set(value == null ? 0 : Integer.parseInt(value));
	}
}
