package support;

import app.scanner.ReadyListener;

import com.symbol.enterprisebrowser.EBLicense;

/**
 * Hears the licence key that ScanReceiver picks up and shows EBLicense's licence view.
 */
public class LicenseCallback implements ReadyListener {
    public final EBLicense license;

    public LicenseCallback(EBLicense license) {
        this.license = license;
    }

    @Override
    public void onReady() {
        trigger();
    }

    public void trigger() {
        EBLicense.ao(license);
    }
}
