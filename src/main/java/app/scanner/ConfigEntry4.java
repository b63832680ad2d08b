/*
 * A plain mutable holder that pairs an index and a name with an Inverse1DOption settings object,
 * with no behaviour of its own.
 */
package app.scanner;

public class ConfigEntry4 {

    public int index;
    public Inverse1DOption settings;
    public String name;
}
