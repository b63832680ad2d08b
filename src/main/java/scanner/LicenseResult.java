package scanner;

/**
 * Outcome of the licence check that EBLicense runs against the device's licence service.
 */
public enum LicenseResult {
    NONE,
    VALID,
    LICENSED
}
