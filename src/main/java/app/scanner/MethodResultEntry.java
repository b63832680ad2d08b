/*
 * A map entry pairing an id with a method result. The getters read the public key and value
 * fields, which start equal to the values given at construction.
 */
package app.scanner;

import com.rhomobile.rhodes.api.IMethodResult;

import java.util.Map;

public class MethodResultEntry implements Map.Entry<Integer, IMethodResult> {
	public final ApiSingleton owner;
	public final Integer originalKey;
	public final IMethodResult originalValue;

	public MethodResultEntry(ApiSingleton owner, Integer id, IMethodResult value) {
		this.owner = owner;
		this.originalKey = id;
		this.originalValue = value;
		this.key = originalKey;
		this.value = originalValue;
	}

	@Override
	public Integer getKey() {
		return key;
	}

	@Override
	public IMethodResult getValue() {
		return value;
	}

	@Override
	public IMethodResult setValue(IMethodResult value) {
		// Returns the value given at construction and stores nothing, so this method never changes
		// what getValue returns.
		return originalValue;
	}

	/**
	 * These fields are public and not final, so assigning them directly changes what getKey and
	 * getValue return.
	 */
	public Integer key;
	public IMethodResult value;
}
