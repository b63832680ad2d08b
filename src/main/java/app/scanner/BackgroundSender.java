/*
 * Runs one scan off the main thread: doInBackground writes an info log entry, then asks the
 * target's scanner to scan for 60 minus BleScanner.scanSeconds and returns its result.
 */
package app.scanner;

import android.os.AsyncTask;

/**
 * 扫描任务
 */
public class BackgroundSender extends AsyncTask<BleScanner, Boolean, Boolean> {
    public BackgroundSender(BleScanner data, BleScanner bleScanner) {
        this.target = bleScanner;
    }

    public BleScanner target;
    @Override
    public Boolean doInBackground(BleScanner... bleScanners) {
        {
            LogHelper.log(LogLevel.INFO,
                    ScannerHelpers.decodeIndexXor("", (short)(RandomSource2.getSeedValue() ^ 9178), (short )(RandomSource2.getSeedValue() ^ 11529)),
                    ScannerHelpers.decodeXorIndex("", (short)(XorShiftRandom.getSeedInt() ^ 27966)));
            // Remaining time, e.g. with scanSeconds at 20 the scan is given 40.
            int seconds = 60 - BleScanner.scanSeconds;
            return this.target.scanner.scan(seconds);
        }

    }
}
