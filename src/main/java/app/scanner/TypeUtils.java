/*
 * Static helpers for java.lang.reflect Type values: building parameterized, array and wildcard
 * types, canonicalizing, comparing, finding raw classes, and resolving type variables against a
 * concrete context. resolveType is the entry point. It first calls resolveSupertype to walk the
 * hierarchy from the context's raw class to the requested supertype and return its generic form.
 * It then calls resolveRecursive, which replaces each type variable through resolveTypeVariable.
 * getCollectionElementType and getMapKeyAndValueTypes read element, key and value types on top of
 * this, and no state is kept between calls.
 */
package app.scanner;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;

public final class TypeUtils {
    /**
     * Shared zero-length array, used as the lower bounds of upper-bound wildcards.
     */
    public static final Type[] EMPTY_TYPES = new Type[0];

    /**
     * Returns 0 for null and the object's own hashCode otherwise; hashValue simply delegates here.
     */
    public static int hashOrZero(Object value) {
        int hash;
        if(value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    public static int hashValue(Object data) {
        return hashOrZero(data);
    }

    /**
     * Rejects primitive Class objects such as int.class through Preconditions.checkArgument. Every
     * reference class and every non-Class type passes.
     */
    public static void checkNotPrimitive(Type type) {
        Preconditions.checkArgument(!(type instanceof Class) || !((Class)type).isPrimitive());
    }

    public static void assertNotPrimitive(Type data) {
        checkNotPrimitive(data);
    }

    /**
     * Precondition: supertype must be assignable from contextRawType. The generic form of
     * supertype as seen from the context is found first, then its type variables are filled in
     * from the context. For example, context ArrayList<String> with supertype Collection resolves
     * through List<E> and Collection<E> to Collection<String>.
     */
    public static Type resolveType(Type context, Class<?> contextRawType, Class<?> supertype) {
        Preconditions.checkArgument(supertype.isAssignableFrom(contextRawType));
        return resolveRecursive(context, contextRawType, resolveSupertype(context, contextRawType, supertype));
    }

    public static ParameterizedType newParameterizedType(Type ownerType, Type rawType, Type... typeArguments) {
        return new ParameterizedTypeImpl(ownerType, rawType, typeArguments);
    }

    public static GenericArrayType newArrayType(Type componentType) {
        return new GenericArrayTypeImpl(componentType);
    }

    /**
     * Builds ? extends bound: one upper bound and no lower bounds.
     */
    public static WildcardType newUpperBoundWildcard(Type bound) {
        return new WildcardTypeImpl(new Type[]{bound}, EMPTY_TYPES);
    }

    /**
     * Builds ? super bound. Its upper bound is Object, as the Java language defines for such
     * wildcards.
     */
    public static WildcardType newLowerBoundWildcard(Type bound) {
        return new WildcardTypeImpl(new Type[]{Object.class}, new Type[]{bound});
    }

    /**
     * Copies a reflective type into this package's own implementations. A Class is kept as it is
     * unless it is an array; for example, String[].class becomes a generic array type over
     * String.class. Type variables and any other kinds are returned unchanged.
     */
    public static Type canonicalize(Type type) {
        if(type instanceof Class) {
            Class<?> c = (Class)type;
            type = c.isArray()?new GenericArrayTypeImpl(canonicalize(c.getComponentType())):c;
        } else if(type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType)type;
            type = new ParameterizedTypeImpl(p.getOwnerType(), p.getRawType(), p.getActualTypeArguments());
        } else if(type instanceof GenericArrayType) {
            GenericArrayType g = (GenericArrayType)type;
            type = new GenericArrayTypeImpl(g.getGenericComponentType());
        } else if(type instanceof WildcardType) {
            WildcardType w = (WildcardType)type;
            type = new WildcardTypeImpl(w.getUpperBounds(), w.getLowerBounds());
        }

        return type;
    }

    /**
     * Returns the erased class. A Class is returned as it is, a parameterized type gives its raw
     * class, a generic array gives an array class, a type variable gives Object, and a wildcard
     * gives the raw class of its first upper bound.
     */
    public static Class<?> getRawType(Type type) {
        if(type instanceof Class) {
            return (Class)type;
        } else if(type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType)type;
            Type rawType = parameterizedType.getRawType();
            Preconditions.checkArgument(rawType instanceof Class);
            return (Class)rawType;
        } else if(type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType)type).getGenericComponentType();
            // A zero-length array is created only to get its class; for example, List<String>[]
            // gives List[].class.
            return Array.newInstance(getRawType(componentType), 0).getClass();
        } else if(type instanceof TypeVariable) {
            // A type variable's bounds are not consulted, so even T extends Number gives Object.
            return Object.class;
        } else if(type instanceof WildcardType) {
            // For ? super X the only upper bound is Object, so the result is Object.
            return getRawType(((WildcardType)type).getUpperBounds()[0]);
        } else {
            // Any other Type implementation, or null, ends in an IllegalArgumentException. Its
            // message contains the type and, for a non-null type, its implementation class name.
            String className;
            if(type == null) {
                short salt = (short)(PcgRandom.getSalt() ^ 0x5a3);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while(cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharKind kind = CharKind.kindOf(codePoint);
                    chars[i] = kind.encode(kind.decode(codePoint) - (salt + i));
                    i++;
                }
                className = new String(chars, 0, i);
            } else {
                className = type.getClass().getName();
            }
            StringBuilder sb = new StringBuilder()
                    .append(ScannerHelpers.decodeAddDifference("", (short)(XorShiftRandom.getSeedInt() ^ 0x593e), (short)(XorShiftRandom.getSeedInt() ^ 0x5777)))
                    .append(type);
            short base = (short)(XorKeyD.getKeyValue() ^ 0x314c);
            short step = (short)(XorKeyD.getKeyValue() ^ 0x8f2);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while(cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                CharKind kind = CharKind.kindOf(codePoint);
                short[] keys = KeyTable.keys;
                chars[i] = kind.encode(kind.decode(codePoint) - (keys[i % keys.length] ^ (i * step + base)));
                i++;
            }
            throw new IllegalArgumentException(sb.append(new String(chars, 0, i)).append(className).toString());
        }
    }

    /**
     * True when a and b are the same reference, including both null. Otherwise a.equals decides,
     * and a null a with a non-null b gives false.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    /**
     * Compares types by structure across implementations, so a type built here can equal one from
     * reflection. The kinds must match: String[].class is a Class and does not equal a generic
     * array type over String. Anything outside the five known kinds equals only itself.
     */
    public static boolean typesEqual(Type a, Type b) {
        boolean equals = false;
        if(a == b) {
            equals = true;
        } else if(a instanceof Class) {
            equals = a.equals(b);
        } else if(a instanceof ParameterizedType) {
            if(!(b instanceof ParameterizedType)) {
                return false;
            }

            ParameterizedType pa = (ParameterizedType)a;
            ParameterizedType pb = (ParameterizedType)b;
            // Owner, raw type and arguments must all agree. Arguments are compared with their own
            // equals through Arrays.equals, not recursively with typesEqual.
            if(!equalsNullSafe(pa.getOwnerType(), pb.getOwnerType()) || !pa.getRawType().equals(pb.getRawType()) || !Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments())) {
                return false;
            }

            equals = true;
        } else if(a instanceof GenericArrayType) {
            if(!(b instanceof GenericArrayType)) {
                return false;
            }

            GenericArrayType ga = (GenericArrayType)a;
            GenericArrayType gb = (GenericArrayType)b;
            // Component types are compared recursively with typesEqual, unlike the arguments of a
            // parameterized type.
            equals = typesEqual(ga.getGenericComponentType(), gb.getGenericComponentType());
        } else if(a instanceof WildcardType) {
            if(!(b instanceof WildcardType)) {
                return false;
            }

            WildcardType wa = (WildcardType)a;
            WildcardType wb = (WildcardType)b;
            if(!Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds()) || !Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds())) {
                return false;
            }

            equals = true;
        } else if(a instanceof TypeVariable) {
            if(!(b instanceof TypeVariable)) {
                return false;
            }

            TypeVariable<?> va = (TypeVariable)a;
            TypeVariable<?> vb = (TypeVariable)b;
            // Two type variables are equal only when they have the same declaring object, compared
            // by identity, and the same name.
            if(va.getGenericDeclaration() != vb.getGenericDeclaration() || !va.getName().equals(vb.getName())) {
                return false;
            }

            equals = true;
        }

        return equals;
    }

    /**
     * A Class gives getName, for example [Ljava.lang.String; for String[]; any other type gives
     * toString. The type must not be null.
     */
    public static String typeName(Type type) {
        return type instanceof Class?((Class)type).getName():type.toString();
    }

    /**
     * Returns the generic form of supertype as inherited by contextRawType, and returns context
     * unchanged when the two classes are the same. For an interface supertype the direct
     * interfaces are searched first, recursing through the first one that is assignable to it. For
     * a class, the superclass chain is then walked up to Object. If nothing is found the raw
     * supertype class is returned.
     */
    public static Type resolveSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
        if(supertype == contextRawType) {
            return context;
        } else {
            Class cls;
            if(supertype.isInterface()) {
                Class[] interfaces = contextRawType.getInterfaces();
                int i = 0;

                for(int length = interfaces.length; i < length; ++i) {
                    Class<?> rawInterface = interfaces[i];
                    if(rawInterface == supertype) {
                        // The generic interface at the same index is used, because getInterfaces
                        // and getGenericInterfaces list interfaces in the same order.
                        return contextRawType.getGenericInterfaces()[i];
                    }

                    if(supertype.isAssignableFrom(rawInterface)) {
                        cls = interfaces[i];
                        return resolveSupertype(contextRawType.getGenericInterfaces()[i], cls, supertype);
                    }
                }
            }

            // Interfaces have no superclass chain to walk, so only classes take this path.
            if(!contextRawType.isInterface()) {
                while(contextRawType != Object.class) {
                    cls = contextRawType.getSuperclass();
                    if(cls == supertype) {
                        return contextRawType.getGenericSuperclass();
                    }

                    if(supertype.isAssignableFrom(cls)) {
                        // The search starts again from the superclass's generic form, so that
                        // class's own interfaces are searched too.
                        return resolveSupertype(contextRawType.getGenericSuperclass(), cls, supertype);
                    }

                    contextRawType = cls;
                }
            }

            // Reached when the search finds nothing. For example, contextRawType List with
            // supertype Object skips both loops and returns Object.class.
            return supertype;
        }
    }

    /**
     * A generic array gives its generic component type. Any other type is cast to Class, whose
     * getComponentType is null for a class that is not an array.
     */
    public static Type getComponentType(Type type) {
        return type instanceof GenericArrayType ?((GenericArrayType)type).getGenericComponentType():((Class)type).getComponentType();
    }

    /**
     * Resolves the context as a Collection and reads its single type argument. A wildcard result
     * is narrowed to its first upper bound, and a result without arguments gives Object. For a raw
     * context the argument can still be an unresolved type variable.
     */
    public static Type getCollectionElementType(Type context, Class<?> contextRawType) {
        Type collectionType = resolveType(context, contextRawType, Collection.class);
        if(collectionType instanceof WildcardType) {
            collectionType = ((WildcardType)collectionType).getUpperBounds()[0];
        }

        return collectionType instanceof ParameterizedType ?((ParameterizedType)collectionType).getActualTypeArguments()[0]:Object.class;
    }

    public static Type[] getMapKeyAndValueTypes(Type context, Class<?> contextRawType) {
        // Properties is given String keys and values, because its Map view through Hashtable has
        // Object arguments. The check is by identity, so subclasses go through normal resolution.
        if(context == Properties.class) {
            return new Type[]{String.class, String.class};
        } else {
            Type mapType = resolveType(context, contextRawType, Map.class);
            // A Map view without type arguments gives Object for both the key and the value.
            return mapType instanceof ParameterizedType ?((ParameterizedType)mapType).getActualTypeArguments():new Type[]{Object.class, Object.class};
        }
    }

    /**
     * Fills in type variables inside resolved from the context. Arrays, parameterized types and
     * wildcards are rebuilt only where some part resolved to a different instance, so unchanged
     * input comes back as the same object, and the code detects changes with ==.
     */
    public static Type resolveRecursive(Type type, Class<?> contextRawType, Type resolved) {
        Type genericComponentType;
        // Variables can chain: List's E maps to ArrayList's E, which then maps to String. The loop
        // stops when a variable maps to itself, which means the context gives no binding for it.
        while(resolved instanceof TypeVariable) {
            TypeVariable<?> typeVariable = (TypeVariable)resolved;
            resolved = resolveTypeVariable(type, contextRawType, typeVariable);
            if(resolved == typeVariable) {
                return resolved;
            }
        }

        // A Class is handled here only when it is an array, and its component goes through
        // resolution like any other type.
        if(resolved instanceof Class && ((Class)resolved).isArray()) {
            Class<?> original = (Class)resolved;
            genericComponentType = original.getComponentType();
            Type newComponentType = resolveRecursive(type, contextRawType, genericComponentType);
            resolved = genericComponentType == newComponentType?original:newArrayType(newComponentType);
        } else if(resolved instanceof GenericArrayType) {
            GenericArrayType original = (GenericArrayType)resolved;
            genericComponentType = original.getGenericComponentType();
            Type newComponentType = resolveRecursive(type, contextRawType, genericComponentType);
            resolved = genericComponentType == newComponentType?original:newArrayType(newComponentType);
        } else if(resolved instanceof ParameterizedType) {
            ParameterizedType original = (ParameterizedType)resolved;
            Type ownerType = original.getOwnerType();
            Type newOwnerType = resolveRecursive(type, contextRawType, ownerType);
            // A new parameterized type is built only when the owner or some argument resolved to a
            // different instance.
            boolean changed = newOwnerType != ownerType;
            Type[] args = original.getActualTypeArguments();

            for(int t = 0; t < args.length; ++t) {
                Type resolvedTypeArgument = resolveRecursive(type, contextRawType, args[t]);
                if(resolvedTypeArgument != args[t]) {
                    if(!changed) {
                        args = (Type[])args.clone();
                        changed = true;
                    }

                    args[t] = resolvedTypeArgument;
                }
            }

            resolved = changed?newParameterizedType(newOwnerType, original.getRawType(), args):original;
        } else if(resolved instanceof WildcardType) {
            WildcardType original = (WildcardType)resolved;
            Type[] originalLowerBound = original.getLowerBounds();
            Type[] originalUpperBound = original.getUpperBounds();
            // A wildcard with one lower bound is ? super X and is rebuilt in that form; otherwise
            // its single upper bound is resolved. Lower bounds are checked first because ? super X
            // also carries Object as its upper bound.
            if(originalLowerBound.length == 1) {
                Type lowerBound = resolveRecursive(type, contextRawType, originalLowerBound[0]);
                resolved = lowerBound != originalLowerBound[0]?newLowerBoundWildcard(lowerBound):original;
            } else if(originalUpperBound.length == 1) {
                Type upperBound = resolveRecursive(type, contextRawType, originalUpperBound[0]);
                resolved = upperBound != originalUpperBound[0]?newUpperBoundWildcard(upperBound):original;
            }
        }

        return resolved;
    }

    /**
     * Finds the variable's position among its declaring class's type parameters and takes the
     * argument at that index from the context's view of that class. A variable declared by a
     * method or constructor, or whose declaring class is only seen raw, comes back unchanged.
     */
    public static Type resolveTypeVariable(Type context, Class<?> contextRawType, TypeVariable<?> typeVariable) {
        Type resolved = typeVariable;
        Class declaredByRaw = getDeclaringClass(typeVariable);
        if(declaredByRaw != null) {
            Type declaredBy = resolveSupertype(context, contextRawType, declaredByRaw);
            if(declaredBy instanceof ParameterizedType) {
                int index = indexOf(declaredByRaw.getTypeParameters(), typeVariable);
                resolved = ((ParameterizedType)declaredBy).getActualTypeArguments()[index];
            }
        }

        return resolved;
    }

    /**
     * Uses toFind.equals, so toFind must not be null. An element that is not in the array causes a
     * NoSuchElementException.
     */
    public static int indexOf(Object[] array, Object toFind) {
        for(int i = 0; i < array.length; ++i) {
            if(toFind.equals(array[i])) {
                return i;
            }
        }

       throw new NoSuchElementException();
    }

    /**
     * Returns null when the variable is declared by a method or constructor rather than by a
     * class.
     */
    public static Class<?> getDeclaringClass(TypeVariable<?> typeVariable) {
        Object genericDeclaration = typeVariable.getGenericDeclaration();
        genericDeclaration = genericDeclaration instanceof Class?(Class)genericDeclaration:null;
        return (Class)genericDeclaration;
    }
}
