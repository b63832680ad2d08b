/*
 * Checked exception that carries only a message string.
 */
package app.scanner;

public class ConfigException3 extends Exception {

    public static final long serialVersionUID = -1798237244280084162L;

    public ConfigException3(String message) { super(message); }
}
