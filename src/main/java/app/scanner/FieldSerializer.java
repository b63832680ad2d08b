package app.scanner;

import java.io.IOException;

/** Supports serializing a class field */
public abstract class FieldSerializer {

    /** Class field name */
    public final String name;
    public final boolean flagOne;
    public final boolean flagTwo;

    /**
     * Constructor with name and flags
     * @param name name of field
     */
    public FieldSerializer(String name, boolean flagOne, boolean flagTwo) {
        this.name = name;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    /**
     * Serialize the field at serialization
     * @param writer JSON writer
     * @param obj Object that field belongs to
     * @throws IOException thrown in case of exceptions on IO
     * @throws IllegalAccessException thrown in case of exceptions on reflection
     */
    public abstract void serializeTo(JsonWriter writer, Object obj) throws IOException, IllegalAccessException;

    /**
     * Deserializes the field from JSON to object
     * @param reader JSON reader
     * @param obj Object that field belongs to
     * @throws IOException thrown in case of exceptions on IO
     * @throws IllegalAccessException thrown in case of exceptions on reflection
     */
    public abstract void deserializeFrom(JsonReader3 reader, Object obj) throws IOException, IllegalAccessException;
}
