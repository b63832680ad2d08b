/*
 * Callback interface with one method that receives a result string.
 */
package app.scanner;

public interface ResultListener2 {
    void onResult(String result);
}
