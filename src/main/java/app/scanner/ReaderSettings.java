/*
 * Plain holder of a reader mode, code type options, an enabled flag and two short codes.
 */
package app.scanner;

public class ReaderSettings {

    public ConfigKind mode;
    public CodeType options;
    public boolean enabled;
    public short firstCode;
    public short secondCode;
}
