package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.symbol.enterprisebrowser.EBLicense;

/**
 * Connection to the value-add service that EBLicense binds once a licence is known: hands the service to
 * EBLicense and starts the licence check, as LicenseServiceConnection3 does for the framework service.
 */
public class ServiceConnectionD implements ServiceConnection {
    public final EBLicense license;

    public ServiceConnectionD(EBLicense license) {
        this.license = license;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        EBLicense.setZvaService(this.license, iBinder == null ? null : new ZvaServiceProxy(iBinder));
        this.license.startLicenseThread();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        EBLicense.setZvaService(this.license, null);
    }
}
