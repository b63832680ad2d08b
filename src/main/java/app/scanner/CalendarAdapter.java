package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Adapts a {@link Calendar} to an object of its year, month, day, hour, minute and second.
 */
public final class CalendarAdapter extends TextCodec<Calendar> {
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY_OF_MONTH = "dayOfMonth";
    private static final String HOUR_OF_DAY = "hourOfDay";
    private static final String MINUTE = "minute";
    private static final String SECOND = "second";

    @Override
    public Calendar readValue(JsonReader3 in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        in.beginObject();
        int year = 0;
        int month = 0;
        int dayOfMonth = 0;
        int hourOfDay = 0;
        int minute = 0;
        int second = 0;
        while (in.peek() != JsonToken.END_OBJECT) {
            String name = in.nextName();
            int value = in.nextInt();
            if (YEAR.equals(name)) {
                year = value;
            } else if (MONTH.equals(name)) {
                month = value;
            } else if (DAY_OF_MONTH.equals(name)) {
                dayOfMonth = value;
            } else if (HOUR_OF_DAY.equals(name)) {
                hourOfDay = value;
            } else if (MINUTE.equals(name)) {
                minute = value;
            } else if (SECOND.equals(name)) {
                second = value;
            }
        }
        in.endObject();
        return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
    }

    @Override
    public void writeValue(JsonWriter out, Calendar value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name(YEAR);
        out.value(value.get(Calendar.YEAR));
        out.name(MONTH);
        out.value(value.get(Calendar.MONTH));
        out.name(DAY_OF_MONTH);
        out.value(value.get(Calendar.DAY_OF_MONTH));
        out.name(HOUR_OF_DAY);
        out.value(value.get(Calendar.HOUR_OF_DAY));
        out.name(MINUTE);
        out.value(value.get(Calendar.MINUTE));
        out.name(SECOND);
        out.value(value.get(Calendar.SECOND));
        out.endObject();
    }
}
