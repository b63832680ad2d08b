// Stand-in for the Rho framework's MethodResult: collects what an API call returns (a value or an error)
// and, when the page gave a callback, posts each result to it as JSON.
package com.rhomobile.rhodes.api;

import com.rhomobile.rhodes.extmanager.RhoExtManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

public class MethodResult implements IMethodResult {
	private boolean keepAlive;
	private String callbackUrl;
	private String callbackParam;
	private Object result;
	private String error;

	public MethodResult(boolean keepAlive) {
		this.keepAlive = keepAlive;
	}

	public void setCallBack(String url, String param) {
		callbackUrl = url;
		callbackParam = param;
	}

	public boolean hasCallback() {
		return callbackUrl != null;
	}

	public void keepAlive() {
		keepAlive = true;
	}

	public void release() {
		keepAlive = false;
		callbackUrl = null;
	}

	public void set(String value) {
		setResult(value);
	}

	public void set(boolean value) {
		setResult(value);
	}

	public void set(int value) {
		setResult(value);
	}

	public void set(double value) {
		setResult(value);
	}

	public void set(Collection<?> value) {
		setResult(value);
	}

	public void set(Map<String, ?> value) {
		setResult(value);
	}

	public void set(Throwable error) {
		setError(String.valueOf(error.getMessage() != null ? error.getMessage() : error));
	}

	public void setError(String message) {
		result = null;
		error = message;
		sendResult();
	}

	private void setResult(Object value) {
		result = value;
		error = null;
		sendResult();
	}

	public Object getResult() {
		return result;
	}

	public String getError() {
		return error;
	}

	public String getString() {
		return result != null ? String.valueOf(result) : null;
	}

	public int getInteger() {
		if (result instanceof Number) {
			return ((Number) result).intValue();
		}
		try {
			return result != null ? Integer.parseInt(String.valueOf(result).trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String toJSON() {
		JSONObject json = new JSONObject();
		try {
			if (error != null) {
				json.put("status", "error");
				json.put("message", error);
			} else {
				json.put("status", "ok");
				json.put("result", JSONObject.wrap(result));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json.toString();
	}

	private void sendResult() {
		if (callbackUrl == null) {
			return;
		}
		String url = callbackUrl;
		if (!keepAlive) {
			callbackUrl = null;
		}
		RhoExtManager.getInstance().executeRubyCallbackWithJsonBody(url, toJSON(), callbackParam, false);
	}
}
