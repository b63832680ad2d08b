package app.scanner;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapterFactory implements RequestFactory {

    @Override
    public <T> TypeAdapter<T> create(JsonMapper mapper, TypeReference<T> type) {
        TypeAdapter<T> result = null;
        if (type.getRawType() == Timestamp.class) {
            TypeAdapter dateAdapter = mapper.getAdapterFor(Date.class);
            result = (TypeAdapter<T>) new TimestampAdapter(this, dateAdapter);
        }
        return result;
    }
}
