/*
 * Represents a generic type, meaning a raw type with its type arguments and an optional owner, as
 * a Serializable ParameterizedType. The constructor validates and canonicalizes every part once,
 * so equality, hashing and printing all work on canonical forms. equals and hashCode defer to
 * TypeUtils, so an instance can equal another ParameterizedType implementation that describes the
 * same type.
 */
package app.scanner;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {

    /**
     * A fixed UID means deserialization does not depend on the default computed from the class.
     */
    public static final long serialVersionUID = 0;

    public final Type ownerType;
    public final Type rawType;
    public final Type[] actualTypeArgs;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArgs) {
        // Require an owner type if the raw type needs it
        if (rawType instanceof Class<?>) {
            Class<?> rawTypeAsClass = (Class<?>) rawType;
            // Together the two checks require an owner exactly when the raw class is nested: a
            // top-level class needs a null owner, and a nested class needs a non-null owner.
            Checks.checkArgument(
                    ownerType != null || rawTypeAsClass.getEnclosingClass() == null);
            Checks.checkArgument(
                    ownerType == null || rawTypeAsClass.getEnclosingClass() != null);
        }

        this.ownerType = (ownerType == null) ? null : TypeUtils.canonicalize(ownerType);
        this.rawType = TypeUtils.canonicalize(rawType);
        // The arguments are cloned first so later changes to the caller's array cannot reach this
        // object; each argument is then checked to be non-null and non-primitive and canonicalized
        // in place.
        this.actualTypeArgs = typeArgs.clone();
        for (int i = 0; i < this.actualTypeArgs.length; i++) {
            Checks.requireNonNull(this.actualTypeArgs[i]);
            TypeUtils.assertNotPrimitive(this.actualTypeArgs[i]);
            this.actualTypeArgs[i] = TypeUtils.canonicalize(this.actualTypeArgs[i]);
        }
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot change the stored arguments.
        return actualTypeArgs.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public boolean equals(Object other) {
    	return (other instanceof ParameterizedType)
                && TypeUtils.typesEqual(this, (ParameterizedType) other);
    }

    @Override
    public int hashCode() {
        // XORs the arguments' array hash, the raw type's hash and the owner's hash; the owner,
        // which may be null, goes through TypeUtils.hashValue.
        return Arrays.hashCode(actualTypeArgs)
                ^ rawType.hashCode()
                ^ TypeUtils.hashValue(ownerType);
    }

    @Override
    public String toString() {
        // Reserves about 30 characters per part; two type arguments give 30 * 3 = 90.
        StringBuilder stringBuilder = new StringBuilder(30 * (actualTypeArgs.length + 1));
        stringBuilder.append(TypeUtils.typeName(rawType));

        // A type with no arguments prints as the raw type name alone, with no opening or closing
        // text.
        if (actualTypeArgs.length == 0) {
            return stringBuilder.toString();
        }
        stringBuilder.append(ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 24854))).append(TypeUtils.typeName(actualTypeArgs[0]));
        // Each argument after the first is preceded by a separator built at run time, so n
        // arguments get n - 1 separators.
        for (int i = 1; i < actualTypeArgs.length; i++) {
            // the separator is decoded code point by code point
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x434d);
            int[] codes = new int["5(".length()];
            CodePointIterator chars = new CodePointIterator("5(");
            int count = 0;
            while (chars.hasNext()) {
                int codePoint = chars.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes[count] = mapper.fromValue(key + key + key + count + mapper.toValue(codePoint));
                count++;
            }
            stringBuilder.append(new String(codes, 0, count)).append(TypeUtils.typeName(actualTypeArgs[i]));
        }
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x2fb3);
        int[] codes = new int["".length()];
        CodePointIterator chars = new CodePointIterator("");
        int count = 0;
        while (chars.hasNext()) {
            int codePoint = chars.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.keys;
            codes[count] = mapper.fromValue(value - (keys[count % keys.length] ^ key + count));
            count++;
        }
        return stringBuilder.append(new String(codes, 0, count)).toString();
    }
}
