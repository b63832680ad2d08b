/*
 * Pairs an EBLicense, fixed at construction, with a license key and value that callers can set
 * later.
 */
package app.scanner;

import com.symbol.enterprisebrowser.EBLicense;

public class LicenseHolder {
    public final EBLicense license;
    public String licenseKey;
    public String licenseValue;

    public LicenseHolder(EBLicense aLicense) {
        license = aLicense;
    }
}
