/*
 * Callback that receives an error as a string message.
 */
package app.scanner;

public interface ErrorListener {
	void onError(String error);
}
