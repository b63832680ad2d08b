package app.scanner;

/**
 * The logger of the Bluetooth connection classes: LogHelper under the name they use.
 */
public class Logger extends LogHelper {
    public static final LogLevel INFO = LogLevel.INFO;
}
