package app.scanner;

/**
 * Thrown when a JSON value is not of the expected form: ConfigException2 under the name its caller uses.
 */
public class InvalidJsonException extends ConfigException2 {
    public static final long serialVersionUID = 1L;

    public InvalidJsonException(Throwable cause) {
        super(cause);
    }
}
