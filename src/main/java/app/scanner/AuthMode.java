package app.scanner;

/**
 * The authentication mode of a network configuration: the Wi-Fi modes, and the modes ScanConfigBase maps one to one to DecodeMode.
 */
public enum AuthMode {
    DEFAULT,
    OPEN,
    WEP,
    WPA_PSK,
    WPA2_PSK,
    WPA_WPA2_PSK,
    WPA3_PSK,
    WPA2_WPA3_PSK,
    WPA2_ENTERPRISE,
    WPA3_ENT_192,
    OWE,
    WAPI_PSK,
    ALPHA,
    BETA,
    GAMMA,
    DELTA,
    EPSILON,
    ZETA,
    ETA,
    THETA,
    IOTA,
    KAPPA,
    LAMBDA
}
