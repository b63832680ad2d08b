/*
 * Parses a single JSON value from a string or Reader into a JsonElement and rejects input that
 * goes on after that value. parse wraps the string in a StringReader and hands it to parseReader,
 * which reads one value through parseValue and then checks that the document has ended. parseValue
 * puts the reader into lenient mode for the read, delegates to ValueStreams.read, and restores the
 * earlier leniency in a finally block. Low-level failures are turned into this package's
 * exceptions: IOException becomes ParseFailureException, while ConfigException4 and
 * NumberFormatException become ConfigException2.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public final class JsonParser {

    public JsonElement parse(String json) throws ConfigException2 {
        return parseReader(new StringReader(json));
    }

    public JsonElement parseReader(Reader reader) throws ParseFailureException, ConfigException2 {
        try {
            JsonReader3 jsonReader = new JsonReader3(reader);
            JsonElement element = parseValue(jsonReader);
            // A JsonNull result skips the trailing-token check, so input that parseValue maps to
            // null is accepted whatever follows it. Any other value followed by more tokens raises
            // ConfigException2.
            if (!element.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                // The rejection message is assembled code point by code point, using a key taken
                // from SeedProvider and the shared KeyTable.
                short key = (short) (SeedProvider.getSeedInt() ^ 0x6d3e);
                int[] chars = new int["".length()];
                CodePointReader codePoints = new CodePointReader("");
                int index = 0;
                while (codePoints.hasNext()) {
                    int codePoint = codePoints.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] keys = KeyTable.keys;
                    chars[index] = codec.fromValue(value - (keys[index % keys.length] ^ key + index));
                    index++;
                }
                throw new ConfigException2(new String(chars, 0, index));
            }
            return element;
        } catch (ConfigException4 e) {
            throw new ConfigException2(e);
        } catch (IOException e) {
            throw new ParseFailureException(e);
        } catch (NumberFormatException e) {
            throw new ConfigException2(e);
        }
    }

    public JsonElement parseValue(JsonReader3 reader) throws ParseFailureException, ConfigException2 {
        // The caller's leniency is saved here so the finally block can restore it, whether the
        // read succeeds or throws.
        boolean lenient = reader.isLenient();
        reader.setLenient(true);
        try {
            return ValueStreams.read(reader);
        } catch (StackOverflowError e) {
            short prefixKey = (short) (MersenneTwister.nextInt() ^ 0xffffe1a9);
            int[] prefixChars = new int["".length()];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                prefixChars[prefixLength] = codec.fromValue((prefixKey ^ prefixLength) + codec.toValue(codePoint));
                prefixLength++;
            }
            StringBuilder message = new StringBuilder().append(new String(prefixChars, 0, prefixLength)).append(reader);
            short suffixKey = (short) (PcgRandom.getSalt() ^ 0x75c8);
            short suffixStep = (short) (PcgRandom.getSalt() ^ 0x6be);
            int[] suffixChars = new int["".length()];
            CodePointReader suffixReader = new CodePointReader("");
            int suffixLength = 0;
            while (suffixReader.hasNext()) {
                int codePoint = suffixReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                suffixChars[suffixLength] = codec.fromValue((suffixLength * suffixStep ^ suffixKey) + codec.toValue(codePoint));
                suffixLength++;
            }
            throw new InternalException(message.append(new String(suffixChars, 0, suffixLength)).toString(), e);
        } catch (OutOfMemoryError e) {
            StringBuilder message = new StringBuilder()
                    .append(TextDecoder.decodeXorIndex("", (short)(MersenneTwister.nextInt() ^ 0xffffdba9)))
                    .append(reader);
            short suffixKey = (short) (SeedValues.getSeedValue() ^ 0x4244);
            int[] suffixChars = new int["".length()];
            CodePointReader suffixReader = new CodePointReader("");
            int suffixLength = 0;
            while (suffixReader.hasNext()) {
                int codePoint = suffixReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                suffixChars[suffixLength] = codec.fromValue(suffixKey + suffixKey + suffixKey + suffixLength + codec.toValue(codePoint));
                suffixLength++;
            }
            throw new InternalException(message.append(new String(suffixChars, 0, suffixLength)).toString(), e);
        } catch (InternalException e) {
            // An InternalException caused by EOFException means the input ended before any value
            // started. It is returned as NullValue.INSTANCE instead of an error, and any other
            // InternalException is rethrown unchanged.
            if (e.getCause() instanceof EOFException) {
                return NullValue.INSTANCE;
            }
            throw e;
        } finally {
            reader.setLenient(lenient);
        }
    }
}
