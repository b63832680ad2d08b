/*
 * Tracks the service binding for a RhoDevice. On connect, it wraps the binder as the privileged
 * API, stores that on the device, and starts DeviceSetupTask on a new thread. On disconnect, it
 * clears the API and the device's wakeConnection.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

public class ScannerServiceConnection implements ServiceConnection {
    public final RhoDevice device;

    public ScannerServiceConnection(RhoDevice d) {
        device = d;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        RhoDevice.setZebraApi(device, null);
        device.wakeConnection = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IZebraPrivAPI api;
        api = RemoteStub.asInterface(service);

        RhoDevice.setZebraApi(device, api);
        // Continue the setup on a separate thread
        Thread t = new Thread(new DeviceSetupTask(this));
        t.start();
    }
}
