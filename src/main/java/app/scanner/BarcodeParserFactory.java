/*
 * Declares a factory whose methods each yield a JsonReader from a different input: a byte stream
 * with or without a charset, a character reader, an ItemList or a PropertyMap, plus a map of
 * options.
 */
package app.scanner;

import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.Map;

public interface BarcodeParserFactory {

    public abstract JsonReader parseStreamWithCharset(InputStream inputstream, Charset charset);

    public abstract JsonReader parseReader(Reader reader);

    public abstract JsonReader parseStream(InputStream inputstream);

    public abstract Map<String, ?> getOptions();

    public abstract JsonReader parseSource(ItemList itemlist);

    public abstract JsonReader parseFile(PropertyMap propertymap);
}
