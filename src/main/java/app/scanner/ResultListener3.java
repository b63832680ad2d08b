/*
 * Callback that receives one FloatPoint result per call.
 */
package app.scanner;

public interface ResultListener3 {
    void onResult(FloatPoint result);
}
