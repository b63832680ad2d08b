package app.scanner;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads with the delegate; writes with the adapter for the value's runtime type
 * when that type differs from the declared one.
 */
public final class RuntimeTypeWrapper<T> extends TextCodec<T> {
  public final Type declaredType;
  public final JsonMapper factory;
  public final TextCodec<T> delegate;

  public RuntimeTypeWrapper(JsonMapper factory, TextCodec<T> delegate, Type declaredType) {
    this.factory = factory;
    this.delegate = delegate;
    this.declaredType = declaredType;
  }

  @Override public T readValue(JsonReader3 in) throws IOException {
    return delegate.readValue(in);
  }

  @Override public void writeValue(JsonWriter out, T value) throws IOException {
    TextCodec<T> chosen = delegate;
    Type runtimeType = resolveType(declaredType, value);
    if (runtimeType != declaredType) {
      @SuppressWarnings("unchecked") // runtime type is of type T
      TextCodec<T> runtimeTypeAdapter = (TextCodec<T>) factory.getAdapter(TypeReference.ofType(runtimeType));
      if (!(runtimeTypeAdapter instanceof ReflectiveAdapterFactory.Adapter)
          || delegate instanceof ReflectiveAdapterFactory.Adapter) {
        chosen = runtimeTypeAdapter;
      }
    }
    chosen.writeValue(out, value);
  }

  /**
   * Finds a compatible runtime type if it is more specific
   */
  private Type resolveType(Type type, Object value) {
    if (value == null) {
      return type;
    }

    if (type == Object.class
        || type instanceof TypeVariable<?>
        || type instanceof Class<?>) {
      return value.getClass();
    }

    return type;
  }
}
