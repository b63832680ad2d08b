/*
 * Callback interface through which a decoded barcode payload is handed to its receiver.
 */
package app.scanner;

public interface BarcodeListener {
    void onBarcodeDataReceived(EncodedPayload barcode);
}
