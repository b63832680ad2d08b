/*
 * Two-way lookup between Java's nine primitive classes, void included, and their wrapper classes,
 * built once in a static block into read-only maps; wrap and unwrap return the given class
 * unchanged when it has no counterpart.
 */
package app.scanner;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveWrappers
{
    public static final Map<Class<?>, Class<?>> primitiveToWrapper;
    public static final Map<Class<?>, Class<?>> wrapperToPrimitive;
    static
    {
        // Nine entries stay under HashMap's resize threshold of 12 (16 × 0.75), so neither map
        // grows while it is filled.
        Map<Class<?>, Class<?>> forward = new HashMap<Class<?>, Class<?>>(16);
        Map<Class<?>, Class<?>> backward = new HashMap<Class<?>, Class<?>>(16);
        register(forward, backward, boolean.class, Boolean.class);
        register(forward, backward, byte.class, Byte.class);
        register(forward, backward, char.class, Character.class);
        register(forward, backward, double.class, Double.class);
        register(forward, backward, float.class, Float.class);
        register(forward, backward, int.class, Integer.class);
        register(forward, backward, long.class, Long.class);
        register(forward, backward, short.class, Short.class);
        register(forward, backward, void.class, Void.class);
        // The maps are wrapped read-only only after every register call, because register writes
        // into the mutable maps.
        primitiveToWrapper = Collections.unmodifiableMap(forward);
        wrapperToPrimitive = Collections.unmodifiableMap(backward);
    }

    public static void register(Map<Class<?>, Class<?>> forward, Map<Class<?>, Class<?>> backward,
                                Class<?> primitiveType, Class<?> wrapperType)
    {
        forward.put(primitiveType, wrapperType);
        backward.put(wrapperType, primitiveType);
    }

    /**
     * Unlike isWrapper, this method does not pass the type through Preconditions.requireNonNull.
     */
    public static boolean isPrimitive(Type type) {
        return primitiveToWrapper.containsKey(type);
    }

    public static boolean isWrapper(Type type) {
        return wrapperToPrimitive.containsKey(Preconditions.requireNonNull(type));
    }

    /**
     * Example: wrap(int.class) gives Integer.class, while wrap(String.class) finds no entry and
     * returns String.class itself.
     */
    public static <T> Class<T> wrap(Class<T> type)
    {
        @SuppressWarnings("unchecked")       Class<T> wrapped = (Class<T>)primitiveToWrapper.get(Preconditions.requireNonNull(type));
        return (wrapped == null) ? type : wrapped;
    }

    /**
     * Example: unwrap(Integer.class) gives int.class; a class that is not a wrapper comes back
     * unchanged.
     */
    public static <T> Class<T> unwrap(Class<T> type)
    {
        @SuppressWarnings("unchecked")         Class<T> unwrapped = (Class<T>)wrapperToPrimitive.get(Preconditions.requireNonNull(type));
        return (unwrapped == null) ? type : unwrapped;
    }
}
