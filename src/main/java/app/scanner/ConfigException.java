package app.scanner;

/**
 * A checked failure with a message, the same as ConfigException3 under the name its callers use.
 */
public class ConfigException extends ConfigException3 {
    public static final long serialVersionUID = 1L;

    public ConfigException(String message) {
        super(message);
    }
}
