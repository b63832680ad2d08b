/*
 * Binds one reflected field to JSON. The value adapter is looked up once from the mapper at
 * construction. Serialization reads the field and writes it through a runtime-type wrapper, and
 * deserialization reads a value and stores it in the field.
 */
package app.scanner;

import java.io.IOException;
import java.lang.reflect.Field;

public class ReflectiveFieldBinding extends FieldSerializer
{
    public final Field field;
    public final JsonMapper binder;
    public final TypeReference typeToken;
    public final boolean primitive;
    public final ReflectiveAdapterFactory context;
    public final TextCodec<?> adapter;
    
    public ReflectiveFieldBinding(final ReflectiveAdapterFactory context, final String s, final boolean b, final boolean b2, final JsonMapper jsonMapper, final TypeReference typeToken, final Field field, final boolean primitive) {
        super(s, b, b2);
        // The mapper is stored in binder first and is then asked for the adapter matching
        // typeToken.
        this.adapter = (this.binder = jsonMapper).getAdapter(typeToken);
        this.context = context;
        this.typeToken = typeToken;
        this.field = field;
        this.primitive = primitive;
    }
    
    @Override
    public void serializeTo(final JsonWriter jsonWriter, final Object o) throws IOException, IllegalAccessException {
        // A new wrapper is made on each call around the shared adapter and the declared type.
        new RuntimeTypeWrapper(this.binder, this.adapter, this.typeToken.getType()).writeValue(jsonWriter, this.field.get(o));
    }
    
    @Override
    public void deserializeFrom(final JsonReader3 jsonReader3, final Object o) throws IOException, IllegalAccessException {
        final Object value = this.adapter.readValue(jsonReader3);
        // A JSON null is skipped for primitive fields, since Field.set rejects null there with
        // IllegalArgumentException; the field keeps its current value.
        if (value == null && this.primitive) {
            return;
        }
        this.field.set(o, value);
    }
}
