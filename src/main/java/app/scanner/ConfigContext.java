package app.scanner;

/**
 * The context that a ConfigHolder3 is created in. The code reads nothing of it.
 */
public class ConfigContext {
}
