/*
 * Callback contract with a single onResult method that receives a ScannerListener.
 */
package app.scanner;

public interface ResultListener4 {
   void onResult(ScannerListener listener);
}
