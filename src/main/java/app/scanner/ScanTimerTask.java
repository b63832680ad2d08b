/*
 * Timer task that ends a scan attempt: with the scanner enabled, not paused, not busy and holding
 * a result holder, it posts a result map built from no scan result; then it clears scanning and
 * disables the scanner unless busy.
 */
package app.scanner;

import com.motorolasolutions.emdk.scanning.ScanResult;
import com.velmelia.barcode.emdk1.EMDK1Scanner;

import java.util.TimerTask;

public class ScanTimerTask extends TimerTask {

    public final EMDK1Scanner scanner;

    public ScanTimerTask(EMDK1Scanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        if (!EMDK1Scanner.isPaused(scanner) && EMDK1Scanner.isEnabled(scanner) && !EMDK1Scanner.isBusy(scanner) && EMDK1Scanner.getResultHolder(scanner) != null) {
            EMDK1Scanner.getResultHolder(scanner).set(ScanResultMapper.toResultMap((ScanResult) null, false));
        }
        EMDK1Scanner.setScanning(scanner, false);
        if (!EMDK1Scanner.isBusy(scanner)) {
            scanner.disable(EMDK1Scanner.getResultHolder(scanner));
        }
    }
}
