package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.KeyEvent;

import com.rhomobile.rhodes.RhodesService;
import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.ScannerInfo;
import com.velmelia.barcode.IBarcode;
import com.velmelia.barcode.IBarcodeFactory;
import com.velmelia.barcode.IBarcodeSingleton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The barcode factory: the Barcode API singleton (BarcodeController) and one BarcodeModule per
 * scanner that the device's EMDK barcode manager lists, passed the activity's life cycle and keys.
 * It also follows the battery state (getStatus), which the decode tone uses.
 */
public class BatteryMonitor extends BroadcastReceiver implements IBarcodeFactory, EMDKManager.EMDKListener {
    public static final String TAG = BatteryMonitor.class.getSimpleName();

    /** The last battery status (BatteryManager.BATTERY_STATUS_...), -1 before the first report. */
    public static int status = -1;
    /** The connection id of the scanner that failed last, -1 when none has. */
    public static int failedConnection = -1;

    public final boolean legacy;
    public final Map<String, BarcodeModule> scanners = new LinkedHashMap<String, BarcodeModule>();
    public final List<ScannerInfo> devices = new ArrayList<ScannerInfo>();
    public BarcodeController singleton;
    public EMDKManager emdkManager;
    public boolean registered;

    public BatteryMonitor(boolean legacy) {
        this.legacy = legacy;
        Context context = RhodesService.getContext();
        if (context != null) {
            EMDKManager.getEMDKManager(context, this);
        }
        new DelayedTask3(this).run();
    }

    public static String getTag() {
        return TAG;
    }

    public static int getStatus() {
        return status;
    }

    public static IntentFilter createFilter() {
        return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }

    public static void notifyFailure(int connectionId) {
        failedConnection = connectionId;
    }

    public void register(IntentFilter filter) {
        Context context = RhodesService.getContext();
        if (context != null && !registered) {
            context.registerReceiver(this, filter);
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }

    @Override
    public void onOpened(EMDKManager manager) {
        emdkManager = manager;
        BarcodeManager barcodeManager = (BarcodeManager) manager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
        devices.clear();
        if (barcodeManager != null && barcodeManager.getSupportedDevicesInfo() != null) {
            devices.addAll(barcodeManager.getSupportedDevicesInfo());
        }
    }

    @Override
    public void onClosed() {
        emdkManager = null;
        devices.clear();
    }

    @Override
    public IBarcodeSingleton getApiSingleton() {
        if (singleton == null) {
            singleton = new BarcodeController(this);
        }
        return singleton;
    }

    @Override
    public IBarcode getApiObject(String id) {
        BarcodeModule scanner = scanners.get(id);
        if (scanner == null) {
            scanner = new BarcodeModule(id);
            scanners.put(id, scanner);
        }
        return scanner;
    }

    /** The ids of the scanners, in the barcode manager's order. */
    public List<String> getScannerIds() {
        List<String> ids = new ArrayList<String>();
        for (ScannerInfo info : devices) {
            ids.add(info.getFriendlyName());
        }
        return ids;
    }

    public List<String> listScanners() {
        return getScannerIds();
    }

    /** The index of the device's default scanner, -1 when none is marked default. */
    public int getDefaultIndex() {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).isDefaultScanner()) {
                return i;
            }
        }
        return -1;
    }

    public void onResume() {
        for (BarcodeModule scanner : scanners.values()) {
            scanner.onResume();
        }
    }

    public void onPause() {
        for (BarcodeModule scanner : scanners.values()) {
            scanner.onPause();
        }
    }

    public void onStop() {
        for (BarcodeModule scanner : scanners.values()) {
            scanner.onStop();
        }
    }

    public void onDestroy() {
        for (BarcodeModule scanner : scanners.values()) {
            scanner.onDestroy();
        }
        scanners.clear();
        if (registered) {
            Context context = RhodesService.getContext();
            if (context != null) {
                context.unregisterReceiver(this);
            }
            registered = false;
        }
        if (emdkManager != null) {
            emdkManager.release();
        }
    }

    public boolean onKey(int keyCode, KeyEvent event) {
        return false;
    }
}
