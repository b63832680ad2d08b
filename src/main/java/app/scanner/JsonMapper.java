/*
 * Serializes objects to JSON text or JsonElement trees and reads them back, choosing a TextCodec
 * for each type. getAdapter is the hub: it checks a shared synchronized cache, then a per-thread
 * map of placeholders for lookups still in progress, then asks each factory in priority order and
 * caches the first non-null result. The write paths build or receive a JsonWriter, temporarily
 * force its lenient, HTML-safe and null-serialization settings, and restore them afterwards. The
 * read paths force lenient parsing, and the text and Reader entry points reject trailing content
 * after a non-null value.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts objects to and from JSON text or {@link JsonElement} trees. Adapters are looked up
 * through an ordered list of factories and cached per type.
 */
public final class JsonMapper {

  public static final boolean DEFAULT_FLAG = false;
  public static final String DEFAULT_TEXT;

  static {
    // Runs once when the class loads, so the MapperInternalAccess is stored in the static
    // InternalAccess.instance before any mapper is constructed.
    DEFAULT_TEXT = ShortDecoder.decodeRotated("", (short) (SeedSource.value() ^ 0xffff98c8));
    InternalAccess.instance = new MapperInternalAccess();
  }

  /** Adapters resolved so far, keyed by type. */
  public final Map<TypeReference<?>, TextCodec<?>> typeAdapters;
  /** Factories consulted in order when an adapter is looked up. */
  public final List<RequestFactory> factories;
  public final ConstructorFactory constructorFactory;
  public final JsonConverter serializationContext;
  public final Fetcher deserializationContext;
  public final boolean serializeNulls;
  public final boolean prettyPrinting;
  public final boolean htmlSafe;
  /**
   * Set from generateNonExecutableGson; when true, newJsonWriter writes a prefix ahead of every
   * JSON output.
   */
  public final boolean forceJsonPrefix;
  /**
   * Per-thread map of FutureTypeAdapter placeholders for types whose adapter lookup is still
   * running on that thread; getAdapter fills and empties it.
   */
  public final ThreadLocal<Map<TypeReference<?>, FutureTypeAdapter<?>>> callCache;

  /**
   * Static accessors that let a caller holding only a mapper reach its factory list and its
   * finiteness check.
   */
  public static List<RequestFactory> factoriesOf(JsonMapper mapper) {
    return mapper.factories;
  }

  public static void checkFinite(JsonMapper mapper, double value) {
    mapper.throwIfNotFinite(value);
  }

  /**
   * Defaults: nulls omitted, HTML-safe escaping on, no pretty printing, lenient false (so double
   * and float use adapters bound to this mapper), the DEFAULT long policy, and no extra factories
   * or instance creators.
   */
  public JsonMapper() {
    this(Modifiers.DEFAULT, FieldNamingDefaults.IDENTITY,
        Collections.<Type, InstanceCreator2<?>>emptyMap(), /* serializeNulls */ false,
        /* complexMapKeySerialization */ false, /* generateNonExecutableGson */ false, /* htmlSafe */ true,
        /* prettyPrinting */ false, /* lenient */ false, LongSerializationPolicy.DEFAULT,
        Collections.<RequestFactory>emptyList());
  }

