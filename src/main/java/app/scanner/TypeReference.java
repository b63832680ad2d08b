package app.scanner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A Java type with its raw class, the key under which JsonMapper finds the adapter for a type.
 * A subclass captures its type argument: new TypeReference&lt;List&lt;String&gt;&gt;() {}.
 */
public class TypeReference<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hashCode;

    @SuppressWarnings("unchecked")
    protected TypeReference() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException();
        }
        this.type = TypeUtils.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
        this.hashCode = this.type.hashCode();
    }

    @SuppressWarnings("unchecked")
    TypeReference(Type type) {
        this.type = TypeUtils.canonicalize(type);
        this.rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
        this.hashCode = this.type.hashCode();
    }

    public final Class<? super T> getRawType() {
        return rawType;
    }

    public final Type getType() {
        return type;
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeReference<?> && TypeUtils.typesEqual(type, ((TypeReference<?>) o).type);
    }

    @Override
    public final String toString() {
        return TypeUtils.typeName(type);
    }

    public static TypeReference<?> ofType(Type type) {
        return new TypeReference<Object>(type);
    }

    public static <T> TypeReference<T> ofClass(Class<T> type) {
        return new TypeReference<T>(type);
    }
}
