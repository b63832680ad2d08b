/*
 * Extends two listener interfaces with setters for a label and a short code.
 */
package app.scanner;

public interface ScannerCallback2 extends DataListener, CallbackBase {

	void setLabel(String label);

	void setCode(short code);
}
