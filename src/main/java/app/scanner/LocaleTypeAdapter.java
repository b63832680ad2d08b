/*
 * Reads a Locale from a JSON string by splitting it into language, country and variant tokens, and
 * writes a Locale back as its toString form. JSON null maps to null in both directions.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * <p/>
 * This is the locale type adapter class implementation.
 */
public final class LocaleTypeAdapter extends TextCodec<Locale> {
    @Override
    public Locale readValue(JsonReader3 reader) throws IOException {
        // The null token is consumed with nextNull before returning, so the reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String locale = reader.nextString();
        // The delimiter characters come from ScanUtils.decodeOffset at run time. Any one of them
        // ends a token, and adjacent delimiters produce no empty tokens.
        StringTokenizer tokenizer = new StringTokenizer(locale
                , ScanUtils.decodeOffset("\r", (short) (MersenneTwister.nextInt() ^ 0xffffff91), (short) (MersenneTwister.nextInt() ^ 0xffff8c09)));
        String language = null, country = null, variant = null;
        if (tokenizer.hasMoreElements()) {
            language = tokenizer.nextToken();
        }
        if (tokenizer.hasMoreElements()) {
            country = tokenizer.nextToken();
        }
        if (tokenizer.hasMoreElements()) {
            variant = tokenizer.nextToken();
        }
        // The number of tokens picks the constructor: one token gives language only, two add
        // country, and tokens past the third are ignored.
        if (country == null && variant == null) {
            return new Locale(language);
        } else if (variant == null) {
            return new Locale(language, country);
        } else {
            return new Locale(language, country, variant);
        }
    }

    @Override
    public void write(JsonWriter out, Locale value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
