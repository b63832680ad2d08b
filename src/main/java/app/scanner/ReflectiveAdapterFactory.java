package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Last-resort factory of a {@link JsonMapper}: binds the fields of a plain object (and of its
 * superclasses) by reflection, using the mapper's adapter for each field's type.
 */
public final class ReflectiveAdapterFactory implements RequestFactory {
    public final ConstructorFactory constructorFactory;
    public final FieldNamer fieldNamer;
    public final Modifiers excluder;

    public ReflectiveAdapterFactory(ConstructorFactory constructorFactory, FieldNamer fieldNamer,
            Modifiers excluder) {
        this.constructorFactory = constructorFactory;
        this.fieldNamer = fieldNamer;
        this.excluder = excluder;
    }

    @Override
    public <T> TextCodec<T> create(JsonMapper mapper, TypeReference<T> type) {
        Class<? super T> raw = type.getRawType();
        if (!Object.class.isAssignableFrom(raw)) {
            return null; // primitives are handled by the built-in adapters
        }
        return new Adapter<T>(constructorFactory.get(type), getBoundFields(mapper, type, raw));
    }

    private Map<String, FieldSerializer> getBoundFields(JsonMapper mapper, TypeReference<?> type,
            Class<?> raw) {
        Map<String, FieldSerializer> result = new LinkedHashMap<String, FieldSerializer>();
        if (raw.isInterface()) {
            return result;
        }
        Type declaredType = type.getType();
        while (raw != Object.class) {
            for (Field field : raw.getDeclaredFields()) {
                boolean serialize = !excluder.excludeField(field, true);
                boolean deserialize = !excluder.excludeField(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }
                field.setAccessible(true);
                Type fieldType = TypeUtils.resolveRecursive(type.getType(), raw, field.getGenericType());
                TypeReference<?> fieldToken = TypeReference.ofType(fieldType);
                String name = fieldNamer.fieldName(field);
                FieldSerializer bound = new ReflectiveFieldBinding(this, name, serialize, deserialize,
                        mapper, fieldToken, field, fieldToken.getRawType().isPrimitive());
                if (result.put(name, bound) != null) {
                    throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + name);
                }
            }
            type = TypeReference.ofType(TypeUtils.resolveType(type.getType(), raw, raw.getSuperclass()));
            raw = type.getRawType();
        }
        return result;
    }

    /** Reads and writes an object through its bound fields. */
    public static final class Adapter<T> extends TextCodec<T> {
        public final Supplier<T> constructor;
        public final Map<String, FieldSerializer> boundFields;

        public Adapter(Supplier<T> constructor, Map<String, FieldSerializer> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T readValue(JsonReader3 in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            T instance = constructor.getValue();
            try {
                in.beginObject();
                while (in.hasNext()) {
                    FieldSerializer field = boundFields.get(in.nextName());
                    if (field == null || !field.flagTwo) {
                        in.skipValue();
                    } else {
                        field.deserializeFrom(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                throw new ConfigException2(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void writeValue(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                for (FieldSerializer field : boundFields.values()) {
                    if (field.flagOne) {
                        out.name(field.name);
                        field.serializeTo(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }
}
