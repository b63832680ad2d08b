package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * A Bluetooth search for devices: starts the adapter's discovery and hands each device found, and
 * the end of the search, to its callback (DeviceDiscoveryReceiver); StopReceiver ends the search
 * when the radio is turned off.
 */
public class ScanController {
    public final Context context;
    public final Callback session;
    public BroadcastReceiver deviceReceiver;
    public BroadcastReceiver stateReceiver;

    public ScanController(Context context, Callback session) {
        this.context = context;
        this.session = session;
    }

    public static void attach(Context context, Callback session) throws ReaderException {
        new ScanController(context, session).start();
    }

    public static Callback sessionOf(ScanController controller) {
        return controller.session;
    }

    public void start() {
        deviceReceiver = new DeviceDiscoveryReceiver(this);
        IntentFilter found = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        found.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(deviceReceiver, found);
        stateReceiver = new StopReceiver(this);
        context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
    }
}
