/*
 * Reports a result string, completion, an error message or status text.
 */
package app.scanner;

public interface ReadCallback {

    void onResult(String format);

    void onComplete();

    void onError(String message);

    void onStatus(String status);

}
