/*
 * Builds a codec for array types. When the requested type is a generic array type or an array
 * class, it takes the component type, gets that type's codec from the mapper and wraps it in an
 * array codec. For every other type it returns null.
 */
package app.scanner;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * {@link RequestFactory} implementation providing delegation to all types
 * being resolvable arrays.
 */
public final class ArrayTypeAdapterFactory implements RequestFactory {
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T> TextCodec<T> create(JsonMapper jsonMapper, TypeReference<T> targetType) {
		final Type type = targetType.getType();
		ArrayTypeAdapter<ArrayTypeAdapter<?>> arrayTypeAdapter = null;
		// Because && binds tighter than ||, this reads as "a generic array type, or a Class that
		// is an array". A non-array Class skips the branch and gets null.
		if ( type instanceof GenericArrayType || type instanceof Class && ( (Class<?>) type ).isArray() ) {
			final Type componentType = TypeUtils.getComponentType( type );
			final TypeReference<?> elementTypeReference = TypeReference.ofType( componentType );
			final TextCodec<?> elementTypeAdapter = jsonMapper.getAdapter( elementTypeReference );
			arrayTypeAdapter = new ArrayTypeAdapter( jsonMapper, elementTypeAdapter, TypeUtils.getRawType( componentType ) );
		}
		return (TextCodec<T>) arrayTypeAdapter;
	}
}
