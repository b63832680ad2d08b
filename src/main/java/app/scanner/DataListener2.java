/*
 * Callback contract that receives either a byte array of data or an exception.
 */
package app.scanner;

public interface DataListener2 {
    public abstract void onError(Exception exception);

    public abstract void onData(byte[] bArr);
}