  public JsonMapper(Modifiers excluder, FieldNamer fieldNamingPolicy,
      Map<Type, InstanceCreator2<?>> instanceCreators, boolean serializeNulls,
      boolean complexMapKeySerialization, boolean generateNonExecutableGson, boolean htmlSafe,
      boolean prettyPrinting, boolean lenient, LongSerializationPolicy longSerializationPolicy,
      List<RequestFactory> typeAdapterFactories) {
    this.callCache = new ThreadCallCache(this);
    // Synchronized because one mapper can be shared across threads, and getAdapter reads and
    // writes this map without any other lock.
    this.typeAdapters = Collections.synchronizedMap(new HashMap<TypeReference<?>, TextCodec<?>>());
    this.deserializationContext = new GsonDeserializer(this);
    this.serializationContext = new NamingPolicyAdapter(this);

    this.constructorFactory = new ConstructorFactory(instanceCreators);

    this.serializeNulls = serializeNulls;
    this.prettyPrinting = prettyPrinting;
    this.htmlSafe = htmlSafe;
    this.forceJsonPrefix = generateNonExecutableGson;

    // type processing
    ReflectiveAdapterFactory reflectiveAdapterFactory =
        new ReflectiveAdapterFactory(this.constructorFactory, fieldNamingPolicy, excluder);

    ConstructorFactory objectConstructorFactory = this.constructorFactory;

    // Order is priority: getAdapter stops at the first factory that returns an adapter. Built-in
    // scalar types are therefore settled before the excluder and user factories are asked. The
    // reflective factory, added last, only sees types that nothing earlier claimed.
    List<RequestFactory> factories = new ArrayList<RequestFactory>();
    // built-in type adapters, consulted before the user's factories
    factories.add(TypeAdapters.STRING_FACTORY);
    factories.add(TypeAdapters.INTEGER_FACTORY);
    factories.add(TypeAdapters.BOOLEAN_FACTORY);
    factories.add(TypeAdapters.BYTE_FACTORY);
    factories.add(TypeAdapters.SHORT_FACTORY);
    // Long, double and float adapters depend on constructor options; longAdapter, doubleAdapter
    // and floatAdapter make the choice.
    factories.add(TypeAdapters.newPrimitiveFactory(long.class, Long.class, longAdapter(longSerializationPolicy)));
    factories.add(TypeAdapters.newPrimitiveFactory(double.class, Double.class, doubleAdapter(lenient)));
    factories.add(TypeAdapters.newPrimitiveFactory(float.class, Float.class, floatAdapter(lenient)));
    // Placed after the primitive factories, so it is consulted for every other type before the
    // remaining built-ins and the user factories.
    factories.add(excluder);

    factories.add(TypeAdapters.NUMBER_FACTORY);
    factories.add(TypeAdapters.CHARACTER_FACTORY);
    factories.add(TypeAdapters.STRING_BUILDER_FACTORY);
    factories.add(TypeAdapters.STRING_BUFFER_FACTORY);
    factories.add(TypeAdapters.newFactory(BigDecimal.class, new BigDecimalTypeAdapter()));
    factories.add(TypeAdapters.newFactory(BigInteger.class, new BigIntegerAdapter()));
    factories.add(TypeAdapters.JSON_ELEMENT_FACTORY);
    factories.add(ObjectTypeAdapter.FACTORY);

    // User factories go here: after JsonElement and Object handling, and before collections, maps,
    // dates and reflection. They can therefore take over those types, but not the built-ins listed
    // earlier.
    factories.addAll(typeAdapterFactories);

    // type adapters for composite and user-defined types
    factories.add(new CollectionTypeAdapterFactory(objectConstructorFactory));
    factories.add(TypeAdapters.URL_FACTORY);
    factories.add(TypeAdapters.URI_FACTORY);
    factories.add(TypeAdapters.UUID_FACTORY);
    factories.add(TypeAdapters.LOCALE_FACTORY);
    factories.add(TypeAdapters.INET_ADDRESS_FACTORY);
    factories.add(TypeAdapters.BITSET_FACTORY);
    factories.add(DateTypeAdapter2.FACTORY);
    factories.add(TypeAdapters.CALENDAR_FACTORY);
    factories.add(TimeAdapter.TIME_FACTORY);
    factories.add(TimestampFactories.FACTORY);
    factories.add(TypeAdapters.OBJECT_FACTORY);
    factories.add(new MapTypeAdapterFactory(objectConstructorFactory, complexMapKeySerialization));
    factories.add(ArrayTypeAdapter.FACTORY);
    factories.add(TypeAdapters.TYPE_FACTORY);
    factories.add(TypeAdapters.CLASS_FACTORY);
    factories.add(reflectiveAdapterFactory);
    // Wrapped as unmodifiable so the lookup order cannot change after construction.
    this.factories = Collections.unmodifiableList(factories);
  }

  /**
   * Receives the lenient flag: true selects the shared TypeAdapters.DOUBLE_ADAPTER, and false
   * selects a DoubleAdapter constructed with this mapper. floatAdapter follows the same rule.
   */
  private TextCodec<Number> doubleAdapter(boolean serializeSpecialFloatingPointValues) {
    if (serializeSpecialFloatingPointValues) {
      return TypeAdapters.DOUBLE_ADAPTER;
    }
    return new DoubleAdapter(this);
  }

  private TextCodec<Number> floatAdapter(boolean serializeSpecialFloatingPointValues) {
    if (serializeSpecialFloatingPointValues) {
      return TypeAdapters.FLOAT_ADAPTER;
    }
    return new FloatAdapter(this);
  }

