/*
 * Supplies a DateTypeAdapter2 codec only when the requested raw type is exactly Date, and returns
 * null for every other type, including subclasses of Date.
 */
package app.scanner;

import java.util.Date;

public final class DateAdapterFactory implements RequestFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TextCodec<T> create(JsonMapper gson, TypeReference<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (rawType != Date.class) {
            return null;
        }

        return (TextCodec<T>) new DateTypeAdapter2();
    }
}
