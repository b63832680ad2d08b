/*
 * Immutable WildcardType with exactly one upper bound and at most one lower bound, both stored in
 * canonical form. The constructor enforces the bound shapes. The bound getters rebuild arrays from
 * the two fields, and equals, hashCode and toString all derive from the same pair.
 */
package app.scanner;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Null when there is no lower bound; whenever it is set, upperBound is Object.
     */
    public final Type lowerBound;
    public final Type upperBound;

    /**
     * upperBounds needs exactly one entry and lowerBounds at most one; with a lower bound the
     * upper must be Object.class, so a super-bounded wildcard with any other upper bound fails
     * checkArgument.
     */
    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        boolean z = true;
        Preconditions.checkArgument(lowerBounds.length <= 1);
        Preconditions.checkArgument(upperBounds.length == 1);
        if (lowerBounds.length == 1) {
            Preconditions.requireNonNull(lowerBounds[0]);
            TypeUtils.assertNotPrimitive(lowerBounds[0]);
            // z is always true here, so this checks that upperBounds[0] is Object.class.
            Preconditions.checkArgument(upperBounds[0] != Object.class ? false : z);
            this.lowerBound = TypeUtils.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
            return;
        }
        // Upper-bound-only path: the single upper bound must be non-null and not primitive.
        Preconditions.requireNonNull(upperBounds[0]);
        TypeUtils.assertNotPrimitive(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = TypeUtils.canonicalize(upperBounds[0]);
    }

    public Type[] getUpperBounds() {
        // A new array per call, so callers cannot alter the stored bound through it.
        return new Type[]{this.upperBound};
    }

    public Type[] getLowerBounds() {
        // With no lower bound the shared TypeUtils.EMPTY_TYPES is returned.
        return this.lowerBound != null ? new Type[]{this.lowerBound} : TypeUtils.EMPTY_TYPES;
    }

    public boolean equals(Object other) {
        // Matches any WildcardType implementation, not only this class.
        return (other instanceof WildcardType) && TypeUtils.typesEqual(this, (WildcardType) other);
    }

    public int hashCode() {
        // A missing lower bound contributes 1; an unbounded wildcard hashes to 1 XOR
        // (Object.class.hashCode() + 31).
        return ((this.lowerBound != null ? this.lowerBound.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31));
    }

    public String toString() {
        // Three forms: a prefix plus the lower bound's name, a fixed text for an Object upper
        // bound, or a prefix plus the upper bound's name.
        if (this.lowerBound != null) {
            short keySlice = (short) (BaseKey.value() ^ 0x2b2e);
            short keyRandom = (short) (BaseKey.value() ^ 0x3e5);
            return ScanUtils.decodeKeyed("", keySlice, keyRandom) + TypeUtils.typeName(this.lowerBound);
        } else if (this.upperBound == Object.class) {
            short keyIdx = (short) (SeedKey.value() ^ 0xffff8ebb);
            int[] buffer = new int["".length()];
            int len = 0;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
                int c = cursor.nextChar();
                CharCodec mode = CharCodec.kindOf(c);
                int value = mode.decode(c);
                short[] keysM = KeyTable.keys;
                buffer[len] = mode.encode((keysM[len % keysM.length] ^ (keyIdx + keyIdx + len)) + value);
                len++;
            }
            return new String(buffer, 0, len);
        } else {
            StringBuilder sb = new StringBuilder();
            short keyBase = (short) (SaltKey.value() ^ 0x4d71);
            short keyStep = (short) (SaltKey.value() ^ 0x7ecf);
            int[] buffer = new int["".length()];
            int len = 0;
            for (CharCursor cursor = new CharCursor(""); cursor.hasNext();) {
                int c = cursor.nextChar();
                CharCodec mode = CharCodec.kindOf(c);
                buffer[len] = mode.encode(mode.decode(c) - ((keyStep * len) ^ keyBase));
                len++;
            }
            return sb.append(new String(buffer, 0, len)).append(TypeUtils.typeName(this.upperBound)).toString();
        }
    }
}
