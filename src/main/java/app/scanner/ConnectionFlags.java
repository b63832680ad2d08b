package app.scanner;

/**
 * What an archive extraction leaves out of the files it writes: set, a flag keeps the file's own attribute of that
 * kind from being applied (ignoreAllAttributes: all of them but the modification time).
 */
public class ConnectionFlags {

    public boolean ignoreModifiedTime;
    public boolean ignoreAllAttributes;
    public boolean ignoreReadOnly;
    public boolean ignoreHidden;
    public boolean ignoreArchive;
    public boolean ignoreSystem;

    public boolean getIgnoreModifiedTime() {
        return ignoreModifiedTime;
    }

    public boolean getIgnoreAllAttributes() {
        return ignoreAllAttributes;
    }

    public boolean getIgnoreReadOnly() {
        return ignoreReadOnly;
    }

    public boolean getIgnoreHidden() {
        return ignoreHidden;
    }

    public boolean getIgnoreArchive() {
        return ignoreArchive;
    }

    public boolean getIgnoreSystem() {
        return ignoreSystem;
    }
}
