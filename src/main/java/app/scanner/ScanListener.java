/*
 * Callback for barcode scanner status changes and delivered scan data collections.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.StatusData;

public interface ScanListener {
    void onStatus(StatusData status);

    void onScanData(ScanDataCollection data);
}
