package app.scanner;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Reads and writes a {@link Timestamp} with the mapper's {@link Date} adapter.
 */
public final class TimestampAdapter extends TextCodec<Timestamp> {
    public final TimestampAdapterFactory factory;
    public final TextCodec<Date> dateAdapter;

    public TimestampAdapter(TimestampAdapterFactory factory, TextCodec<Date> dateAdapter) {
        this.factory = factory;
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp readValue(JsonReader3 in) throws IOException {
        Date date = dateAdapter.readValue(in);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void writeValue(JsonWriter out, Timestamp value) throws IOException {
        dateAdapter.writeValue(out, value);
    }
}
