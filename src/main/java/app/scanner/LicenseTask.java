/*
 * A Runnable that, when run, hands the wrapped LicenseCheckTask's license field to EBLicense.ao,
 * so that call can be posted to another thread or executor.
 */
package app.scanner;

import com.symbol.enterprisebrowser.EBLicense;

public class LicenseTask implements Runnable {
    public final LicenseCheckTask license;

    public LicenseTask(LicenseCheckTask license)
    {
        this.license = license;
    }

    @Override
    public void run()
    {
        EBLicense.ao(this.license.license);
    }
}
