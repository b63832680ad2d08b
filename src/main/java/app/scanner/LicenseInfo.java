/*
 * Wraps an EBLicense with descriptive text fields and flags, starting in the INITIAL state. Every
 * field except license is public, mutable and null until it is set.
 */
package app.scanner;

import com.symbol.enterprisebrowser.EBLicense;

public class LicenseInfo {
    public final EBLicense license;
    public LicenseState state;
    public String company;
    public String holder;
    public String product;
    public String expiry;
    public String phone;
    public String email;
    public String notes;
    public LicenseFlags flags;

    public LicenseInfo(EBLicense license) {
        this.license = license;
        this.state = LicenseState.INITIAL;
    }
}
