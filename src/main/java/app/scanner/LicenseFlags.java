package app.scanner;

/**
 * Kind of the licence that EBLicense keeps in its LicenseInfo. The licence view and the daily re-check read
 * the kinds under other names: TEMPORARY and EVALUATION are the licence with an expiry date, EXPIRED and
 * UPGRADE the licence of a user (with its e-mail, company and product).
 */
public enum LicenseFlags {
    NONE,
    EXPIRY,
    USER,
    ENABLED;

    public static final LicenseFlags TEMPORARY = EXPIRY;
    public static final LicenseFlags EVALUATION = EXPIRY;
    public static final LicenseFlags EXPIRED = USER;
    public static final LicenseFlags UPGRADE = USER;
}
