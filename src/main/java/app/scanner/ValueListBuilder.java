/*
 * Collects values in call order into a list and turns them into an immutable array wrapper.
 * Strings become StringValue2, numbers become DecimalNumber, booleans and null map to the shared
 * ValueKind constants, and nested builders are built at the moment they are appended. Each call
 * returns this so calls can be chained. build copies the list, so the builder stays usable and
 * later appends do not change arrays already built.
 */
package app.scanner;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ValueListBuilder implements ValueBuilder2 {
    /**
     * Only this builder adds to this list.
     */
    public final List<ValueKind> elements;

    public ValueListBuilder() {
        this.elements = new ArrayList();
    }

    @Override
    public ValueBuilder2 appendNode(ValueKind element) {
        // Every reference argument passes this guard before insertion.
        checkNotNull(element);
        this.elements.add(element);
        return this;
    }

    @Override
    public ValueBuilder2 appendString(String value) {
        checkNotNull(value);
        this.elements.add(new StringValue2(value));
        return this;
    }

    @Override
    public ValueBuilder2 appendDecimal(BigDecimal value) {
        checkNotNull(value);
        this.elements.add(new DecimalNumber(value));
        return this;
    }

    @Override
    public ValueBuilder2 appendBigInteger(BigInteger value) {
        checkNotNull(value);
        this.elements.add(new DecimalNumber(value));
        return this;
    }

    /**
     * Primitive overloads need no null check; each boxes the value into a new DecimalNumber.
     */
    @Override
    public ValueBuilder2 appendInt(int value) {
        this.elements.add(new DecimalNumber(value));
        return this;
    }

    @Override
    public ValueBuilder2 appendLong(long value) {
        this.elements.add(new DecimalNumber(value));
        return this;
    }

    @Override
    public ValueBuilder2 appendDouble(double value) {
        this.elements.add(new DecimalNumber(value));
        return this;
    }

    @Override
    public ValueBuilder2 appendBoolean(boolean value) {
        // Booleans reuse the shared TRUE and FALSE instances instead of allocating.
        this.elements.add(value ? ValueKind.TRUE : ValueKind.FALSE);
        return this;
    }

    @Override
    public ValueBuilder2 appendNull() {
        // Adds the ValueKind.NULL marker rather than a Java null, so the list holds no null
        // references from this path.
        this.elements.add(ValueKind.NULL);
        return this;
    }

    @Override
    public ValueBuilder2 appendObject(ValueBuilder element) {
        // A null nested builder is rejected with a NullPointerException carrying the message built
        // below.
        if (element == null) {
            short seed = (short) (RandomSource2.getSeedValue() ^ 0x2e5a);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharDecoder charDecoder = CharDecoder.kindOf(ch);
                short[] keys = KeyTable.KEYS;
                chars[i] = charDecoder.encode(charDecoder.decode(ch) - (keys[i % keys.length] ^ seed + i));
                i++;
            }
            throw new NullPointerException(new String(chars, 0, i));
        }
        // build() is called now, so the element captures what the nested builder holds at this
        // moment.
        this.elements.add(element.build());
        return this;
    }

    @Override
    public ValueBuilder2 append(ValueBuilder2 builder) {
        if (builder == null) {
            short seed = (short) (SeedProvider.getSeed() ^ 0x5136);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharDecoder charDecoder = CharDecoder.kindOf(ch);
                chars[i] = charDecoder.encode(seed + seed + seed + i + charDecoder.decode(ch));
                i++;
            }
            throw new NullPointerException(new String(chars, 0, i));
        }
        // The same rule applies here: the nested builder is built at append time.
        this.elements.add(builder.build());
        return this;
    }

    @Override
    public RowCursor build() {
        // The ArrayList copy detaches the snapshot from this.elements before it is wrapped as
        // unmodifiable. For example, build, then appendInt(1), then build again gives two separate
        // arrays, and only the second contains 1.
        return new JsonArrayWrapper(Collections.unmodifiableList(new ArrayList(this.elements)));
    }

    /**
     * Shared null guard for the reference-typed append methods; it throws NullPointerException
     * before anything is added.
     */
    private void checkNotNull(Object object) {
        if (object == null) {
            short seed = (short) (XorShiftRandom.getSeedInt() ^ 0x2cba);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharDecoder charDecoder = CharDecoder.kindOf(ch);
                chars[i] = charDecoder.encode(charDecoder.decode(ch) - (seed ^ i));
                i++;
            }
            throw new NullPointerException(new String(chars, 0, i));
        }
    }
}
