package app.scanner;

/**
 * The retry count that CryptoUtil.setSeed stores.
 */
public class RetryState {
    public static int retryAttempts;
}
