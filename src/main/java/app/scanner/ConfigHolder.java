/*
 * Holds a settings value that starts as DefaultSettings4.DEFAULT; the Options constructor argument
 * goes unused.
 */
package app.scanner;

public class ConfigHolder {
    public DefaultSettings4 settings = DefaultSettings4.DEFAULT;

    public ConfigHolder() {}

    public ConfigHolder(final Options vararg) {
        this();
    }
}
