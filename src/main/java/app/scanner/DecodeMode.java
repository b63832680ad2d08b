package app.scanner;

/**
 * The decode mode of a scan configuration.
 */
public enum DecodeMode {
    NONE,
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
