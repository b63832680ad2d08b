/*
 * Supplies a DelegatingTypeAdapter for requested types that match a stored rule, and null for
 * every other type. The rule is either a raw class that the requested type must be assignable to,
 * or a TypeReference that must match exactly. The adapter object is kept as a Converter, a
 * Deserializer, or both.
 */
package app.scanner;

public class AdapterFactory2
        implements RequestFactory
{

    public final Converter<?> valueAdapter;

    public final Deserializer<?> serializer;

    public final TypeReference<?> typeToken;

    public final boolean exactMatch;

    public final Class<?> rawType;

    /**
     * With no stored typeToken, a request matches when its raw type is assignable to rawType. For
     * example, with rawType Number.class, Integer matches and String returns null. Otherwise it
     * needs an equal token, or exactMatch together with the stored type being the requested raw
     * class.
     */
    @Override
    public <T> TextCodec<T> create(JsonMapper mapper, TypeReference<T> typeToken)
    {
        return (this.typeToken == null) ?
                (rawType.isAssignableFrom(typeToken.getRawType())) ?
                        new DelegatingTypeAdapter<T>(valueAdapter, serializer, mapper, typeToken, this, null) :
                        null :
                (this.typeToken.equals(typeToken) || exactMatch && this.typeToken.getType() == typeToken.getRawType()) ?
                        new DelegatingTypeAdapter<T>(valueAdapter, serializer, mapper, typeToken, this, null) :
                        null;
    }

    /**
     * The NullHolder argument is ignored and the call is forwarded to the four-argument
     * constructor.
     */
    public AdapterFactory2(Object adapter, TypeReference<?> typeToken, boolean exactMatch, Class<?> rawType, NullHolder instance)
    {
        this(adapter, typeToken, exactMatch, rawType);
    }

    public AdapterFactory2(Object adapter, TypeReference<?> typeToken, boolean exactMatch, Class<?> rawType)
    {
        this.valueAdapter = (adapter instanceof Converter) ? (Converter<?>)adapter : null;
        this.serializer = (adapter instanceof Deserializer) ? (Deserializer<?>)adapter : null;
        // An adapter that is neither a Converter nor a Deserializer fails this check, so at least
        // one of the two fields is always non-null.
        Preconditions.checkArgument((valueAdapter != null) || (serializer != null));
        this.typeToken = typeToken;
        this.exactMatch = exactMatch;
        this.rawType = rawType;
    }
}
