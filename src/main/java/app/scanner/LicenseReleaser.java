/*
 * Runnable that passes its stored license object to EBLicense.runQuery when run, so the call can
 * be handed to any thread or executor.
 */
package app.scanner;

import com.symbol.enterprisebrowser.EBLicense;

public class LicenseReleaser implements Runnable
{
    public final EBLicense license;
    
    public LicenseReleaser(final EBLicense license) {
        super();
        this.license = license;
    }
    
    @Override
    public void run() {
        EBLicense.runQuery(this.license);
    }
}
