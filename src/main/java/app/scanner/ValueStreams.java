/*
 * Reads and writes tree values through TreeAdapters.TREE_ADAPTER and maps low-level failures onto
 * the module's own exception types. asWriter lets callers that hold any Appendable use a Writer.
 */
package app.scanner;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class ValueStreams {

    public static JsonElement read(JsonReader3 reader) throws InternalException {
        boolean isEmpty = true;
        try {
            // isEmpty is cleared only after peek succeeds, so an EOFException from peek means
            // there was no token at all, while one raised later means the input was cut off.
            reader.peek();
            isEmpty = false;
            return TreeAdapters.TREE_ADAPTER.read(reader);
        } catch (EOFException e) {
            // Running out of input before the first token means an empty document.
            if (!isEmpty) {
                throw new ParseFailureException(e);
            }
            // Input with no tokens reads as NullValue.INSTANCE instead of failing.
            return NullValue.INSTANCE;
        } catch (ConfigException4 e) {
            // ConfigException4 and NumberFormatException both become ConfigException2, while other
            // I/O failures become ParseFailureException.
            throw new ConfigException2(e);
        } catch (IOException e) {
            throw new ParseFailureException(e);
        } catch (NumberFormatException e) {
            throw new ConfigException2(e);
        }
    }

    public static void write(JsonElement value, JsonWriter writer) throws IOException {
        TreeAdapters.TREE_ADAPTER.write(writer, value);
    }

    public static Writer asWriter(Appendable appendable) {
        // A Writer is returned unchanged, and any other Appendable is wrapped in AppendableWriter.
        if (appendable instanceof Writer) {
            return (Writer) appendable;
        }
        return new AppendableWriter(appendable, null);
    }

}
