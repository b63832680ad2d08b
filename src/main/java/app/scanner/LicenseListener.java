package app.scanner;

import com.symbol.enterprisebrowser.EBLicense;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the licence list that the licence service answers with: its name, the values that
 * EBLicense copies into a LicenseInfo, and the licences (package names and keys) that it covers.
 */
public class LicenseListener {
    public final EBLicense license;
    public String name;
    public String category;
    public String holder;
    public String notes;
    public String expiry;
    public String identity;
    public String product;
    public String company;
    public String phone;
    public List<LicenseHolder> licenses = new ArrayList<LicenseHolder>();

    public LicenseListener(EBLicense license) {
        this.license = license;
    }
}
