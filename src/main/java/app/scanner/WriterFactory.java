package app.scanner;

/**
 * What DataFormatProvider.createMapReader hands back: the JSON generator factory of a provider
 * (JsonStreamWriter writes the JSON). The code calls none of its members.
 */
public interface WriterFactory {
}
