/*
 * Static helpers that each fetch the javax.json provider and forward to one of its creation
 * methods, for parsers, generators, readers, writers, builders and their factories. The provider
 * is looked up again on every call, and nothing is cached here. Go by the return types: mapWriter
 * yields a parser factory, mapReader a generator factory, mapGenerator a reader factory and
 * mapConverter a writer factory.
 */
package app.scanner;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import javax.json.JsonArrayBuilder;
import javax.json.JsonBuilderFactory;
import javax.json.JsonObjectBuilder;
import javax.json.JsonReaderFactory;
import javax.json.spi.JsonProvider;
import javax.json.stream.JsonGenerator;
import javax.json.stream.JsonGeneratorFactory;
import javax.json.stream.JsonParserFactory;

/**
 * The JSON entry points of the served javax.json, through its provider.
 */
public class StreamFactories {

    /**
     * For many parsers with shared settings, a factory from mapWriter avoids one provider lookup
     * per call.
     */
    public static javax.json.stream.JsonParser readerParser(Reader r) {
        final JsonProvider provider = JsonProvider.provider();
        return provider.createParser(r);
    }

    public static javax.json.stream.JsonParser streamParser(InputStream is) {
        return JsonProvider.provider().createParser(is);
    }

    public static JsonGenerator writerGenerator(Writer w) {
        return JsonProvider.provider().createGenerator(w);
    }

    public static JsonGenerator streamGenerator(OutputStream os) {
        return JsonProvider.provider().createGenerator(os);
    }

    /**
     * The map is passed as configuration to the created parser factory.
     */
    public static JsonParserFactory mapWriter(Map<String, ?> map) {
        return JsonProvider.provider().createParserFactory(map);
    }

    /**
     * The map is passed as configuration to the created generator factory.
     */
    public static JsonGeneratorFactory mapReader(Map<String, ?> map) {
        return JsonProvider.provider().createGeneratorFactory(map);
    }

    public static javax.json.JsonWriter writerBuilder(Writer w) {
        return JsonProvider.provider().createWriter(w);
    }

    public static javax.json.JsonWriter streamBuilder(OutputStream os) {
        return JsonProvider.provider().createWriter(os);
    }

    public static javax.json.JsonReader readerBuilder(Reader r) {
        return JsonProvider.provider().createReader(r);
    }

    public static javax.json.JsonReader inputBuilder(InputStream is) {
        return JsonProvider.provider().createReader(is);
    }

    /**
     * The map is passed as configuration to the created reader factory.
     */
    public static JsonReaderFactory mapGenerator(Map<String, ?> map) {
        return JsonProvider.provider().createReaderFactory(map);
    }

    /**
     * The map is passed as configuration to the created writer factory.
     */
    public static javax.json.JsonWriterFactory mapConverter(Map<String, ?> map) {
        return JsonProvider.provider().createWriterFactory(map);
    }

    /**
     * Returns a new, empty array builder.
     */
    public static JsonArrayBuilder defaultPrettyPrinter() {
        return JsonProvider.provider().createArrayBuilder();
    }

    /**
     * Returns a new, empty object builder.
     */
    public static JsonObjectBuilder defaultFactory() {
        return JsonProvider.provider().createObjectBuilder();
    }

    /**
     * The map configures the builder factory, whose builders then share that configuration.
     */
    public static JsonBuilderFactory mapNodeFactory(Map<String, ?> map) {
        return JsonProvider.provider().createBuilderFactory(map);
    }
}
