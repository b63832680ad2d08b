/*
 * Reads and writes JSON numbers as shorts: a null token becomes null, and any other token is read
 * as an int and narrowed.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ShortAdapter extends TextCodec<Number> {
    @Override
    public Number readValue(JsonReader3 input) throws IOException {
        Short result;
        if (input.peek() == JsonToken.NULL) {
            input.nextNull();
            result = null;
        } else {
            try {
                // The cast keeps only the low 16 bits, so 70000 reads as 4464; a token that is not
                // a number surfaces as InvalidJsonException.
                result = (short) input.nextInt();
            } catch (NumberFormatException e) {
                throw new InvalidJsonException(e);
            }
        }
        return result;
    }

    @Override
    public void writeValue(JsonWriter output, Number number) throws IOException {
        output.value(number);
    }
}
