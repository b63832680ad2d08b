package app.scanner;

import java.io.IOException;

/**
 * Access to reader internals for the map adapter: lets an object's property name be read as
 * a value (map keys).
 */
public abstract class InternalAccess {
    public static InternalAccess instance;

    public abstract void promoteNameToValue(JsonReader3 reader) throws IOException;
}
