/*
 * Runnable that passes its stored license object to the static runRegistration when run, so
 * registration can be posted to any thread or handler.
 */
package app.scanner;

import com.symbol.enterprisebrowser.EBLicense;

public class LicenseRunnable implements Runnable {
    public final EBLicense license;

    public LicenseRunnable(EBLicense license) {
        this.license = license;
    }

    @Override
    public void run() {
        EBLicense.runRegistration(license);
    }
}
