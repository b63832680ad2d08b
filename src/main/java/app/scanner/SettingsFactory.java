package app.scanner;

/**
 * Makes the settings of the management requests to a printer over a connection: the defaults, with the
 * connection's reply timeout (in whole seconds, at least one) as the request timeout.
 */
public class SettingsFactory {

    public TransferSettings createSettings(Transport3 connection) {
        TransferSettings settings = new TransferSettings();
        if (connection != null && connection.getFirstByteTimeout() > 0) {
            settings.timeoutSeconds = Math.max(1, connection.getFirstByteTimeout() / 1000);
        }
        return settings;
    }
}
