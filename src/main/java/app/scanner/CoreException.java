package app.scanner;

/**
 * A failure while setting up a transport: a ConfigException, as the overridden configure declares.
 */
public class CoreException extends ConfigException {
    public static final long serialVersionUID = 1L;

    public CoreException(String message) {
        super(message);
    }
}
