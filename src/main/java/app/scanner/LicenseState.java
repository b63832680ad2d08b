package app.scanner;

/**
 * State of the licence that EBLicense keeps in its LicenseInfo. EBLicense reads and sets one state under
 * several names: READY and VALID are the licensed state whose details the licence view refreshes, UNLICENSED
 * is the initial state that a reset returns to.
 */
public enum LicenseState {
    INITIAL,
    LICENSED,
    REFRESH,
    VIEW_ONE,
    VIEW_THREE,
    VIEW_FOUR,
    EXPIRED,
    EXEMPT,
    PRIMARY,
    SECONDARY,
    DEFAULT;

    public static final LicenseState UNLICENSED = INITIAL;
    public static final LicenseState VALID = REFRESH;
    public static final LicenseState READY = REFRESH;
}
