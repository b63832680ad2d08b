/*
 * Builds codecs for collection types. When the token's raw class is a Collection, it resolves the
 * element type, gets that element's codec from the mapper and a constructor supplier for the
 * concrete collection, and combines them in a CollectionAdapter.
 */
package app.scanner;

import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements RequestFactory {
    public final ConstructorFactory constructorConstructor;
    
    public CollectionTypeAdapterFactory(ConstructorFactory constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }
    
    @Override
    public <T> TextCodec<T> create(JsonMapper gson, TypeReference<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        if (!Collection.class.isAssignableFrom(rawType)) {
            // Null means this factory does not handle types that are not collections.
            return null;
        } else {
            Type elementType = TypeUtils.getCollectionElementType(type, rawType);
            TextCodec<?> elementTypeAdapter = gson.getAdapter(TypeReference.ofType(elementType));
            Supplier constructor = constructorConstructor.get(typeToken);
            return new CollectionAdapter(this, gson, elementType, elementTypeAdapter, constructor);
        }
    }
}
