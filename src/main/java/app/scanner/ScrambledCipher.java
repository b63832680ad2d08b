/*
 * Encrypts and decrypts fixed-size blocks with a two-word add-rotate-xor round function, one round
 * per round-key word. The constructor turns the key into the round-key array `mask` through a
 * method it finds by reflection, and that array stays fixed afterwards. `encryptBlock` and
 * `decryptBlock` split a block into a left and right word of `params.halfLength` bytes each, run
 * the rounds forward or backward, and write both words back. Every helper they use (word readers
 * and writers, the two rotation steps, the key schedule) is found at runtime: a class or method
 * name is built from code points or by a decoder with salt-derived keys, then resolved with
 * `Class.forName` and `getDeclaredMethod`, made accessible and invoked.
 * `InvocationTargetException` is unwrapped so callers see the helper's own exception, and the
 * block methods pass every throwable on unchecked.
 */
package app.scanner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Keeps no per-block state: both fields are set once in the constructor and only read by the block
 * methods, so one instance can process any number of blocks after it is built.
 */
public class ScrambledCipher implements BlockCipher2 {
    /**
     * Round keys in the order encryption uses them; `encryptBlock` walks them first to last and
     * `decryptBlock` last to first, so the array length is the round count for both directions.
     */
    public final int[] mask;
    /**
     * Supplies the block geometry: `halfLength` is the byte width of each word and, times 8, the
     * rotation width; `second` and `third` are the rotation amounts; `first` sizes the key
     * schedule; `length` is what `blockSize` reports.
     */
    public final FrameHeader params;

    /**
     * The key schedule must succeed here, because `mask` is final and is only assigned from the
     * result of the reflective call; any exception thrown by the scheduling method surfaces
     * unchanged from this constructor.
     */
    public ScrambledCipher(byte[] key, FrameHeader frame) throws Throwable {
        // Assigned before the reflective call below, so an instance method invoked on this already
        // sees the frame parameters rather than null.
        params = frame;
        // The seed, key and step are formed by XORing salt values with fixed constants; together
        // they decide how each code point of the source string is shifted when the owner class
        // name is built.
        int ownerSeed = KeySalt.get() ^ 0x5372ec35;
        short ownerKey = (short) (ValueSalt.get() ^ ownerSeed);
        short ownerStep = (short) (ValueSalt.get() ^ (0x33ce48e7 ^ 0x33ce72c8));
        // Sized to the source string's char count, which is an upper bound: a string of n chars
        // has at most n code points, and each code point fills exactly one slot.
        int[] ownerChars = new int["".length()];
        CodePointIterator ownerIterator = new CodePointIterator("");
        int ownerLength = 0;
        // Each code point is mapped to a number, shifted by (index*step XOR key) and mapped back;
        // for instance, at index 2 with step 3 and key 5 the shift is 6 XOR 5 = 3.
        while (ownerIterator.hasNext()) {
            int codePoint = ownerIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            ownerChars[ownerLength] = mapper.fromValue((ownerLength * ownerStep ^ ownerKey) + mapper.toValue(codePoint));
            ownerLength++;
        }
        // Only the first `ownerLength` entries are used, because a surrogate pair occupies two
        // chars but one code point, which leaves trailing slots unfilled.
        Class<?> ownerClass = Class.forName(new String(ownerChars, 0, ownerLength));
        // The resolved method must declare exactly one `byte[]` parameter, and the raw key is its
        // only argument.
        Class[] scheduleTypes = {byte[].class};
        Object[] scheduleArgs = {key};
        int scheduleSeed = ValueSalt.get() ^ 0x22f8242c;
        // the key schedule is built through a reflectively resolved method of this instance
        Method scheduleMethod = ownerClass.getDeclaredMethod(
                StringDecoder.decode("", (short) (TypeSalt.get() ^ scheduleSeed)), scheduleTypes);
        // `setAccessible(true)` lets a private declared method be invoked; it is called on this
        // instance, so the method must be an instance method of a type this object belongs to.
        Object scheduleResult;
        try {
            scheduleMethod.setAccessible(true);
            scheduleResult = scheduleMethod.invoke(this, scheduleArgs);
        } catch (InvocationTargetException e) {
            // Rethrows the scheduling method's own exception instead of the reflection wrapper, so
            // a wrong-length key, for example, surfaces as the `IllegalArgumentException` that
            // method throws.
            throw e.getCause();
        }
        // The scheduling method must return an `int[]`; any other result fails here with a
        // `ClassCastException`, and a null result would make the block methods fail when they
        // iterate `mask`.
        mask = (int[]) scheduleResult;
    }

