/*
 * Callback contract that receives raw byte payloads through onData and failures through onError.
 */
package app.scanner;

public abstract interface DataCallback2 extends DataListener2 {
	abstract public void onError(Exception e);

	abstract public void onData(final byte[] data);
}
