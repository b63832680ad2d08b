package app.scanner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedSet;

/**
 * This class is used to construct all instances of a particular object.
 */
public final class ConstructorFactory {
  public final Map<Type, InstanceCreator2<?>> instanceCreators;

  public ConstructorFactory(Map<Type, InstanceCreator2<?>> instanceCreators) {
    this.instanceCreators = instanceCreators;
  }

  public ConstructorFactory() {
    this(Collections.<Type, InstanceCreator2<?>>emptyMap());
  }

  public <T> Supplier<T> get(TypeReference<T> typeToken) {
    final Type type = typeToken.getType();
    Class<? super T> rawType = typeToken.getRawType();

    // first try an instance creator

    @SuppressWarnings("unchecked") // types must agree
    final InstanceCreator2<T> typeCreator = (InstanceCreator2<T>) instanceCreators.get(type);
    if (typeCreator != null) {
      return new ValueFactory(this, typeCreator, type);
    }

    // Next try for a no-args constructor
    final Supplier<T> defaultConstructor = newDefaultConstructor(rawType);
    if (defaultConstructor != null) {
      return defaultConstructor;
    }

    // Next try known implementations of common interfaces such as Map, List, and Set
    final Supplier<T> defaultImplementation = newDefaultImplementationConstructor(rawType);
    if (defaultImplementation != null) {
      return defaultImplementation;
    }

    // Finally fall back to the generic instance provider
    return newUnsafeAllocator(type, rawType);
  }

  /**
   * Returns a factory that will return instances of {@code rawType} by invoking its no args
   * constructor. Returns null if {@code rawType} has no such constructor.
   */
  private <T> Supplier<T> newDefaultConstructor(Class<? super T> rawType) {
    try {
      final Constructor<? super T> constructor = rawType.getDeclaredConstructor();
      if (!constructor.isAccessible()) {
        constructor.setAccessible(true);
      }
      return new ReflectiveFactory(this, constructor);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * Returns suppliers for common Collection and Map types, or null for any other type.
   */
  @SuppressWarnings("unchecked")
  private <T> Supplier<T> newDefaultImplementationConstructor(Class<? super T> rawType) {
    if (Collection.class.isAssignableFrom(rawType)) {
      if (SortedSet.class.isAssignableFrom(rawType)) {
        return (Supplier<T>) new TreeSetFactory(this);

      } else if (Set.class.isAssignableFrom(rawType)) {
        return (Supplier<T>) new LinkedSetFactory(this);
      } else if (Queue.class.isAssignableFrom(rawType)) {
        return (Supplier<T>) new ListFactory(this);

      } else {
        return (Supplier<T>) new ArrayListProvider(this);
      }
    }

    if (Map.class.isAssignableFrom(rawType)) {
      return (Supplier<T>) new MapFactory(this);
    }

    return null;
  }

  /**
   * Fallback supplier for any other type.
   */
  private <T> Supplier<T> newUnsafeAllocator(final Type type, final Class<? super T> rawType) {
      return new InstanceProvider(this, rawType, type);
  }

  @Override
  public String toString() {
    return instanceCreators.toString();
  }
}
