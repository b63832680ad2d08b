/*
 * Supplies a codec only for java.sql.Timestamp, built on the mapper's Date codec, and returns null
 * for every other type.
 */
package app.scanner;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapterFactory implements RequestFactory {

    @Override
    public <T> TextCodec<T> create(JsonMapper mapper, TypeReference<T> type) {
        TextCodec<T> result = null;
        // Exact class identity check, so subclasses of Timestamp do not match.
        if (type.getRawType() == Timestamp.class) {
            TextCodec dateAdapter = mapper.getAdapterFor(Date.class);
            result = (TextCodec<T>) new TimestampAdapter(this, dateAdapter);
        }
        return result;
    }
}
