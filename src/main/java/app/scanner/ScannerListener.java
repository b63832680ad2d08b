/*
 * Callback interface for four scanner lifecycle events, each passing its own holder type.
 */
package app.scanner;

public interface ScannerListener {

    void onScannerAppeared(ValueHolder scanner);

    void onScannerConnected(ValueHolder3 scanner);

    void onScannerDisconnected(ValueHolder5 scanner);

    void onScannerDisappeared(TargetHolder scanner);
}
