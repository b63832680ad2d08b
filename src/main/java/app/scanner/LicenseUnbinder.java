package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.symbol.enterprisebrowser.EBLicense;

/**
 * Runs after LicenseBinderConnection has handed EBLicense the privileged API: applies the licence's
 * privileges and restrictions through it, then unbinds the connection.
 */
public class LicenseUnbinder implements Runnable {
    public final LicenseBinderConnection connection;

    public LicenseUnbinder(LicenseBinderConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        try {
            this.connection.license.bindApi(EBLicense.getZebraPrivApi(this.connection.license));
            if (EBLicense.getZebraPrivApi(this.connection.license) != null) {
                RhodesActivity.getInstance().unbindService(EBLicense.getMxConnection(this.connection.license));
            }
        } catch (Exception e) {
            Logger.T(EBLicense.LICENSE_TAG, e.toString());
        }
    }
}
