package app.scanner;

import java.sql.Time;

/**
 * Gives the {@link TimeAdapter} for {@link Time}.
 */
public final class TimeAdapterFactory implements RequestFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TextCodec<T> create(JsonMapper mapper, TypeReference<T> type) {
        return type.getRawType() == Time.class ? (TextCodec<T>) new TimeAdapter() : null;
    }
}
