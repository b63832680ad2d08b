package app.scanner;

/**
 * How a {@link JsonMapper} writes long values: as numbers (DEFAULT) or as strings.
 */
public enum LongSerializationPolicy {
    DEFAULT,
    STRING
}