  /**
   * Rejects NaN and both infinities with IllegalArgumentException. The message begins with the
   * value as StringBuilder prints it, for example NaN or -Infinity, followed by fixed text
   * assembled below.
   */
  private void throwIfNotFinite(double value) {
    if (Double.isNaN(value) || Double.isInfinite(value)) {
      StringBuilder message = new StringBuilder().append(value)
          .append(PairDecoder.decode("",
          (short) (SaltSource.value() ^ 0x7cb9), (short) (SaltSource.value() ^ 0x5dc6)));
      // decode the rest of the message
      short seed = (short) (MaskSource.value() ^ 0x8b3);
      int[] chars = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int index = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        chars[index] = codec.fromIndex(codec.toIndex(codePoint) - (seed + index));
        index++;
      }
      throw new IllegalArgumentException(message.append(new String(chars, 0, index)).toString());
    }
  }

  /**
   * Only LongSerializationPolicy.DEFAULT uses the shared TypeAdapters.LONG_ADAPTER; any other
   * policy gets a LongAdapter bound to this mapper.
   */
  private TextCodec<Number> longAdapter(LongSerializationPolicy longSerializationPolicy) {
    if (longSerializationPolicy == LongSerializationPolicy.DEFAULT) {
      return TypeAdapters.LONG_ADAPTER;
    }
    return new LongAdapter(this);
  }

  /**
   * Example: a class with a field of its own class. The outer call registers a placeholder, and a
   * factory then asks for the field type. The nested call finds the placeholder in the thread map
   * and returns it. Once the outer search succeeds, setDelegate points the placeholder at the real
   * adapter.
   */
  public <T> TextCodec<T> getAdapter(TypeReference<T> type) {
    TextCodec<?> cached = typeAdapters.get(type); // Cache 에서 검색
    if (cached != null) {
      @SuppressWarnings("unchecked")
      TextCodec<T> casted = (TextCodec<T>) cached;
      return casted;
    }

    Map<TypeReference<?>, FutureTypeAdapter<?>> threadCalls = callCache.get(); // 현재 쓰레드에서 검색
    cached = threadCalls.get(type);
    if (cached != null) {
      @SuppressWarnings("unchecked")
      TextCodec<T> casted = (TextCodec<T>) cached;
      return casted;
    }

    TextCodec<T> found = null;
    // Registered before any factory runs, so a recursive request for the same type on this thread
    // returns this placeholder instead of starting the search again without end.
    FutureTypeAdapter<T> Call = new FutureTypeAdapter<T>();
    threadCalls.put(type, Call);
    try {
      for (RequestFactory factory : factories) {
        found = factory.create(this, type);
        // The first non-null adapter wins: it completes the placeholder and is cached for all
        // threads, so later calls stop at the first lookup. When every factory returns null,
        // nothing is cached and the next call searches again.
        if (found != null) {
          Call.setDelegate(found);
          typeAdapters.put(type, found); // put in cache
          break;
        }
      }

    } finally {
      // Removed in finally so that a factory that throws cannot leave a stale placeholder for
      // later lookups on this thread.
      threadCalls.remove(type);
    }

    // No factory claimed the type, so this throws IllegalArgumentException with a message that
    // ends with the type's string form.
    if (found == null) {
      // decode the message prefix
      short seed = (short) (SeedSource.value() ^ 0xffffb03b);
      int[] chars = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int index = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        int offset = codec.toIndex(codePoint);
        short[] keys = KeyTable.KEYS;
        chars[index] = codec.fromIndex((keys[index % keys.length] ^ seed + seed + index) + offset);
        index++;
      }
      throw new IllegalArgumentException(new String(chars, 0, index) + type);
    }
    return found;
  }

  /**
   * Convenience for plain classes; generic parameters cannot be expressed through a Class, so use
   * getAdapter with a TypeReference for those.
   */
  public <T> TextCodec<T> getAdapterFor(Class<T> type) {
    return getAdapter(TypeReference.ofClass(type));
  }

  /**
   * Uses the runtime class, so generic arguments are lost: a List<String> is handled as its
   * concrete class, such as ArrayList. Pass the type explicitly through toJsonTreeWithType when
   * that matters. Null becomes NullValue.INSTANCE.
   */
  public JsonElement toJsonTree(Object src) {
    if (src == null) {
      return NullValue.INSTANCE;
    }
    return toJsonTreeWithType(src, src.getClass());
  }

  public JsonElement toJsonTreeWithType(Object src, Type typeOfSrc) {
    // Sends the normal adapter path into a writer that builds a tree instead of text, then returns
    // the finished tree.
    TreeJsonWriter writer = new TreeJsonWriter();
    writeJsonValue(src, typeOfSrc, writer);
    return writer.getResult();
  }

  public String toJson(Object src) {
    if (src == null) {
      // Null is never passed to an adapter; the null element is written through the tree path
      // instead.
      return toJsonElement(NullValue.INSTANCE);
    }
    return toJsonWithType(src, src.getClass());
  }

  public String toJsonWithType(Object src, Type typeOfSrc) {
    StringWriter writer = new StringWriter();
    writeJsonWithType(src, typeOfSrc, writer);
    return writer.toString();
  }

  /**
   * Writes the JSON representation of {@code src} to {@code writer}.
   */
  public void writeJson(Object src, Appendable writer) throws ParseFailureException {
    if (src != null) {
      Type typeOfSrc = src.getClass();
      writeJsonWithType(src, typeOfSrc, writer);
    } else {
      JsonElement j = NullValue.INSTANCE;
      writeJsonTree(j, writer);
    }
  }

  /**
   * Writes the JSON representation of {@code src} of type {@code typeOfSrc} to {@code writer}.
   */
  @SuppressWarnings("unchecked")
  public void writeJsonWithType(Object src, Type typeOfSrc, Appendable writer)
      throws ParseFailureException {
    try {
      // Wraps any Appendable and adds the configured prefix and indentation; an IOException from
      // the wrapper or from writing becomes ParseFailureException.
      JsonWriter jsonWriter = newJsonWriter(ValueStreams.asWriter(writer));
      writeJsonValue(src, typeOfSrc, jsonWriter);
    } catch (IOException e) {
      throw new ParseFailureException(e);
    }
  }

  /**
   * Adapters always run on a lenient writer with this mapper's HTML-safe and null settings. The
   * caller's three settings are saved first and restored in finally, so a writer passed in keeps
   * its own configuration even when the adapter throws.
   */
  @SuppressWarnings("unchecked")
  public void writeJsonValue(Object src, Type typeOfSrc, JsonWriter writer)
      throws ParseFailureException {
    TextCodec<Object> adapter = (TextCodec<Object>) getAdapter(TypeReference.ofType(typeOfSrc));
    boolean oldLenient = writer.isLenient();
    writer.setLenient(true);
    boolean oldHtmlSafe = writer.isHtmlSafe();
    writer.setHtmlSafe(htmlSafe);
    boolean oldSerializeNulls = writer.getSerializeNulls();
    writer.setSerializeNulls(serializeNulls);
    try {
      adapter.writeValue(writer, src);
    } catch (IOException e) {
      throw new ParseFailureException(e);
    } finally {
      writer.setLenient(oldLenient);
      writer.setHtmlSafe(oldHtmlSafe);
      writer.setSerializeNulls(oldSerializeNulls);
    }
  }

  /**
   * Converts a tree of {@link JsonElement} into its equivalent representation.
   */
  public String toJsonElement(JsonElement jsonElement) {
    StringWriter writer = new StringWriter();
    writeJsonTree(jsonElement, writer);
    return writer.toString();
  }

  /**
   * Writes out a {@link JsonElement} tree to {@code writer}.
   */
  public void writeJsonTree(JsonElement jsonElement,
      Appendable writer) throws ParseFailureException {
    try {
      JsonWriter jsonWriter = newJsonWriter(ValueStreams.asWriter(writer));
      writeTree(jsonElement, jsonWriter);
    } catch (IOException e) {
      // Unlike writeJsonWithType, this path rethrows an IOException as a plain RuntimeException.
      throw new RuntimeException(e);
    }
  }

  /**
   * The prefix, when enabled, goes straight to the raw writer before JsonWriter wraps it, so it
   * comes ahead of the JSON and bypasses JsonWriter.
   */
  private JsonWriter newJsonWriter(Writer writer) throws IOException {
    if (forceJsonPrefix) {
      writer.write(MixDecoder.decode("", (short) (ShiftSource.value() ^ 0x327d), (short) (ShiftSource.value() ^ 0x262f)));
    }
    JsonWriter jsonWriter = new JsonWriter(writer);
    // The indent text is built and set only when pretty printing is on.
    if (prettyPrinting) {
      // decode the indent text
      short seed = (short) (ShiftSource.value() ^ 0x209e);
      short step = (short) (ShiftSource.value() ^ 0x6ebe);
      int[] chars = new int["".length()];
      CodePointCursor cursor = new CodePointCursor("");
      int index = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        int offset = codec.toIndex(codePoint);
        short[] keys = KeyTable.KEYS;
        chars[index] = codec.fromIndex(offset - (keys[index % keys.length] ^ index * step + seed));
        index++;
      }
      jsonWriter.setIndent(new String(chars, 0, index));
    }
    jsonWriter.setSerializeNulls(serializeNulls);
    return jsonWriter;
  }

  /**
   * Writes the JSON for {@code tree} to {@code writer}.
   */
  public void writeTree(JsonElement tree,
      JsonWriter writer) throws ParseFailureException {
    // Saves, forces and restores the writer settings in the same way as writeJsonValue, but
    // ValueStreams.write outputs the tree directly with no adapter lookup.
    boolean oldLenient = writer.isLenient();
    writer.setLenient(true);
    boolean oldHtmlSafe = writer.isHtmlSafe();
    writer.setHtmlSafe(htmlSafe);
    boolean oldSerializeNulls = writer.getSerializeNulls();
    writer.setSerializeNulls(serializeNulls);
    try {
      ValueStreams.write(tree, writer);
    } catch (IOException e) {
      throw new ParseFailureException(e);
    } finally {
      writer.setLenient(oldLenient);
      writer.setHtmlSafe(oldHtmlSafe);
      writer.setSerializeNulls(oldSerializeNulls);
    }
  }

  /**
   * Class.cast on a primitive class such as int.class rejects every non-null object, so the result
   * is cast through the class returned by PrimitiveWrappers.wrap.
   */
  public <T> T fromJson(String json, Class<T> classOfT) throws ConfigException2 {
    Object object = fromJsonWithType(json, classOfT);
    return PrimitiveWrappers.wrap(classOfT).cast(object);
  }

  @SuppressWarnings("unchecked")
  public <T> T fromJsonWithType(String json, Type typeOfT) throws ConfigException2 {
    // Null text yields null without creating a reader.
    if (json == null) {
      return null;
    }
    StringReader reader = new StringReader(json);
    return (T) fromJsonReaderWithType(reader, typeOfT);
  }

  public <T> T fromJsonReader(Reader json, Class<T> classOfT)
      throws ConfigException2, ParseFailureException {
    // Reads one value and then requires the reader to be at the end of the document, so trailing
    // content after a non-null value fails.
    JsonReader3 jsonReader = new JsonReader3(json);
    Object object = readValue(jsonReader, classOfT);
    assertFullConsumption(object, jsonReader);
    return PrimitiveWrappers.wrap(classOfT).cast(object);
  }


  public <T> T fromJsonReaderWithType(Reader json, Type typeOfT) throws ParseFailureException,
      ConfigException2 {
    JsonReader3 jsonReader = new JsonReader3(json);
    Object object = readValue(jsonReader, typeOfT);
    assertFullConsumption(object, jsonReader);
    return (T) object;
  }

  /**
   * A null result skips the check, which lets an empty document through. Any token after the value
   * raises ParseFailureException. ConfigException4 from peek becomes ConfigException2, and an
   * IOException becomes ParseFailureException.
   */
  public static void assertFullConsumption(Object obj, JsonReader3 reader) {
    try {
      if (obj != null && reader.peek() != JsonToken.END_DOCUMENT) {
        throw new ParseFailureException(ShortDecoder.decodeKeyed("",
            (short) (ShiftSource.value() ^ 0x2454)));
      }
    } catch (ConfigException4 e) {
      throw new ConfigException2(e);
    } catch (IOException e) {
      throw new ParseFailureException(e);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T readValue(JsonReader3 reader, Type typeOfT)
      throws ParseFailureException, ConfigException2 {
    // Stays true only if peek throws before any token is seen; this separates an empty document
    // from one cut off partway through.
    boolean isEmpty = true;
    // 현재 Json 객체 설정 (Leniec는 문법적 오류가 있어도 관용적인 처리를 해주는 모드)
    boolean oldLenient = reader.isLenient();
    reader.setLenient(true);
    try {
      reader.peek(); // 첫번째 토큰 검색
      isEmpty = false;
      TextCodec<T> typeAdapter = (TextCodec<T>) getAdapter(TypeReference.ofType(typeOfT));
      return typeAdapter.readValue(reader); // 리더를 넘길 수 있는 어댑터의 함수를 호출

    } catch (EOFException e) {
      // an empty document yields null
      if (isEmpty) {
        return null;
      }
      // EOF after the first token means the input was truncated, which is reported as an error.
      throw new ConfigException2(e);
    } catch (IllegalStateException e) {
      // IllegalStateException and IOException raised while reading are both wrapped in
      // ConfigException2.
      throw new ConfigException2(e);
    } catch (IOException e) {
      throw new ConfigException2(e);
    } finally {
      // Restores the caller's leniency whether reading succeeded, failed, or returned null for an
      // empty document.
      reader.setLenient(oldLenient);
    }
  }

  public <T> T fromJsonElement(JsonElement json, Class<T> classOfT) throws ConfigException2 {
    Object object = fromJsonElementWithType(json, classOfT);
    return PrimitiveWrappers.wrap(classOfT).cast(object);
  }

  @SuppressWarnings("unchecked")
  public <T> T fromJsonElementWithType(JsonElement json, Type typeOfT) throws ConfigException2 {
    // A tree is read through JsonTreeReader on the same readValue path as text, so the same
    // adapters apply; no trailing-content check runs here.
    return json == null ? null : (T) readValue(new JsonTreeReader(json), typeOfT);
  }

  /**
   * Assembles a description from label text built in the loops, the serializeNulls flag, the
   * factory list and the constructor factory, in that order.
   */
  @Override
  public String toString() {
    short prefixSeed = (short) (PadSource.value() ^ 0x265d);
    short prefixStep = (short) (PadSource.value() ^ 0x6218);
    int[] prefixChars = new int["".length()];
    CodePointCursor prefixCursor = new CodePointCursor("");
    int prefixIndex = 0;
    while (prefixCursor.hasNext()) {
      int codePoint = prefixCursor.next();
      GlyphCodec codec = GlyphCodec.of(codePoint);
      prefixChars[prefixIndex] = codec.fromIndex(codec.toIndex(codePoint) - (prefixIndex * prefixStep ^ prefixSeed));
      prefixIndex++;
    }
    StringBuilder sb = new StringBuilder(new String(prefixChars, 0, prefixIndex));
    short nullsBase = (short) (MaskSource.value() ^ 0x5fc2);
    short nullsShift = (short) (MaskSource.value() ^ 0x5045);
    int[] nullsChars = new int["".length()];
    CodePointCursor nullsCursor = new CodePointCursor("");
    int nullsIndex = 0;
    while (nullsCursor.hasNext()) {
      int codePoint = nullsCursor.next();
      GlyphCodec codec = GlyphCodec.of(codePoint);
      nullsChars[nullsIndex] = codec.fromIndex(codec.toIndex(codePoint) - (nullsBase + nullsIndex) + nullsShift);
      nullsIndex++;
    }
    sb.append(new String(nullsChars, 0, nullsIndex));
    sb.append(serializeNulls);
    short factoriesSeed = (short) (SeedSource.value() ^ 0xffff8cb3);
    int[] factoriesChars = new int["".length()];
    CodePointCursor factoriesCursor = new CodePointCursor("");
    int factoriesIndex = 0;
    while (factoriesCursor.hasNext()) {
      int codePoint = factoriesCursor.next();
      GlyphCodec codec = GlyphCodec.of(codePoint);
      factoriesChars[factoriesIndex] = codec.fromIndex(codec.toIndex(codePoint) - (factoriesSeed + factoriesSeed + factoriesSeed + factoriesIndex));
      factoriesIndex++;
    }
    sb.append(new String(factoriesChars, 0, factoriesIndex));
    sb.append(factories);
    sb.append(SplitDecoder.decode("", (short) (SeedSource.value() ^ 0xffffda6d),
        (short) (SeedSource.value() ^ 0xffffe2e2)));
    sb.append(constructorFactory);
    short suffixSeed = (short) (PadSource.value() ^ 0x7218);
    short suffixStep = (short) (PadSource.value() ^ 0x3b92);
    int[] suffixChars = new int["".length()];
    CodePointCursor suffixCursor = new CodePointCursor("");
    int suffixIndex = 0;
    while (suffixCursor.hasNext()) {
      int codePoint = suffixCursor.next();
      GlyphCodec codec = GlyphCodec.of(codePoint);
      int offset = codec.toIndex(codePoint);
      short[] keys = KeyTable.KEYS;
      suffixChars[suffixIndex] = codec.fromIndex((keys[suffixIndex % keys.length] ^ suffixSeed + suffixSeed + suffixIndex * suffixStep) + offset);
      suffixIndex++;
    }
    sb.append(new String(suffixChars, 0, suffixIndex));
    return sb.toString();
  }
}
