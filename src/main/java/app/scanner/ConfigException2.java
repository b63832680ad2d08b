package app.scanner;

/**
 * Thrown when JSON text does not match the syntax or the type it is read into.
 */
public class ConfigException2 extends InternalException {
    public static final long serialVersionUID = 1L;

    public ConfigException2(String message) {
        super(message);
    }

    public ConfigException2(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigException2(Throwable cause) {
        super(cause);
    }
}
