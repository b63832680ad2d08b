package app.scanner;

/**
 * A malformed or unexpected protocol message: a ConfigException5, as the overridden request declares.
 */
public class ProtocolException extends ConfigException5 {
    public static final long serialVersionUID = 1L;

    public ProtocolException() {
        super();
    }

    public ProtocolException(String message) {
        super(message);
    }
}
