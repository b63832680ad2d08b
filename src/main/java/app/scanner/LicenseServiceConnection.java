/*
 * Android service callbacks that attach a bound service's interface to an EBLicense. On connect,
 * the binder is converted through MxFrameworkStub.asInterface and stored, a trace is logged, and a
 * LicenseUnbindRunnable is started with this connection. On disconnect, both references on the
 * license are cleared.
 */
package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.rhomobile.rhodes.Logger;
import com.symbol.enterprisebrowser.EBLicense;

public class LicenseServiceConnection implements ServiceConnection {
    public final EBLicense license;

    public LicenseServiceConnection(EBLicense license_initializer) {
        license = license_initializer;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder svc) {
        EBLicense.setMxFrameworkService(license, MxFrameworkStub.asInterface(svc));
        Logger.T(ScannerHelpers.decodeSubtract("", (short) (0x532f ^ RandomSource2.getSeedValue())), ScannerHelpers.decodeAddDifference("", (short) (0x38c2 ^ PcgRandom.getSalt()), (short) (0x3e86 ^ PcgRandom.getSalt())));
        // Runs on its own thread, so this callback returns without waiting for the runnable.
        Thread unbind = new Thread(new LicenseUnbindRunnable(this));
        unbind.start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Both the service and the private API reference are nulled, so the license holds neither
        // after the connection drops.
        EBLicense.setMxFrameworkService(license, null);
        EBLicense.setPrivApiConnection(license, null);
        Log.e(StringCodec.decodeKeyed("", (short) (0x202c ^ SeedSource.getSeedInt()), (short) (0x76c5 ^ SeedSource.getSeedInt())), Mixer.decodeStringTable("", (short) (0x6b5b ^ KeySource.getKey())));
    }
}
