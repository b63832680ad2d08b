/*
 * Collects JSON mapping options through chained setters and builds a JsonMapper from them in
 * create. Exclusion settings are kept in one Modifiers value: each exclusion method replaces
 * excluder with the value the matching call returns. Type adapters are turned into RequestFactory
 * entries in two lists. create merges those lists in a fixed order, adds date adapters when a
 * pattern or styles ask for them, and passes every option to the JsonMapper constructor. create
 * copies the factories into a new list, so the builder can still be changed afterwards.
 */
package app.scanner;

import com.google.gson.ExclusionStrategy;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JsonConfigBuilder {
    public String dateFormat;
    public boolean complexMapKeySerialization;
    public boolean serializeNulls;
    public boolean lenient;
    public boolean prettyPrinting;
    public boolean nonExecutable;
    /**
     * Holds the version, modifier, inner-class, expose and strategy exclusions.
     */
    public Modifiers excluder = Modifiers.DEFAULT;
    public LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    /**
     * Both naming setters write here, so it holds either a FieldNamingDefaults constant or any
     * custom FieldNamer, and the last call wins.
     */
    public FieldNamer fieldNamingPolicy = FieldNamingDefaults.IDENTITY;
    public final Map<Type, InstanceCreator2<?>> instanceCreators = new HashMap<Type, InstanceCreator2<?>>();
    /**
     * Kept in registration order; create reverses the list so the latest registration comes first
     * in the final list.
     */
    public final List<RequestFactory> factories = new ArrayList<RequestFactory>();
    /**
     * Each new hierarchy factory is inserted at the front; create appends this whole list after
     * the reversed factories.
     */
    public final List<RequestFactory> hierarchyFactories = new ArrayList<RequestFactory>();
    /**
     * addDefaultDateAdapters treats a 2 in either style as a request for no style-based date
     * adapter.
     */
    public int dateStyle = 2;
    public int timeStyle = 2;
    public boolean htmlSafe = true;

    public JsonConfigBuilder setVersion(double version) {
        this.excluder = this.excluder.withVersion(version);
        return this;
    }

    public JsonConfigBuilder excludeModifiers(int ... modifiers) {
        this.excluder = this.excluder.withModifiers(modifiers);
        return this;
    }

    public JsonConfigBuilder enableComplexMapKeySerialization() {
        this.complexMapKeySerialization = true;
        return this;
    }

    public JsonConfigBuilder excludeInnerClasses() {
        this.excluder = this.excluder.excludeInnerClasses();
        return this;
    }

    public JsonConfigBuilder serializeNulls() {
        this.serializeNulls = true;
        return this;
    }

    public JsonConfigBuilder setPrettyPrinting() {
        this.prettyPrinting = true;
        return this;
    }

    public JsonConfigBuilder excludeFieldsWithoutExpose() {
        this.excluder = this.excluder.excludeFieldsWithoutExpose();
        return this;
    }

    public JsonConfigBuilder setLongSerializationPolicy(LongSerializationPolicy policy) {
        this.longSerializationPolicy = policy;
        return this;
    }

    public JsonConfigBuilder setFieldNamingPolicy(FieldNamingDefaults policy) {
        this.fieldNamingPolicy = policy;
        return this;
    }

    public JsonConfigBuilder setFieldNamingStrategy(FieldNamer fieldNamingStrategy) {
        this.fieldNamingPolicy = fieldNamingStrategy;
        return this;
    }

    public JsonConfigBuilder excludeStrategies(ExclusionStrategy ... skipFilters) {
        for (ExclusionStrategy skipFilter : skipFilters) {
            // Each strategy is registered with both flags true, so it applies to both directions.
            // The two methods below set only one of the two flags.
            this.excluder = this.excluder.withExclusion(skipFilter, true, true);
        }
        return this;
    }

    public JsonConfigBuilder addSerializationExclusionStrategy(ExclusionStrategy skipFilter) {
        this.excluder = this.excluder.withExclusion(skipFilter, true, false);
        return this;
    }

    public JsonConfigBuilder addDeserializationExclusionStrategy(ExclusionStrategy skipFilter) {
        this.excluder = this.excluder.withExclusion(skipFilter, false, true);
        return this;
    }

    public JsonConfigBuilder enableNonExecutable() {
        this.nonExecutable = true;
        return this;
    }

    public JsonConfigBuilder disableHtmlEscaping() {
        this.htmlSafe = false;
        return this;
    }

    /**
     * A pattern that is not blank takes priority over dateStyle and timeStyle in create; the style
     * setters reset it to null.
     */
    public JsonConfigBuilder setDateFormat(String pattern) {
        this.dateFormat = pattern;
        return this;
    }

    public JsonConfigBuilder setDateStyle(int style) {
        this.dateStyle = style;
        this.dateFormat = null;
        return this;
    }

    public JsonConfigBuilder setDateTimeStyles(int dateStyle, int timeStyle) {
        this.dateStyle = dateStyle;
        this.timeStyle = timeStyle;
        this.dateFormat = null;
        return this;
    }

    public JsonConfigBuilder registerTypeAdapter(Type type, Object adapter) {
        // An adapter that is none of the four accepted kinds is rejected before anything is
        // registered.
        Checks.checkArgument(adapter instanceof Converter || adapter instanceof Deserializer || adapter instanceof InstanceCreator2 || adapter instanceof TextCodec);
        // Primitive and wrapper types cannot get an adapter; the call fails with
        // IllegalArgumentException whose message ends with the type.
        if (PrimitiveWrappers.isPrimitive(type) || PrimitiveWrappers.isWrapper(type)) {
            StringBuilder stringBuilder = new StringBuilder();
            short s = (short) (XorKeyD.getSeedInt() ^ 0x3f94);
            short s2 = (short) (XorKeyD.getSeedInt() ^ 0x6cec);
            // Decode the error message text
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                codes[n] = kind.encode(kind.decode(c) - (s + n) + s2);
                ++n;
            }
            String message = new String(codes, 0, n);
            throw new IllegalArgumentException(stringBuilder.append(message).append(type).toString());
        }
        // The branches below are independent, so an adapter that implements several kinds is
        // registered once for each kind that matches.
        if (adapter instanceof InstanceCreator2) {
            this.instanceCreators.put(type, (InstanceCreator2) adapter);
        }
        if (adapter instanceof Converter || adapter instanceof Deserializer) {
            TypeReference descriptor = TypeReference.ofType(type);
            // A Converter or a Deserializer is wrapped in one delegating factory for the exact
            // given type.
            this.factories.add(DelegatingTypeAdapter.createFlexible(descriptor, adapter));
        }
        if (adapter instanceof TextCodec) {
            this.factories.add(TypeAdapters.newTypeFactory(TypeReference.ofType(type), (TextCodec) adapter));
        }
        return this;
    }

    public JsonConfigBuilder addFactory(RequestFactory factory) {
        this.factories.add(factory);
        return this;
    }

    public JsonConfigBuilder registerTypeHierarchyAdapter(Class<?> clazz, Object adapter) {
        Checks.checkArgument(adapter instanceof Converter || adapter instanceof Deserializer || adapter instanceof TextCodec);
        if (adapter instanceof Deserializer || adapter instanceof Converter) {
            // Inserting at index 0 puts the newest hierarchy adapter first.
            this.hierarchyFactories.add(0, DelegatingTypeAdapter.createForHierarchy(clazz, adapter));
        }
        if (adapter instanceof TextCodec) {
            // A TextCodec goes into factories rather than hierarchyFactories, so create reverses
            // it along with the other registered factories.
            this.factories.add(TypeAdapters.newExactFactory(clazz, (TextCodec) adapter));
        }
        return this;
    }

    public JsonConfigBuilder setLenient() {
        this.lenient = true;
        return this;
    }

    public JsonMapper create() {
        // Final order is registered factories newest first, then hierarchy factories, then any
        // date adapters. For example, factories A then B with hierarchy adapters H1 then H2 give
        // B, A, H2, H1.
        ArrayList<RequestFactory> allFactories = new ArrayList<RequestFactory>();
        allFactories.addAll(this.factories);
        Collections.reverse(allFactories);
        allFactories.addAll(this.hierarchyFactories);
        this.addDefaultDateAdapters(this.dateFormat, this.dateStyle, this.timeStyle, allFactories);
        return new JsonMapper(this.excluder, this.fieldNamingPolicy, this.instanceCreators, this.serializeNulls, this.complexMapKeySerialization, this.nonExecutable, this.htmlSafe, this.prettyPrinting, this.lenient, this.longSerializationPolicy, allFactories);
    }

    private void addDefaultDateAdapters(String pattern, int dateStyle, int timeStyle, List<RequestFactory> list) {
        DateTypeAdapter dateAdapter;
        // A pattern that is blank after trimming counts as no pattern.
        if (pattern != null && !"".equals(pattern.trim())) {
            dateAdapter = new DateTypeAdapter(pattern);
        } else {
            // Without a pattern, a 2 in either style adds nothing. For example, styles (1, 2) add
            // no adapter, while (1, 3) add one built from both styles.
            if (dateStyle == 2 || timeStyle == 2) {
                return;
            }
            dateAdapter = new DateTypeAdapter(dateStyle, timeStyle);
        }
        // The same adapter instance serves java.util.Date, Timestamp and java.sql.Date.
        list.add(DelegatingTypeAdapter.createExact(TypeReference.ofClass(Date.class), dateAdapter));
        list.add(DelegatingTypeAdapter.createExact(TypeReference.ofClass(Timestamp.class), dateAdapter));
        list.add(DelegatingTypeAdapter.createExact(TypeReference.ofClass(java.sql.Date.class), dateAdapter));
    }
}
