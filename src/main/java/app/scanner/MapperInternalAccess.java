package app.scanner;

import com.google.gson.internal.JsonReaderInternalAccess;
import java.io.IOException;

/**
 * {@link InternalAccess} over the served gson reader that {@link JsonReader3} extends.
 */
public final class MapperInternalAccess extends InternalAccess {
    @Override
    public void promoteNameToValue(JsonReader3 reader) throws IOException {
        JsonReaderInternalAccess.INSTANCE.promoteNameToValue(reader);
    }
}
