package app.scanner;

import java.io.IOException;

/**
 * Placeholder adapter handed out while the adapter of a recursive type is being built; it
 * forwards to the real adapter once that is known.
 */
public final class FutureTypeAdapter<T> extends TextCodec<T> {
    public TextCodec<T> delegate;

    public void setDelegate(TextCodec<T> typeAdapter) {
        if (delegate != null) {
            throw new AssertionError();
        }
        delegate = typeAdapter;
    }

    @Override
    public T readValue(JsonReader3 in) throws IOException {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.readValue(in);
    }

    @Override
    public void writeValue(JsonWriter out, T value) throws IOException {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        delegate.writeValue(out, value);
    }
}
