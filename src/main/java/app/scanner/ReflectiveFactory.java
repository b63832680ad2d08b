/*
 * Creates a new object on each getValue call by invoking a stored constructor with no arguments.
 * Instantiation and invocation failures become a RuntimeException whose message joins a prefix,
 * the constructor's toString and a suffix, both built with seed-derived keys. An access failure
 * becomes an AssertionError.
 */
package app.scanner;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveFactory implements Supplier {
    
    public final ConstructorFactory owner;

    /**
     * newInstance() is called with no arguments. If the constructor takes parameters, newInstance
     * throws IllegalArgumentException, which is not caught here.
     */
    public final Constructor constructor;
    
    public ReflectiveFactory(ConstructorFactory owner, Constructor constructor) {
        this.owner = owner;
        this.constructor = constructor;
    }

    @Override
    public Object getValue() {
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            String prefix = StringDecoderB.decodeIndexXor("", (short) (BundleKeyProvider.getSeed() ^ 0xffffcffe), (short) (BundleKeyProvider.getSeed() ^ 0xffffce2b));
            short key = (short) (SeedProvider.getSeed() ^ 0x4e48);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Subtracts key ^ index from each decoded value.
                codes[length] = codec.encode(codec.decode(codePoint) - (key ^ length));
                length++;
            }
            // Keeps e as the cause, so its stack trace stays attached.
            throw new RuntimeException(prefix
                    + constructor + new String(codes, 0, length), e);
        } catch (InvocationTargetException e) {
            String prefix = StringDecoderJ.decodeOffset("",
                        (short) (BundleKeyProvider.getSeed() ^ 0xffffff78)
                        );
            short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffbfcc);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short[] table = KeyTable.keys;
                // Parsed as table[i % len] ^ (key + i), subtracted from the decoded value.
                codes[length] = codec.encode(value - (table[length % table.length] ^ key + length));
                length++;
            }
            // getTargetException makes the cause the exception the constructor itself threw, not
            // the reflection wrapper.
            throw new RuntimeException(
                    prefix
                    + constructor + new String(codes, 0, length),
                    e.getTargetException());
        } catch (IllegalAccessException e) {
            // AssertionError is an Error, not an Exception, so a catch of RuntimeException around
            // getValue will not catch it.
            throw new AssertionError(e);
        }
    }

}
