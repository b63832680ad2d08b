/*
 * Mutable holder for a connection's key, label, payload bytes, timeout and an optional extra byte
 * array, exposed through both public fields and matching getters and setters. Arrays are stored by
 * reference as passed, so a caller that keeps an array shares it with this object.
 */
package app.scanner;

/**
 * Value object holding connection settings.
 */
public class ConnectionSettings {

	public String key;
	public String label;
	
	public byte[] payload;
	
	public int timeout;
	
	public byte[] extra;
	
	/**
	 * Defaults: no key, payload or extra, a timeout of 1000, and a label computed by
	 * ScannerHelpers.decodeSubtract with a key derived from KeySeedA's seed.
	 */
	public ConnectionSettings() {
		this.key = null;
		this.label = ScannerHelpers.decodeSubtract("", (short) (KeySeedA.getSeedInt() ^ 0x57a8));
		this.payload = null;
		this.timeout = 1000;
		this.extra = null;
	}

	/**
	 * Leaves extra null; use the five-argument form to set it as well.
	 */
	public ConnectionSettings(final String key, final String label, final byte[] payload, final int timeout) {
		this.key = key;
		this.label = label;
		this.payload = payload;
		this.timeout = timeout;
		this.extra = null;
	}
	
	public ConnectionSettings(final String key, final String label, final byte[] payload, final int timeout, final byte[] extra) {
		this.key = key;
		this.label = label;
		this.payload = payload;
		this.timeout = timeout;
		this.extra = extra;
	}

	
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public byte[] getPayload() {
		return payload;
	}

	public void setPayload(byte[] payload) {
		this.payload = payload;
	}

	public byte[] getExtra() {
		return extra;
	}

	public void setExtra(byte[] extra) {
		this.extra = extra;
	}

	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	
}
