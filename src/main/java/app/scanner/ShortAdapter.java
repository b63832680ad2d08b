package app.scanner;

import java.io.IOException;

public final class ShortAdapter extends ValueAdapter<Number> {
    @Override
    public Number read(JsonInput input) throws IOException {
        Short result;
        if (input.peek() == TokenType.NULL) {
            input.nextNull();
            result = null;
        } else {
            try {
                result = (short) input.nextInt();
            } catch (NumberFormatException e) {
                throw new InvalidJsonException(e);
            }
        }
        return result;
    }

    @Override
    public void write(JsonOutput output, Number number) throws IOException {
        output.writeNumber(number);
    }
}
