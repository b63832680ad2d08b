/*
 * Creates one shared codec instance per supported Java type and pairs most of them with a
 * RequestFactory built by one of the static helpers. Static fields initialise in textual order, so
 * each factory must follow the codec it wraps; moving a factory above its codec would pass null.
 * The helpers differ in which factory class they construct and which type arguments they forward:
 * one class, a primitive class with its wrapper, a class with a subclass, or a TypeReference. The
 * LONG, FLOAT and DOUBLE codecs get no factory here, and OBJECT_FACTORY and TYPE_FACTORY take no
 * codec.
 */
package app.scanner;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;

public final class TypeAdapters {
    public static final TextCodec<Class> CLASS_ADAPTER = new ClassSerializer();
    public static final RequestFactory CLASS_FACTORY = newFactory(Class.class, CLASS_ADAPTER);

    public static final TextCodec<BitSet> BITSET_ADAPTER = new BitSetAdapter();
    public static final RequestFactory BITSET_FACTORY = newFactory(BitSet.class, BITSET_ADAPTER);

    public static final TextCodec<Boolean> BOOLEAN_ADAPTER = new BooleanTypeAdapter();
    public static final TextCodec<Boolean> BOOLEAN_OBJECT_ADAPTER = new BooleanAdapter();
    /**
     * boolean.class and Boolean.class are handed to one factory together with BOOLEAN_ADAPTER.
     */
    public static final RequestFactory BOOLEAN_FACTORY = newPrimitiveFactory(boolean.class, Boolean.class, BOOLEAN_ADAPTER);

    public static final TextCodec<Number> BYTE_ADAPTER = new ByteTypeAdapter();
    public static final RequestFactory BYTE_FACTORY = newPrimitiveFactory(byte.class, Byte.class, BYTE_ADAPTER);

    public static final TextCodec<Number> SHORT_ADAPTER = new ShortTypeAdapter();
    public static final RequestFactory SHORT_FACTORY = newPrimitiveFactory(short.class, Short.class, SHORT_ADAPTER);

    public static final TextCodec<Number> INTEGER_ADAPTER = new NumberAdapter3();
    /**
     * As with boolean, the primitive and wrapper classes share one factory; the codec is typed for
     * Number, which the helper's wildcard bound allows.
     */
    public static final RequestFactory INTEGER_FACTORY = newPrimitiveFactory(int.class, Integer.class, INTEGER_ADAPTER);

    public static final TextCodec<Number> LONG_ADAPTER = new NumberAdapter2();
    public static final TextCodec<Number> FLOAT_ADAPTER = new FloatAdapter();
    public static final TextCodec<Number> DOUBLE_ADAPTER = new DoubleAdapter();
    public static final TextCodec<Number> NUMBER_ADAPTER = new NumberAdapter();
    /**
     * This factory is built for Number.class itself, paired with NUMBER_ADAPTER.
     */
    public static final RequestFactory NUMBER_FACTORY = newFactory(Number.class, NUMBER_ADAPTER);

    public static final TextCodec<Character> CHARACTER_ADAPTER = new CharacterAdapter();
    public static final RequestFactory CHARACTER_FACTORY = newPrimitiveFactory(char.class, Character.class, CHARACTER_ADAPTER);

    public static final TextCodec<String> STRING_ADAPTER = new StringAdapter();
    public static final RequestFactory STRING_FACTORY = newFactory(String.class, STRING_ADAPTER);
    public static final TextCodec<StringBuilder> STRING_BUILDER_ADAPTER = new StringBuilderAdapter();
    public static final RequestFactory STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, STRING_BUILDER_ADAPTER);

    public static final TextCodec<StringBuffer> STRING_BUFFER_ADAPTER = new StringBufferAdapter();
    public static final RequestFactory STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, STRING_BUFFER_ADAPTER);

    public static final TextCodec<URL> URL_ADAPTER = new UrlTypeAdapter();
    public static final RequestFactory URL_FACTORY = newFactory(URL.class, URL_ADAPTER);

    public static final TextCodec<URI> URI_ADAPTER = new UriTypeAdapter();
    public static final RequestFactory URI_FACTORY = newFactory(URI.class, URI_ADAPTER);

    public static final TextCodec<InetAddress> INET_ADDRESS_ADAPTER = new InetAddressAdapter();
    /**
     * InetAddress alone goes through newExactFactory, which builds an ExactTypeAdapterFactory
     * rather than the ExactTypeFactory that newFactory builds.
     */
    public static final RequestFactory INET_ADDRESS_FACTORY = newExactFactory(InetAddress.class, INET_ADDRESS_ADAPTER);

    public static final TextCodec<UUID> UUID_ADAPTER = new UuidTypeAdapter();
    public static final RequestFactory UUID_FACTORY = newFactory(UUID.class, UUID_ADAPTER);

    /**
     * Constructed directly rather than through a helper, and has no codec field of its own.
     */
    public static final RequestFactory OBJECT_FACTORY = new TimestampAdapterFactory();

    public static final TextCodec<Calendar> CALENDAR_ADAPTER = new CalendarAdapter();
    /**
     * Calendar is paired with GregorianCalendar, which satisfies newBaseFactory's bound that the
     * second class extend the first.
     */
    public static final RequestFactory CALENDAR_FACTORY = newBaseFactory(Calendar.class, GregorianCalendar.class, CALENDAR_ADAPTER);

    public static final TextCodec<Locale> LOCALE_ADAPTER = new LocaleTypeAdapter();
    public static final RequestFactory LOCALE_FACTORY = newFactory(Locale.class, LOCALE_ADAPTER);

    public static final TextCodec<JsonElement> JSON_ELEMENT_ADAPTER = new JsonTreeAdapter();
    public static final RequestFactory JSON_ELEMENT_FACTORY = newFactory(JsonElement.class, JSON_ELEMENT_ADAPTER);

    /**
     * Declared last among the fields, and built by newObjectFactory, which constructs its factory
     * without any codec.
     */
    public static final RequestFactory TYPE_FACTORY = newObjectFactory();

    public static <TT> RequestFactory newObjectFactory() {
        return new EnumTypeAdapterFactory();
    }

    /**
     * The shared type parameter ties the TypeReference and the codec to the same type at compile
     * time.
     */
    public static <TT> RequestFactory newTypeFactory(TypeReference<TT> typeRef, TextCodec<TT> codec) {
        return new SingleTypeAdapterFactory(typeRef, codec);
    }

    public static <TT> RequestFactory newFactory(Class<TT> type, TextCodec<TT> codec) {
        return new ExactTypeFactory(type, codec);
    }

    /**
     * Every call in this class passes the primitive class first and its wrapper second, for
     * example byte.class and Byte.class; the codec may be declared for a supertype.
     */
    public static <TT> RequestFactory newPrimitiveFactory(Class<TT> type, Class<TT> unboxedType, TextCodec<? super TT> codec) {
        return new PairedTypeAdapterFactory(type, unboxedType, codec);
    }

    /**
     * The bound on the second class makes the compiler reject a class outside the first class's
     * hierarchy.
     */
    public static <TT> RequestFactory newBaseFactory(Class<TT> type, Class<? extends TT> baseType, TextCodec<? super TT> codec) {
        return new SingleTypeAdapterFactory2(type, baseType, codec);
    }

    public static <TT> RequestFactory newExactFactory(Class<TT> type, TextCodec<TT> codec) {
        return new ExactTypeAdapterFactory(type, codec);
    }
}
