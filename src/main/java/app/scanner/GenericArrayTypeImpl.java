/*
 * Implements GenericArrayType as an immutable value around a component type that is canonicalized
 * at construction. Equality is handed to TypeUtils and accepts any GenericArrayType, not just this
 * class.
 */
package app.scanner;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
	public static final long VERSION = 0;
	public final Type componentType;

	public GenericArrayTypeImpl(Type componentType) {
		// Canonicalizing once here means equals and hashCode always work on the normalized form.
		this.componentType = TypeUtils.canonicalize(componentType);
	}

	@Override public Type getGenericComponentType() {
		return componentType;
	}

	@Override public boolean equals(Object o) {
		return o instanceof GenericArrayType
				&& TypeUtils.typesEqual(this, (GenericArrayType) o);
	}

	@Override public int hashCode() {
		// The hash uses only the component type, the same field that equals compares through
		// TypeUtils.
		return componentType.hashCode();
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(TypeUtils.typeName(componentType));
		// The text is the component type's name followed by a suffix built at runtime. Each
		// character of the suffix is shifted back by three times a seed-derived value plus its
		// position.
		short s1 = (short)(MersenneTwister.nextInt() ^ 0xffffb1fe);
		int[] val = new int["+.".length()];
		CharCursor iter = new CharCursor("+.");
		int off = 0;
		while (iter.hasNext()) {
			int tmp = iter.nextChar();
			CharKind encoding = CharKind.kindOf(tmp);
			val[off] = encoding.encode(encoding.decode(tmp) - (s1 + s1 + s1 + off));
			off++;
		}
		String str = new String(val, 0, off);
		sb.append(str);
		return sb.toString();
	}
}
