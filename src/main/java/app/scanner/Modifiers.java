package app.scanner;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Decides which classes and fields a {@link JsonMapper} leaves out: fields with the excluded
 * modifiers (transient and static by default), synthetic fields, anonymous and local classes,
 * optionally inner classes, fields outside the configured version and fields without
 * {@link Expose}. Instances are immutable; the with... methods return changed copies.
 */
public final class Modifiers implements RequestFactory, Cloneable {
    private static final double IGNORE_VERSIONS = -1.0d;
    public static final Modifiers DEFAULT = new Modifiers();

    public double version = IGNORE_VERSIONS;
    public int modifiers = Modifier.TRANSIENT | Modifier.STATIC;
    public boolean serializeInnerClasses = true;
    public boolean requireExpose;
    public List<ExclusionStrategy> serializationStrategies = new ArrayList<ExclusionStrategy>();
    public List<ExclusionStrategy> deserializationStrategies = new ArrayList<ExclusionStrategy>();

    @Override
    protected Modifiers clone() {
        try {
            return (Modifiers) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Modifiers withVersion(double ignoreVersionsAfter) {
        Modifiers result = clone();
        result.version = ignoreVersionsAfter;
        return result;
    }

    public Modifiers withModifiers(int... modifiers) {
        Modifiers result = clone();
        result.modifiers = 0;
        for (int modifier : modifiers) {
            result.modifiers |= modifier;
        }
        return result;
    }

    public Modifiers excludeInnerClasses() {
        Modifiers result = clone();
        result.serializeInnerClasses = false;
        return result;
    }

    public Modifiers excludeFieldsWithoutExpose() {
        Modifiers result = clone();
        result.requireExpose = true;
        return result;
    }

    public Modifiers withExclusion(ExclusionStrategy strategy, boolean serialization, boolean deserialization) {
        Modifiers result = clone();
        if (serialization) {
            result.serializationStrategies = new ArrayList<ExclusionStrategy>(serializationStrategies);
            result.serializationStrategies.add(strategy);
        }
        if (deserialization) {
            result.deserializationStrategies = new ArrayList<ExclusionStrategy>(deserializationStrategies);
            result.deserializationStrategies.add(strategy);
        }
        return result;
    }

    @Override
    public <T> TextCodec<T> create(JsonMapper mapper, TypeReference<T> type) {
        if (!excludeClass(type.getRawType(), true)) {
            return null;
        }
        return new TextCodec<T>() {
            @Override
            public T readValue(JsonReader3 in) throws IOException {
                in.skipValue();
                return null;
            }

            @Override
            public void writeValue(JsonWriter out, T value) throws IOException {
                out.nullValue();
            }
        };
    }

    public boolean excludeField(Field field, boolean serialize) {
        if ((modifiers & field.getModifiers()) != 0) {
            return true;
        }
        if (version != IGNORE_VERSIONS
                && !isValidVersion(field.getAnnotation(Since.class), field.getAnnotation(Until.class))) {
            return true;
        }
        if (field.isSynthetic()) {
            return true;
        }
        if (requireExpose) {
            Expose annotation = field.getAnnotation(Expose.class);
            if (annotation == null || (serialize ? !annotation.serialize() : !annotation.deserialize())) {
                return true;
            }
        }
        if (excludeClass(field.getType(), serialize)) {
            return true;
        }
        FieldAttributes attributes = new FieldAttributes(field);
        for (ExclusionStrategy strategy : serialize ? serializationStrategies : deserializationStrategies) {
            if (strategy.shouldSkipField(attributes)) {
                return true;
            }
        }
        return false;
    }

    public boolean excludeClass(Class<?> clazz, boolean serialize) {
        if (version != IGNORE_VERSIONS
                && !isValidVersion(clazz.getAnnotation(Since.class), clazz.getAnnotation(Until.class))) {
            return true;
        }
        if (!serializeInnerClasses && clazz.isMemberClass() && !Modifier.isStatic(clazz.getModifiers())) {
            return true;
        }
        if (!Enum.class.isAssignableFrom(clazz) && (clazz.isAnonymousClass() || clazz.isLocalClass())) {
            return true;
        }
        for (ExclusionStrategy strategy : serialize ? serializationStrategies : deserializationStrategies) {
            if (strategy.shouldSkipClass(clazz)) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidVersion(Since since, Until until) {
        if (since != null && since.value() > version) {
            return false;
        }
        return until == null || until.value() > version;
    }
}
