/*
 * Declares what a scanner client implements: start and stop hooks, results, raw data, label
 * retrieval and clearing, a per-client enable check and an active flag.
 */
package app.scanner;

import java.util.ArrayList;

public interface ScannerCallback {

  void onStart();

  void onResult(ErrorListener listener);

  boolean isEnabled(String clientId);

  void onStop();

  ArrayList<String> getLabels();

  void clearLabels();

  void setActive(boolean isActive);

  void onData(byte[] data);

  static String DEFAULT_TAG = null;
}
