/*
 * Builds a FrameHeader by choosing one of three set-ups from the variant value, each computing the
 * values for length, first, second, third and values. Each set-up then resolves a class and a
 * method name from strings decoded at run time, and reflectively calls that method on the new
 * object with parameter types (int, int, int, int, int[]). XG has this parameter list and stores
 * the values in the public fields. Any variant that matches none of the three set-ups throws
 * IllegalArgumentException, and no field is set. copyValues then hands out copies of the stored
 * array.
 */
package app.scanner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class FrameHeader {
    public int length;
    /**
     * XG sets this to length / 2 using integer division, so a length of 9 gives 4 and -9 gives -4.
     */
    public int halfLength;
    public int first;
    public int second;
    public int third;
    /**
     * Holds the array that arrives as XG's last argument; copyValues returns copies of it, not
     * this reference.
     */
    public int[] values;

    /**
     * Only three variant values are accepted: 1, the seed-derived secondVariant, and a second
     * seed-derived value tested inside; any other value ends in the exception branch.
     */
    public FrameHeader(int variant) throws Throwable {
        // Each variant decodes the target class and initializer name, then invokes XG reflectively.
        if (variant != 1) {
            int secondVariant = SeedSource.getSeedInt() ^ 0x3eb75a12;
            if (variant != secondVariant) {
                if (variant != (SeedSource.getSeedInt() ^ (0x513cdaa ^ 0x3ba497b9))) {
                    // The exception message is decoded one code point at a time: CharMapper maps
                    // each code point to an index, the index is moved by both keys plus the
                    // position, and it is mapped back.
                    int firstKey = HashSeed.getSeed() ^ (0x79645688 ^ 0x2a16bcec);
                    int secondKey = SeedSource.getSeedInt() ^ (0x3106f9f5 ^ 0xfb1cb6f);
                    short shift = (short) (XorKeyD.getKey() ^ firstKey);
                    short offset = (short) (XorKeyD.getKey() ^ secondKey);
                    int[] codePoints = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        codePoints[count] = mapper.fromIndex(shift + count + mapper.toIndex(codePoint) + offset);
                        count++;
                    }
                    String message = new String(codePoints, 0, count);
                    throw new IllegalArgumentException(message);
                }
                // These locals are passed in this order, so they must stay aligned with the
                // parameter types and with XG's parameters (length, first, second, third, values).
                int length = 0x6aee73d8 ^ 0x6aee73d0;
                int first = 0x5f8657ca ^ 0x5f8657d3;
                int second = 0x61088879 ^ 0x7bdf8fef ^ 0x1ad7079e;
                int third = HashSeed.getSeed() ^ 0x5372d044;
                // The array length is the seed-derived secondVariant, so it must be at least 2 for
                // the two stores below; any further slots stay 0.
                int[] values = new int[secondVariant];
                values[0] = 12;
                values[1] = 16;
                int classKey = MersenneTwister.nextInt() ^ (0xfe5c37d ^ 0x842fcdc6);
                short shift = (short) (MersenneTwister.nextInt() ^ classKey);
                short offset = (short) (MersenneTwister.nextInt() ^ (0x8d6fc97 ^ 0x7f37311e ^ 0x881e3899));
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // This decode subtracts the position-dependent shift, where the message decode
                    // above adds it.
                    codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (shift + count) + offset);
                    count++;
                }
                // An unresolvable decoded name throws ClassNotFoundException, and it leaves the
                // constructor uncaught.
                Class<?> target = Class.forName(new String(codePoints, 0, count));
                // Some slots are indexed through seed-derived values; each must land inside the
                // array and every slot must be filled, or the lookup will not match the (int, int,
                // int, int, int[]) signature.
                Class<?>[] parameterTypes = new Class<?>[0x29542fa9 ^ 0xf278910 ^ 0x2673a6bc];
                parameterTypes[0] = int.class;
                parameterTypes[1] = int.class;
                parameterTypes[SeedSource.getSeedInt() ^ 0x3eb75a12] = int.class;
                parameterTypes[RandomSource2.getSeedValue() ^ (0x1c8023e6 ^ 0xbd2b0593)] = int.class;
                parameterTypes[0x44c84a29 ^ 0x6be4a6a8 ^ 0x2f2cec85] = int[].class;
                Object[] arguments = new Object[0x5d4f344c ^ 0x5d4f3449];
                arguments[0] = length;
                arguments[1] = first;
                arguments[0x59cc19e7 ^ 0x36542d6e ^ 0x6f98348b] = second;
                arguments[0x210fa497 ^ 0x3d7b2e6d ^ 0x1c748af9] = third;
                arguments[SeedSource.getSeedInt() ^ (0x5912d70 ^ 0x3b267764)] = values;
                // getDeclaredMethod finds private methods declared on target itself, but not
                // inherited ones, and throws NoSuchMethodException when nothing matches.
                Method initializer = target.getDeclaredMethod(ApkIntegrityChecker.decodeKeyed("",
                        (short) (MersenneTwister.nextInt() ^ (0x688d71f1 ^ 0x30bd745b ^ 0xa7cfb2e5))), parameterTypes);
                try {
                    // Needed because the matching method can be private; without it invoke throws
                    // IllegalAccessException.
                    initializer.setAccessible(true);
                    // The receiver is this, so target must be FrameHeader or a supertype, or
                    // invoke throws IllegalArgumentException.
                    initializer.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so callers see the initializer's own
                    // exception; this is why the constructor declares Throwable.
                    throw e.getCause();
                }
            } else {
                int length = PcgRandom.getSalt() ^ 0x22f84cf9;
                int first = 0x1c2c82b4 ^ 0x1c2c82a1;
                int second = 0x274be210 ^ 0x6741d019 ^ 0x400a3201;
                int third = 0x21f0d4ab ^ 0x4bf66dd6 ^ 0x6a06b97e;
                int[] values = new int[secondVariant];
                values[0] = 9;
                values[1] = 12;
                int classKey = HashSeed.getSeed() ^ 0x5372839f;
                short shift = (short) (SeedSource.getSeedInt() ^ classKey);
                short step = (short) (SeedSource.getSeedInt() ^ (0x12acaa6f ^ 0x3ccc2beb ^ 0x2e6099bc));
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int index = mapper.toIndex(codePoint);
                    short[] table = XorTable.VALUES;
                    // Addition binds tighter than XOR, so the table entry is XORed with (shift +
                    // shift + count * step) before index is added.
                    codePoints[count] = mapper.fromIndex((table[count % table.length] ^ shift + shift + count * step) + index);
                    count++;
                }
                Class<?> target = Class.forName(new String(codePoints, 0, count));
                Class<?>[] parameterTypes = new Class<?>[SeedSource.getSeedInt() ^ (0x4ade4d94 ^ 0x74691781)];
                parameterTypes[0] = int.class;
                parameterTypes[1] = int.class;
                parameterTypes[0x78b92856 ^ 0x19b49679 ^ 0x610dbe2d] = int.class;
                parameterTypes[RandomSource2.getSeedValue() ^ 0xa1ab2675] = int.class;
                parameterTypes[0x112a3c88 ^ 0x112a3c8c] = int[].class;
                Object[] arguments = new Object[ScrambledRandom.getSeedInt() ^ (0x9a6e5d7 ^ 0x7eac9b1e)];
                arguments[0] = length;
                arguments[1] = first;
                arguments[0x2c203af5 ^ 0x2c203af7] = second;
                arguments[0x8ec7851 ^ 0x419ec7d5 ^ 0x4972bf87] = third;
                arguments[0x13312f ^ 0x13312b] = values;
                Method initializer = target.getDeclaredMethod(TextDecoder.decodeShifted("", (short) (SeedSource.getSeedInt() ^ (0x13c3589e ^ 0x13c366b5))),
                        parameterTypes);
                try {
                    initializer.setAccessible(true);
                    initializer.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        } else {
            // In the variant 1 set-up, values is a one-element array.
            int length = PcgRandom.getSalt() ^ 0x22f84cfb;
            int first = ScrambledRandom.getSeedInt() ^ (0x414093f3 ^ 0x364aed2b);
            int second = XorShiftRandom.getSeedInt() ^ 0xa8c52b74;
            int third = 0x61c5ca5e ^ 0x61c5ca5c;
            int[] values = {8};
            int shiftKey = SeedSource.getSeedInt() ^ (0x4a2fd887 ^ 0x74989a32);
            int offsetKey = PcgRandom.getSalt() ^ 0x22f837f7;
            // Here the class name is decoded by ScannerHelpers.decodeWithKeys with two keys, not
            // by an inline loop.
            Class<?> target = Class.forName(ScannerHelpers.decodeWithKeys("", (short) (RandomSource2.getSeedValue() ^ shiftKey), (short) (RandomSource2.getSeedValue() ^ offsetKey)));
            Class<?>[] parameterTypes = new Class<?>[0x2fc3802 ^ 0x2fc3807];
            parameterTypes[0] = int.class;
            parameterTypes[1] = int.class;
            parameterTypes[0x417a8a8a ^ 0x417a8a88] = int.class;
            parameterTypes[XorKeyD.getKey() ^ (0xf7a5913 ^ 0xc2af5252)] = int.class;
            parameterTypes[PcgRandom.getSalt() ^ (0x4809b11c ^ 0x6af1fde7)] = int[].class;
            Object[] arguments = new Object[0x525f9388 ^ 0x6a57e4a6 ^ 0x3808772b];
            arguments[0] = length;
            arguments[1] = first;
            arguments[PcgRandom.getSalt() ^ 0x22f84cfd] = second;
            arguments[0x1814ec99 ^ 0x1814ec9a] = third;
            arguments[0x710553b1 ^ 0x5f3715bb ^ 0x2e32460e] = values;
            int nameKey = SeedSource.getSeedInt() ^ (0x77c70cef ^ 0x49706f70);
            short shift = (short) (ScrambledRandom.getSeedInt() ^ nameKey);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // The index is reduced by the key XORed with the position, so the amount changes
                // per character.
                codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (shift ^ count));
                count++;
            }
            // The method name is decoded only after the arguments are built; the lookup still
            // needs exactly the parameter types set above.
            Method initializer = target.getDeclaredMethod(new String(codePoints, 0, count), parameterTypes);
            try {
                initializer.setAccessible(true);
                initializer.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    // Invoked reflectively by the constructor.
    private void XG(int length, int first, int second, int third, int... values) {
        this.length = length;
        halfLength = length / 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.values = values;
    }

    /**
     * Returns a same-length copy, so changes to the result never reach the stored values.
     */
    public int[] copyValues() {
        return Arrays.copyOf(this.values, this.values.length);
    }
}
