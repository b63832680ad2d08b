/*
 * Checked exception that carries only a message string.
 */
package app.scanner;

public class ConfigException6 extends Exception
{
	public static final long serialVersionUID = -3312981033819012767L;

	public ConfigException6(String msg) {
        super(msg);
    }
}