    /**
     * Builds a word schedule from the key: it checks the key length against the lengths the frame
     * allows, seeds the schedule with the key's last word, and derives every further word from a
     * rotating set of the remaining key words. With `halfLength` 4 and a 16-byte key, blockCount
     * is 4, three key words feed the rotating set and the schedule holds `first` + 2 words.
     */
    private int[] processBlocks(byte[] key) throws Throwable {
        // Local copy of the frame; the reflective getter below is invoked on this object.
        FrameHeader params = this.params;

        // The frame's class is resolved by a decoded name rather than taken from `params` itself,
        // so the getter is looked up on that class and must be applicable to `params`.
        int lengthsSeed = ElementSalt.get() ^ (0x70c04cad ^ 0x2e94b115);
        Class<?> paramsClass = Class.forName(NameDecoder.decode("", (short) (KeySalt.get() ^ lengthsSeed)));
        Class[] noTypes = new Class[0];
        Object[] noArgs = new Object[0];
        int getterSeed = TypeSalt.get() ^ (0x4e294bc8 ^ 0xc6dc82d3);
        short getterKey = (short) (KeySalt.get() ^ getterSeed);
        // The getter name shifts each code point down by (table key XOR (getterKey + index)); `+`
        // binds tighter than `^` here, so the index is added to the key before the XOR.
        int[] getterChars = new int["".length()];
        CodePointIterator getterIterator = new CodePointIterator("");
        int getterLength = 0;
        while (getterIterator.hasNext()) {
            int codePoint = getterIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            // The table is indexed modulo its length, so its entries repeat for names longer than
            // the table; it must not be empty while the source string has code points, or the
            // modulo throws `ArithmeticException`.
            short[] keys = KeyTable.keys;
            getterChars[getterLength] = mapper.fromValue(value - (keys[getterLength % keys.length] ^ getterKey + getterLength));
            getterLength++;
        }
        // `getMethod` finds only public methods, inherited ones included, and it takes no
        // arguments; the getter must return an `int[]` of allowed key lengths.
        Method lengthsGetter = paramsClass.getMethod(new String(getterChars, 0, getterLength), noTypes);
        Object lengthsResult;
        try {
            lengthsGetter.setAccessible(true);
            lengthsResult = lengthsGetter.invoke(params, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Allowed lengths are tried in order and the first exact match builds the schedule, so a
        // duplicate length changes nothing; an empty array always ends in the exception below.
        int[] keyLengths = (int[]) lengthsResult;
        for (int keyLength : keyLengths) {
            if (key.length == keyLength) {
                int halfLength = params.halfLength;
                // Integer division: a key that is not a multiple of `halfLength` would have its
                // trailing bytes ignored, so allowed lengths are expected to be multiples of it.
                int blockCount = key.length / halfLength;
                // Schedule size: `first` + blockCount - 2 words; the round loop below fills one
                // word per pass after the seed word.
                int[] schedule = new int[params.first + blockCount - 2];
                // Byte offset of the key's last word, e.g. (4 - 1) * 4 = 12 for a 16-byte key with
                // 4-byte words.
                int offset = (blockCount - 1) * halfLength;

                // Class-name key for the word reader; each code point below is shifted up by key +
                // index.
                short readClassKey = (short) (EntrySalt.get() ^ (0x6cf52bc8 ^ 0x653d0979 ^ 0xf637b258));
                int[] readClassChars = new int["".length()];
                CodePointIterator readClassIterator = new CodePointIterator("");
                int readClassLength = 0;
                while (readClassIterator.hasNext()) {
                    int codePoint = readClassIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    readClassChars[readClassLength] = mapper.fromValue(readClassKey + readClassLength + mapper.toValue(codePoint));
                    readClassLength++;
                }
                Class<?> readClass = Class.forName(new String(readClassChars, 0, readClassLength));
                // The XOR of the three constants is 3, giving the reader signature (`byte[]`, int,
                // int): source bytes, start offset, byte count.
                Class[] readTypes = new Class[0x3d8f31c3 ^ 0x5cc7b3fe ^ 0x6148823e];
                readTypes[0] = byte[].class;
                readTypes[1] = int.class;
                // This index evaluates to 2, the third parameter slot.
                readTypes[0x59e0be6a ^ 0x59e0be68] = int.class;
                Object[] readArgs = new Object[0x14cd01bf ^ 0x14cd01bc];
                readArgs[0] = key;
                readArgs[1] = offset;
                // The third argument is the word width, so the reader takes `halfLength` bytes
                // starting at `offset`.
                readArgs[0x75b90238 ^ 0x2884d774 ^ 0x5d3dd54e] = halfLength;
                short readMethodKey = (short) (EntrySalt.get() ^ (0x470e9cd7 ^ 0xb8f14a8c));
                int[] readMethodChars = new int["".length()];
                CodePointIterator readMethodIterator = new CodePointIterator("");
                int readMethodLength = 0;
                while (readMethodIterator.hasNext()) {
                    int codePoint = readMethodIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // The method-name shift counts the key twice: each code point moves up by
                    // 2*key + index.
                    readMethodChars[readMethodLength] = mapper.fromValue(readMethodKey + readMethodKey + readMethodLength + mapper.toValue(codePoint));
                    readMethodLength++;
                }
                // Invoked with a null target below, so the reader must be a static method.
                Method readMethod = readClass.getDeclaredMethod(new String(readMethodChars, 0, readMethodLength), readTypes);
                Object readResult;
                try {
                    readMethod.setAccessible(true);
                    readResult = readMethod.invoke(null, readArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The seed word of the schedule is the last word of the key.
                schedule[0] = (Integer) readResult;

                // Rotating set of key words; only the first blockCount - 1 slots come from the
                // key. The last slot is written in the first round pass (round = blockCount - 1
                // when i = 0) before any pass reads it, so its initial zero is never used.
                int[] rkEnc = new int[blockCount];
                // Fills the slots from the key back to front: with blockCount 4 and 4-byte words,
                // slots 0, 1, 2 read offsets 8, 4, 0, just before the seed word at offset 12.
                for (int i = 0; i < blockCount - 1; i++) {
                    Class<?> wordClass = Class.forName(SymbolDecoder.decode("",
                            (short) (ZoneSalt.get() ^ (0x71879446 ^ 0x620ae3e7 ^ 0x138d7a82))));
                    Class[] wordTypes = new Class[0x43eeec69 ^ 0x43eeec6a];
                    wordTypes[0] = byte[].class;
                    wordTypes[1] = int.class;
                    wordTypes[0x6a77c3f6 ^ 0x6a77c3f4] = int.class;
                    // Same three-argument reader shape as for the seed word: key bytes, start
                    // offset, word width.
                    Object[] wordArgs = new Object[0x232ad208 ^ 0x232ad20b];
                    wordArgs[0] = key;
                    wordArgs[1] = (blockCount - i - 2) * halfLength;
                    wordArgs[0x2c1c685d ^ 0x342de740 ^ 0x18318f1f] = halfLength;
                    Method wordMethod = wordClass.getDeclaredMethod(PairDecoder.decode("",
                            (short) (ValueSalt.get() ^ (0x2f91dd1b ^ 0x38b0ae89 ^ 0x172123c9)),
                            (short) (ValueSalt.get() ^ (0x70998a86 ^ 0x7099d264))), wordTypes);
                    Object wordResult;
                    try {
                        wordMethod.setAccessible(true);
                        wordResult = wordMethod.invoke(null, wordArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // The reader's boxed `Integer` is unboxed into the rotating set; a null result
                    // would throw `NullPointerException` here.
                    rkEnc[i] = (Integer) wordResult;
                }

                // Each pass derives schedule[i + 1] from schedule[i], so after schedule.length - 1
                // passes every entry is filled.
                for (int i = 0; i < schedule.length - 1; i++) {
                    int round = (i + blockCount - 1) % blockCount;
                    // Reads slot i % blockCount, which the next pass overwrites, so each read sees
                    // either a key word or the value written blockCount - 1 passes earlier.
                    int rot = rkEnc[i % blockCount];
                    // The first step uses the frame's `second` amount, matching the amount
                    // encryption pairs with the right word.
                    int power = params.second;
                    Class<?> firstRotateClass = Class.forName(StringDecoder.unmask("",
                            (short) (EntrySalt.get() ^ (0x695153e6 ^ 0x71f437ca ^ 0xe75afe5e))));
                    Class[] firstRotateTypes = new Class[0x29bf5cae ^ 0x14100895 ^ 0x3daf5439];
                    firstRotateTypes[0] = int.class;
                    firstRotateTypes[1] = int.class;
                    Object[] firstRotateArgs = new Object[0x4613316f ^ 0x4613316d];
                    firstRotateArgs[0] = rot;
                    firstRotateArgs[1] = power;
                    Method firstRotateMethod = firstRotateClass.getDeclaredMethod(StringDecoder.decodePair("",
                            (short) (ViewSalt.get() ^ (0x1d495688 ^ 0x21da909b ^ 0x3c93fd40)),
                            (short) (ViewSalt.get() ^ (0x8431e29 ^ 0x843130b))), firstRotateTypes);
                    Object firstRotateResult;
                    try {
                        firstRotateMethod.setAccessible(true);
                        // Invoked on this instance with (word, amount), so the resolved method
                        // must be an instance method taking two ints.
                        firstRotateResult = firstRotateMethod.invoke(this, firstRotateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Precedence makes this ((result + schedule[i]) ^ i): the sum wraps modulo
                    // 2^32, and the pass index, not a key word, is XORed in.
                    rkEnc[round] = ((Integer) firstRotateResult).intValue() + schedule[i] ^ i;

                    int next = i + 1;
                    // Uses the schedule word from before this pass, the same one just added into
                    // the rotating set.
                    int previous = schedule[i];
                    int shift = params.third;
                    Class<?> secondRotateClass = Class.forName(PairDecoder.unmask("",
                            (short) (ValueSalt.get() ^ (0x38645b96 ^ 0x528de1ac ^ 0x6ae99c4a)),
                            (short) (ValueSalt.get() ^ (0x388b581d ^ 0x771613f0 ^ 0x4f9d4670))));
                    Class[] secondRotateTypes = new Class[0x73ba6cd9 ^ 0x293e2343 ^ 0x5a844f98];
                    secondRotateTypes[0] = int.class;
                    secondRotateTypes[1] = int.class;
                    Object[] secondRotateArgs = new Object[0x68d7503 ^ 0x39ddf15e ^ 0x3f50845f];
                    secondRotateArgs[0] = previous;
                    secondRotateArgs[1] = shift;
                    short secondRotateKey = (short) (ElementSalt.get() ^ (0x6a785a2f ^ 0x5daa9462 ^ 0x37d2adb4));
                    int[] secondRotateChars = new int["".length()];
                    CodePointIterator secondRotateIterator = new CodePointIterator("");
                    int secondRotateLength = 0;
                    while (secondRotateIterator.hasNext()) {
                        int codePoint = secondRotateIterator.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        int value = mapper.toValue(codePoint);
                        short[] keys = KeyTable.keys;
                        // Name shift is (table key XOR (2*key + index)) added to the code point;
                        // the table repeats modulo its length as in the getter name above.
                        secondRotateChars[secondRotateLength] = mapper.fromValue((keys[secondRotateLength % keys.length] ^ secondRotateKey + secondRotateKey + secondRotateLength) + value);
                        secondRotateLength++;
                    }
                    Method secondRotateMethod = secondRotateClass.getDeclaredMethod(new String(secondRotateChars, 0, secondRotateLength), secondRotateTypes);
                    Object secondRotateResult;
                    try {
                        secondRotateMethod.setAccessible(true);
                        secondRotateResult = secondRotateMethod.invoke(this, secondRotateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    schedule[next] = ((Integer) secondRotateResult).intValue() ^ rkEnc[round];
                }

                // Returned from inside the length loop, so the exception below is reached only
                // when no allowed length matched.
                return schedule;
            }
        }

        // the key length matches none of the allowed lengths
        StringBuilder builder = new StringBuilder();
        // The message text is built from a prefix string, the allowed lengths as printed by
        // `Arrays.toString`, and a suffix string.
        short prefixKey = (short) (ValueSalt.get() ^ (0x12b67d85 ^ 0x2862011f ^ 0x3ad43402));
        short prefixStep = (short) (ValueSalt.get() ^ (0x1e46d85 ^ 0x7175c047 ^ 0x7091f22b));
        int[] prefixChars = new int["".length()];
        CodePointIterator prefixIterator = new CodePointIterator("");
        int prefixLength = 0;
        while (prefixIterator.hasNext()) {
            int codePoint = prefixIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The prefix shift is (index*step XOR key), subtracted from each code point.
            prefixChars[prefixLength] = mapper.fromValue(mapper.toValue(codePoint) - (prefixLength * prefixStep ^ prefixKey));
            prefixLength++;
        }
        StringBuilder withLengths = builder.append(new String(prefixChars, 0, prefixLength)).append(Arrays.toString(keyLengths));
        short suffixKey = (short) (ElementSalt.get() ^ (0x43fdf5d ^ 0x19fa8f31 ^ 0x1dc56861));
        short suffixOffset = (short) (ElementSalt.get() ^ (0x16f0ba74 ^ 0x57c13e7d ^ 0x4131b12b));
        int[] suffixChars = new int["".length()];
        CodePointIterator suffixIterator = new CodePointIterator("");
        int suffixLength = 0;
        while (suffixIterator.hasNext()) {
            int codePoint = suffixIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The suffix shift subtracts key + index and then adds a fixed offset.
            suffixChars[suffixLength] = mapper.fromValue(mapper.toValue(codePoint) - (suffixKey + suffixLength) + suffixOffset);
            suffixLength++;
        }
        String message = withLengths.append(new String(suffixChars, 0, suffixLength)).toString();
        // Unchecked, so it propagates through the reflective call in the constructor and out of
        // the constructor itself.
        throw new IllegalArgumentException(message);
    }

    /**
     * Rotates within a width of `halfLength` * 8 bits; with 4-byte words that is a full int, e.g.
     * rotating 0x00000001 right by 1 gives 0x80000000. Java masks int shift counts to five bits,
     * so nBits 0 returns the value unchanged.
     */
    private int rotateRight(int value, int nBits) {
        int i = value >>> nBits;
        int j = value << ((params.halfLength << 3) - nBits);
        return i | j;
    }

    /**
     * Mirror of `rotateRight` over the same width; with 4-byte words, rotating 0x80000000 left by
     * 1 gives 0x00000001.
     */
    private int rotateLeft(int value, int nBits) {
        int i = value << nBits;
        int j = value >>> ((params.halfLength << 3) - nBits);
        return i | j;
    }

    /**
     * One encryption round per round key: right = (step1(right, second) + left) XOR key, then left
     * = step2(left, third) XOR right. The block is read as two words from `in` at `inOff` and
     * `inOff` + `halfLength` and written the same way to `out` at `outOff`. The return value is
     * the number of bytes processed.
     */
    @Override
    public int encryptBlock(byte[] in, int inOff, byte[] out, int outOff)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Everything runs inside one try, so any throwable from resolution, a helper or unboxing
        // leaves through `rethrow`, including checked types that are not declared.
        try {
            int halfLength = params.halfLength;

            // The class-name shift here subtracts key + index from each code point.
            short leftClassKey = (short) (KeySalt.get() ^ (0x7748339b ^ 0x88b7d162));
            int[] leftClassChars = new int["".length()];
            CodePointIterator leftClassIterator = new CodePointIterator("");
            int leftClassLength = 0;
            while (leftClassIterator.hasNext()) {
                int codePoint = leftClassIterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                leftClassChars[leftClassLength] = mapper.fromValue(mapper.toValue(codePoint) - (leftClassKey + leftClassLength));
                leftClassLength++;
            }
            Class<?> leftReadClass = Class.forName(new String(leftClassChars, 0, leftClassLength));
            // The array length comes from a salt value at runtime; the three assignments need it
            // to be at least 3, and `getDeclaredMethod` matches the reader only if it is exactly
            // 3.
            Class[] leftReadTypes = new Class[EntrySalt.get() ^ 0x7435b8a0];
            leftReadTypes[0] = byte[].class;
            leftReadTypes[1] = int.class;
            leftReadTypes[0x3374c1a6 ^ 0x3374c1a4] = int.class;
            Object[] leftReadArgs = new Object[0x1a19b112 ^ 0x1a19b111];
            leftReadArgs[0] = in;
            leftReadArgs[1] = inOff;
            // This salt-derived index must evaluate to 2, so that `halfLength` lands in the third
            // argument slot of this three-slot array.
            leftReadArgs[ElementSalt.get() ^ 0xa1ab2674] = halfLength;
            int leftMethodSeed = ValueSalt.get() ^ (0x366074e4 ^ 0x14980bbe);
            int leftOffsetSeed = KeySalt.get() ^ 0x5372b994;
            short leftMethodKey = (short) (QuerySalt.get() ^ leftMethodSeed);
            short leftMethodOffset = (short) (QuerySalt.get() ^ leftOffsetSeed);
            int[] leftMethodChars = new int["".length()];
            CodePointIterator leftMethodIterator = new CodePointIterator("");
            int leftMethodLength = 0;
            while (leftMethodIterator.hasNext()) {
                int codePoint = leftMethodIterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // The method-name shift adds key + index and subtracts a salt-derived offset.
                leftMethodChars[leftMethodLength] = mapper.fromValue(leftMethodKey + leftMethodLength + mapper.toValue(codePoint) - leftMethodOffset);
                leftMethodLength++;
            }
            Method leftReadMethod = leftReadClass.getDeclaredMethod(new String(leftMethodChars, 0, leftMethodLength), leftReadTypes);
            Object leftResult;
            try {
                leftReadMethod.setAccessible(true);
                // Static reader: reads `halfLength` bytes of `in` from `inOff` into the left word.
                leftResult = leftReadMethod.invoke(null, leftReadArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int left = (Integer) leftResult;

            Class<?> rightReadClass = Class.forName(PairDecoder.unmask("",
                    (short) (ViewSalt.get() ^ (0x5e71776 ^ 0x33751286 ^ 0x36924b0b)),
                    (short) (ViewSalt.get() ^ (0x6b2a0743 ^ 0x25599335 ^ 0x4e73b02d))));
            Class[] rightReadTypes = new Class[0x6bdc587c ^ 0x615e33ad ^ 0xa826bd2];
            rightReadTypes[0] = byte[].class;
            rightReadTypes[1] = int.class;
            rightReadTypes[0x34a51c1b ^ 0x17e4b286 ^ 0x2341ae9f] = int.class;
            Object[] rightReadArgs = new Object[0x783b9c1f ^ 0x783b9c1c];
            rightReadArgs[0] = in;
            // The right word follows the left one directly, `halfLength` bytes after `inOff`.
            rightReadArgs[1] = inOff + halfLength;
            rightReadArgs[0x61b7765d ^ 0x1fc5af56 ^ 0x7e72d909] = halfLength;
            Method rightReadMethod = rightReadClass.getDeclaredMethod(SymbolDecoder.unmask("",
                    (short) (ElementSalt.get() ^ (0xd2a6f43 ^ 0x1f3af301 ^ 0x121085af))), rightReadTypes);
            Object rightResult;
            try {
                rightReadMethod.setAccessible(true);
                rightResult = rightReadMethod.invoke(null, rightReadArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int right = (Integer) rightResult;

            // Rounds follow the round keys in array order; decryption must walk them in reverse.
            for (int kw : mask) {
                int power = params.second;
                short firstClassKey = (short) (EntrySalt.get() ^ (0x1ee522e3 ^ 0xe11acd67));
                short firstClassStep = (short) (EntrySalt.get() ^ (0x2d1f35a3 ^ 0xd2e08e47));
                int[] firstClassChars = new int["".length()];
                CodePointIterator firstClassIterator = new CodePointIterator("");
                int firstClassLength = 0;
                while (firstClassIterator.hasNext()) {
                    int codePoint = firstClassIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Class name shift: (index*step XOR key) subtracted from each code point.
                    firstClassChars[firstClassLength] = mapper.fromValue(mapper.toValue(codePoint) - (firstClassLength * firstClassStep ^ firstClassKey));
                    firstClassLength++;
                }
                Class<?> firstRotateClass = Class.forName(new String(firstClassChars, 0, firstClassLength));
                Class[] firstRotateTypes = new Class[0x7d2b820d ^ 0x5402bdb3 ^ 0x29293fbc];
                firstRotateTypes[0] = int.class;
                firstRotateTypes[1] = int.class;
                Object[] firstRotateArgs = new Object[0x3b81c24 ^ 0x3b81c26];
                firstRotateArgs[0] = right;
                firstRotateArgs[1] = power;
                short firstMethodKey = (short) (TypeSalt.get() ^ (0x1398688c ^ 0x13983223));
                short firstMethodOffset = (short) (TypeSalt.get() ^ (0x48d5f592 ^ 0x603726f1 ^ 0x28e298fa));
                int[] firstMethodChars = new int["".length()];
                CodePointIterator firstMethodIterator = new CodePointIterator("");
                int firstMethodLength = 0;
                while (firstMethodIterator.hasNext()) {
                    int codePoint = firstMethodIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Method-name shift: subtract key + index, then add a salt-derived offset.
                    firstMethodChars[firstMethodLength] = mapper.fromValue(mapper.toValue(codePoint) - (firstMethodKey + firstMethodLength) + firstMethodOffset);
                    firstMethodLength++;
                }
                Method firstRotateMethod = firstRotateClass.getDeclaredMethod(new String(firstMethodChars, 0, firstMethodLength), firstRotateTypes);
                Object firstRotateResult;
                try {
                    firstRotateMethod.setAccessible(true);
                    // Invoked on this instance with the right word and the `second` amount.
                    firstRotateResult = firstRotateMethod.invoke(this, firstRotateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Precedence gives ((rotated + left) ^ kw): the addition wraps modulo 2^32 before
                // the round key is XORed in.
                right = ((Integer) firstRotateResult).intValue() + left ^ kw;

                int shift = params.third;
                short secondClassKey = (short) (KeySalt.get() ^ (0x16c518f4 ^ 0xe93ae8b3));
                int[] secondClassChars = new int["".length()];
                CodePointIterator secondClassIterator = new CodePointIterator("");
                int secondClassLength = 0;
                while (secondClassIterator.hasNext()) {
                    int codePoint = secondClassIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Each code point is shifted down by three times the key plus the index.
                    secondClassChars[secondClassLength] = mapper.fromValue(mapper.toValue(codePoint) - (secondClassKey + secondClassKey + secondClassKey + secondClassLength));
                    secondClassLength++;
                }
                Class<?> secondRotateClass = Class.forName(new String(secondClassChars, 0, secondClassLength));
                Class[] secondRotateTypes = new Class[0x463fb899 ^ 0x77dd526f ^ 0x31e2eaf4];
                secondRotateTypes[0] = int.class;
                secondRotateTypes[1] = int.class;
                Object[] secondRotateArgs = new Object[0x2df5bf97 ^ 0x32c1bac9 ^ 0x1f34055c];
                secondRotateArgs[0] = left;
                secondRotateArgs[1] = shift;
                short secondMethodKey = (short) (ElementSalt.get() ^ (0x3009a77d ^ 0x759afb49 ^ 0x459361d1));
                short secondMethodOffset = (short) (ElementSalt.get() ^ (0x466b036d ^ 0x23dd5c4d ^ 0x65b649b2));
                int[] secondMethodChars = new int["".length()];
                CodePointIterator secondMethodIterator = new CodePointIterator("");
                int secondMethodLength = 0;
                while (secondMethodIterator.hasNext()) {
                    int codePoint = secondMethodIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Method-name shift adds key + index + offset to each code point.
                    secondMethodChars[secondMethodLength] = mapper.fromValue(secondMethodKey + secondMethodLength + mapper.toValue(codePoint) + secondMethodOffset);
                    secondMethodLength++;
                }
                Method secondRotateMethod = secondRotateClass.getDeclaredMethod(new String(secondMethodChars, 0, secondMethodLength), secondRotateTypes);
                Object secondRotateResult;
                try {
                    secondRotateMethod.setAccessible(true);
                    secondRotateResult = secondRotateMethod.invoke(this, secondRotateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                left = ((Integer) secondRotateResult).intValue() ^ right;
            }

            // Writer class name; its shift adds (table key XOR (2*key + index*step)) to each code
            // point.
            short leftWriteKey = (short) (QuerySalt.get() ^ (0x637db17b ^ 0x6b7e5b60 ^ 0x8038761));
            short leftWriteStep = (short) (QuerySalt.get() ^ (0x1415f285 ^ 0x1415d3ee));
            int[] leftWriteChars = new int["".length()];
            CodePointIterator leftWriteIterator = new CodePointIterator("");
            int leftWriteLength = 0;
            while (leftWriteIterator.hasNext()) {
                int codePoint = leftWriteIterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = KeyTable.keys;
                leftWriteChars[leftWriteLength] = mapper.fromValue((keys[leftWriteLength % keys.length] ^ leftWriteKey + leftWriteKey + leftWriteLength * leftWriteStep) + value);
                leftWriteLength++;
            }
            Class<?> leftWriteClass = Class.forName(new String(leftWriteChars, 0, leftWriteLength));
            // Four parameter slots (the XOR gives 4) for the writer signature (int, `byte[]`, int,
            // int): word, destination, offset, byte count.
            Class[] leftWriteTypes = new Class[0x12c9f28b ^ 0x12c9f28f];
            leftWriteTypes[0] = int.class;
            leftWriteTypes[1] = byte[].class;
            leftWriteTypes[0x78666b94 ^ 0x78666b96] = int.class;
            leftWriteTypes[0x69b82439 ^ 0x1572c2aa ^ 0x7ccae690] = int.class;
            Object[] leftWriteArgs = new Object[0x3f214f51 ^ 0x3f214f55];
            leftWriteArgs[0] = left;
            leftWriteArgs[1] = out;
            leftWriteArgs[0x2aa4fe7e ^ 0x3d15b90e ^ 0x17b14772] = outOff;
            leftWriteArgs[0xd7151f7 ^ 0x2895d6c9 ^ 0x25e4873d] = halfLength;
            Method leftWriteMethod = leftWriteClass.getDeclaredMethod(LabelDecoder.decode("",
                    (short) (ElementSalt.get() ^ (0x9782706 ^ 0x9785ab5))), leftWriteTypes);
            try {
                leftWriteMethod.setAccessible(true);
                // Static writer; its return value is ignored, since only the bytes written into
                // `out` matter.
                leftWriteMethod.invoke(null, leftWriteArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> rightWriteClass = Class.forName(StringDecoder.unmaskPair("",
                    (short) (TypeSalt.get() ^ (0x7a266219 ^ 0x3c386a67 ^ 0x461e2f54)),
                    (short) (TypeSalt.get() ^ (0x70c51889 ^ 0x70c50c9e))));
            Class[] rightWriteTypes = new Class[0x10ad70f6 ^ 0x10ad70f2];
            rightWriteTypes[0] = int.class;
            rightWriteTypes[1] = byte[].class;
            rightWriteTypes[0x5f071214 ^ 0x5f071216] = int.class;
            rightWriteTypes[0x27f8599c ^ 0x6df7ef23 ^ 0x4a0fb6bc] = int.class;
            Object[] rightWriteArgs = new Object[0x5dfca544 ^ 0x7dd07fb3 ^ 0x202cdaf3];
            rightWriteArgs[0] = right;
            rightWriteArgs[1] = out;
            // The right word goes `halfLength` bytes after `outOff`, mirroring how it was read.
            rightWriteArgs[0x69908803 ^ 0x2a80f993 ^ 0x43107192] = outOff + halfLength;
            rightWriteArgs[0x1cfc197e ^ 0x72efe3cc ^ 0x6e13fab1] = halfLength;
            Method rightWriteMethod = rightWriteClass.getDeclaredMethod(StringDecoder.decode("",
                    (short) (ValueSalt.get() ^ (0x3108edef ^ 0x3108e25c))), rightWriteTypes);
            try {
                rightWriteMethod.setAccessible(true);
                rightWriteMethod.invoke(null, rightWriteArgs);
                // Returns 2 * `halfLength`, the bytes of one block, only after both writes have
                // completed.
                return halfLength * 2;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            // `rethrow` never returns normally; the outer throw only tells the compiler that this
            // path ends the method.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the rounds from the last round key to the first, undoing the two encryption steps in
     * reverse: left = step(right XOR left, third), then right = step((key XOR right) - left,
     * second). This recovers the block only if the helpers resolved here undo those that
     * encryption resolves for the same amounts. Reading, writing and the return value follow the
     * same layout as `encryptBlock`.
     */
    @Override
    public int decryptBlock(byte[] in, int inOff, byte[] out, int outOff)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int halfLength = params.halfLength;

            Class<?> leftReadClass = Class.forName(NameDecoder.unmask("",
                    (short) (QuerySalt.get() ^ (0x25ef021d ^ 0x1da4b0cc ^ 0x384bffce))));
            // The length comes from a salt value and must be exactly 3 for the (`byte[]`, int,
            // int) reader signature to match.
            Class[] leftReadTypes = new Class[QuerySalt.get() ^ 0xcdd50b41];
            leftReadTypes[0] = byte[].class;
            leftReadTypes[1] = int.class;
            leftReadTypes[0x48d4e9bb ^ 0x322cf123 ^ 0x7af8189a] = int.class;
            Object[] leftReadArgs = new Object[0x1897d68f ^ 0x1897d68c];
            leftReadArgs[0] = in;
            leftReadArgs[1] = inOff;
            leftReadArgs[0x3b906479 ^ 0x5ab3fb83 ^ 0x61239ff8] = halfLength;
            // Name keys are salt-derived; this shift adds key + index + offset to each code point.
            int leftMethodSeed = ZoneSalt.get() ^ 0x3eb7748c;
            short leftMethodKey = (short) (ViewSalt.get() ^ leftMethodSeed);
            short leftMethodOffset = (short) (ViewSalt.get() ^ (0x75845148 ^ 0x2f613df7 ^ 0x5ae51121));
            int[] leftMethodChars = new int["".length()];
            CodePointIterator leftMethodIterator = new CodePointIterator("");
            int leftMethodLength = 0;
            while (leftMethodIterator.hasNext()) {
                int codePoint = leftMethodIterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                leftMethodChars[leftMethodLength] = mapper.fromValue(leftMethodKey + leftMethodLength + mapper.toValue(codePoint) + leftMethodOffset);
                leftMethodLength++;
            }
            Method leftReadMethod = leftReadClass.getDeclaredMethod(new String(leftMethodChars, 0, leftMethodLength), leftReadTypes);
            Object leftResult;
            try {
                leftReadMethod.setAccessible(true);
                leftResult = leftReadMethod.invoke(null, leftReadArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int left = (Integer) leftResult;

            // The right word starts one word width after the block start.
            int rightOff = inOff + halfLength;
            short rightClassKey = (short) (ElementSalt.get() ^ (0x5f5eb807 ^ 0x5f5ee2d3));
            short rightClassStep = (short) (ElementSalt.get() ^ (0x740cd6f0 ^ 0x660c6789 ^ 0x1200e732));
            int[] rightClassChars = new int["".length()];
            CodePointIterator rightClassIterator = new CodePointIterator("");
            int rightClassLength = 0;
            while (rightClassIterator.hasNext()) {
                int codePoint = rightClassIterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = KeyTable.keys;
                // Shift is (table key XOR (2*key + index*step)) added to each code point, with the
                // table repeating modulo its length.
                rightClassChars[rightClassLength] = mapper.fromValue((keys[rightClassLength % keys.length] ^ rightClassKey + rightClassKey + rightClassLength * rightClassStep) + value);
                rightClassLength++;
            }
            Class<?> rightReadClass = Class.forName(new String(rightClassChars, 0, rightClassLength));
            Class[] rightReadTypes = new Class[0xf8d6846 ^ 0x2ecd40c5 ^ 0x21402880];
            rightReadTypes[0] = byte[].class;
            rightReadTypes[1] = int.class;
            rightReadTypes[0x5fd52401 ^ 0x5fd52403] = int.class;
            Object[] rightReadArgs = new Object[0x1343d856 ^ 0x1343d855];
            rightReadArgs[0] = in;
            rightReadArgs[1] = rightOff;
            rightReadArgs[0x65942bc8 ^ 0x581285c3 ^ 0x3d86ae09] = halfLength;
            short rightMethodKey = (short) (KeySalt.get() ^ (0x96f29cd ^ 0xf690813f));
            int[] rightMethodChars = new int["".length()];
            CodePointIterator rightMethodIterator = new CodePointIterator("");
            int rightMethodLength = 0;
            while (rightMethodIterator.hasNext()) {
                int codePoint = rightMethodIterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Shift is (key XOR index) added to each code point.
                rightMethodChars[rightMethodLength] = mapper.fromValue((rightMethodKey ^ rightMethodLength) + mapper.toValue(codePoint));
                rightMethodLength++;
            }
            Method rightReadMethod = rightReadClass.getDeclaredMethod(new String(rightMethodChars, 0, rightMethodLength), rightReadTypes);
            Object rightResult;
            try {
                rightReadMethod.setAccessible(true);
                rightResult = rightReadMethod.invoke(null, rightReadArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int right = (Integer) rightResult;

            // the rounds run in reverse order of encryption
            for (int i = mask.length - 1; i >= 0; i--) {
                // Encryption ended a round with left = step2(left) XOR right, so XORing the two
                // current words isolates the rotated left word before it is undone.
                int mixed = right ^ left;
                int shift = params.third;
                short firstClassKey = (short) (KeySalt.get() ^ (0x4727b12c ^ 0xb8d857ab));
                short firstClassStep = (short) (KeySalt.get() ^ (0x769f2df4 ^ 0x2bd1a9da ^ 0xa2b1105f));
                int[] firstClassChars = new int["".length()];
                CodePointIterator firstClassIterator = new CodePointIterator("");
                int firstClassLength = 0;
                while (firstClassIterator.hasNext()) {
                    int codePoint = firstClassIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    firstClassChars[firstClassLength] = mapper.fromValue((firstClassLength * firstClassStep ^ firstClassKey) + mapper.toValue(codePoint));
                    firstClassLength++;
                }
                // The class is resolved again on every round, like the encryption loop, so a class
                // that fails to load stops at the first round.
                Class<?> firstRotateClass = Class.forName(new String(firstClassChars, 0, firstClassLength));
                Class[] firstRotateTypes = new Class[0x216da390 ^ 0x447301bc ^ 0x651ea22e];
                firstRotateTypes[0] = int.class;
                firstRotateTypes[1] = int.class;
                Object[] firstRotateArgs = new Object[0x5853bc6a ^ 0x5b289fe7 ^ 0x37b238f];
                firstRotateArgs[0] = mixed;
                firstRotateArgs[1] = shift;
                short firstMethodKey = (short) (EntrySalt.get() ^ (0x4daac683 ^ 0xaa0c7a4 ^ 0xb8f5c7eb));
                int[] firstMethodChars = new int["".length()];
                CodePointIterator firstMethodIterator = new CodePointIterator("");
                int firstMethodLength = 0;
                while (firstMethodIterator.hasNext()) {
                    int codePoint = firstMethodIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Shift is (key XOR index) subtracted from each code point.
                    firstMethodChars[firstMethodLength] = mapper.fromValue(mapper.toValue(codePoint) - (firstMethodKey ^ firstMethodLength));
                    firstMethodLength++;
                }
                Method firstRotateMethod = firstRotateClass.getDeclaredMethod(new String(firstMethodChars, 0, firstMethodLength), firstRotateTypes);
                Object firstRotateResult;
                try {
                    firstRotateMethod.setAccessible(true);
                    firstRotateResult = firstRotateMethod.invoke(this, firstRotateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Left now holds this round's input left word, which the next line needs to undo
                // the addition.
                left = (Integer) firstRotateResult;

                // XOR removes the round key, and the wrapping subtraction undoes the modulo 2^32
                // addition of the left word from encryption.
                int unmixed = (mask[i] ^ right) - left;
                int power = params.second;
                short secondClassKey = (short) (ViewSalt.get() ^ (0x2da04451 ^ 0xf8a33e1 ^ 0x222a0cf9));
                int[] secondClassChars = new int["".length()];
                CodePointIterator secondClassIterator = new CodePointIterator("");
                int secondClassLength = 0;
                while (secondClassIterator.hasNext()) {
                    int codePoint = secondClassIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Shift adds three times the key plus the index to each code point.
                    secondClassChars[secondClassLength] = mapper.fromValue(secondClassKey + secondClassKey + secondClassKey + secondClassLength + mapper.toValue(codePoint));
                    secondClassLength++;
                }
                Class<?> secondRotateClass = Class.forName(new String(secondClassChars, 0, secondClassLength));
                Class[] secondRotateTypes = new Class[0x7bd88222 ^ 0x5def997e ^ 0x26371b5e];
                secondRotateTypes[0] = int.class;
                secondRotateTypes[1] = int.class;
                Object[] secondRotateArgs = new Object[0x26f05ad0 ^ 0x26dd91ac ^ 0x2dcb7e];
                secondRotateArgs[0] = unmixed;
                secondRotateArgs[1] = power;
                short secondMethodKey = (short) (ZoneSalt.get() ^ (0x60ecd535 ^ 0x60ec8b34));
                int[] secondMethodChars = new int["".length()];
                CodePointIterator secondMethodIterator = new CodePointIterator("");
                int secondMethodLength = 0;
                while (secondMethodIterator.hasNext()) {
                    int codePoint = secondMethodIterator.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] keys = KeyTable.keys;
                    // Shift subtracts (table key XOR (key + index)), the `+` binding before the
                    // `^`.
                    secondMethodChars[secondMethodLength] = mapper.fromValue(value - (keys[secondMethodLength % keys.length] ^ secondMethodKey + secondMethodLength));
                    secondMethodLength++;
                }
                Method secondRotateMethod = secondRotateClass.getDeclaredMethod(new String(secondMethodChars, 0, secondMethodLength), secondRotateTypes);
                Object secondRotateResult;
                try {
                    secondRotateMethod.setAccessible(true);
                    secondRotateResult = secondRotateMethod.invoke(this, secondRotateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // After the last pass, with i = 0, left and right hold the plaintext words.
                right = (Integer) secondRotateResult;
            }

            short leftWriteClassKey = (short) (ValueSalt.get() ^ (0x68b96f4f ^ 0x68b95ca9));
            int[] leftWriteClassChars = new int["".length()];
            CodePointIterator leftWriteClassIterator = new CodePointIterator("");
            int leftWriteClassLength = 0;
            while (leftWriteClassIterator.hasNext()) {
                int codePoint = leftWriteClassIterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Writer class-name shift: key + index added to each code point.
                leftWriteClassChars[leftWriteClassLength] = mapper.fromValue(leftWriteClassKey + leftWriteClassLength + mapper.toValue(codePoint));
                leftWriteClassLength++;
            }
            Class<?> leftWriteClass = Class.forName(new String(leftWriteClassChars, 0, leftWriteClassLength));
            // Four slots for (word, destination, offset, byte count), matching the encryption
            // writer.
            Class[] leftWriteTypes = new Class[0x2a8869e0 ^ 0x381add4a ^ 0x1292b4ae];
            leftWriteTypes[0] = int.class;
            leftWriteTypes[1] = byte[].class;
            leftWriteTypes[0x5cdbe8ce ^ 0x5cdbe8cc] = int.class;
            leftWriteTypes[0x728d7914 ^ 0x728d7917] = int.class;
            Object[] leftWriteArgs = new Object[0x1e38e023 ^ 0x1e38e027];
            leftWriteArgs[0] = left;
            leftWriteArgs[1] = out;
            leftWriteArgs[0x64d41e4b ^ 0x64d41e49] = outOff;
            leftWriteArgs[0x3a428b51 ^ 0x5515b31a ^ 0x6f573848] = halfLength;
            short leftWriteMethodKey = (short) (ViewSalt.get() ^ (0x50f6aa2e ^ 0x4fecb607 ^ 0x1f1a6f52));
            int[] leftWriteMethodChars = new int["".length()];
            CodePointIterator leftWriteMethodIterator = new CodePointIterator("");
            int leftWriteMethodLength = 0;
            while (leftWriteMethodIterator.hasNext()) {
                int codePoint = leftWriteMethodIterator.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Method-name shift counts the key twice: 2*key + index.
                leftWriteMethodChars[leftWriteMethodLength] = mapper.fromValue(leftWriteMethodKey + leftWriteMethodKey + leftWriteMethodLength + mapper.toValue(codePoint));
                leftWriteMethodLength++;
            }
            Method leftWriteMethod = leftWriteClass.getDeclaredMethod(new String(leftWriteMethodChars, 0, leftWriteMethodLength), leftWriteTypes);
            try {
                leftWriteMethod.setAccessible(true);
                // The left word is written first at `outOff`; the right follows.
                leftWriteMethod.invoke(null, leftWriteArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> rightWriteClass = Class.forName(SymbolDecoder.decode("",
                    (short) (ElementSalt.get() ^ (0x7f250489 ^ 0x7f250874))));
            Class[] rightWriteTypes = new Class[0x6c2d81ea ^ 0x1aec8f47 ^ 0x76c10ea9];
            rightWriteTypes[0] = int.class;
            rightWriteTypes[1] = byte[].class;
            rightWriteTypes[0x33b7109b ^ 0x669a7aa2 ^ 0x552d6a3b] = int.class;
            rightWriteTypes[0x1639d09e ^ 0x323fee95 ^ 0x24063e08] = int.class;
            Object[] rightWriteArgs = new Object[0x3acdda9d ^ 0x3e8fd8e2 ^ 0x442027b];
            rightWriteArgs[0] = right;
            rightWriteArgs[1] = out;
            // Right word offset mirrors the read offset, one word width after `outOff`.
            rightWriteArgs[0x7d4c55a3 ^ 0x166ab7a2 ^ 0x6b26e203] = outOff + halfLength;
            rightWriteArgs[0x56c7a0b9 ^ 0x56c7a0ba] = halfLength;
            Method rightWriteMethod = rightWriteClass.getDeclaredMethod(PairDecoder.decode("",
                    (short) (ViewSalt.get() ^ (0x45c6312e ^ 0x116e6de0 ^ 0x54a85960)),
                    (short) (ViewSalt.get() ^ (0x48ea4b48 ^ 0x48ea4616))), rightWriteTypes);
            try {
                rightWriteMethod.setAccessible(true);
                rightWriteMethod.invoke(null, rightWriteArgs);
                // Returns the bytes of one block after both writes succeed; the catch below only
                // unwraps the writer's own exception.
                return halfLength * 2;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reports `params.length`, while the block methods return 2 * `halfLength`; the two agree only
     * when the frame sets length to twice the word width.
     */
    @Override
    public int blockSize() {
        return (params.length);
    }

    // the round keys stay as the key set them: no block leaves state behind to clear
    @Override
    public void reset() {
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as `RuntimeException`, so no checked exception has to be
        // declared; the cast is erased, so the original throwable object is thrown as is. The
        // `RuntimeException` return type exists only so callers can write `throw rethrow(...)`.
        throw (T) thrown;
    }
}
