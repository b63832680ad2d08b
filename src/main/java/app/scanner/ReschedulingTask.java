/*
 * Runs an endless timer chain in which each firing schedules a fresh instance after a delay built
 * from reflected static values. The static initializer writes a base integer, half of it and a new
 * Random into static fields whose class and field names are decoded at runtime. nextDelay reads a
 * base, a Random and an integer bound back the same way and turns them into milliseconds. The
 * initializer runs before any instance exists, so its writes come before the first run. Every
 * reflective failure in the initializer is swallowed, and it only surfaces later when nextDelay
 * unboxes or uses a null.
 */
package app.scanner;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A task that reschedules itself at a randomly assigned time.
 */
public class ReschedulingTask extends TimerTask {

    public static final Random randomSource = null;
    public static final int ZERO = 0;
    public static int sequence;

    // Stores a base value, half of it and a random source into fields looked up by name.
    static {
        // The XOR evaluates to 60, so half below becomes 30. Both are boxed before the reflective
        // write.
        int base = 0x12d9f44c ^ 0x12d9f470;
        short baseClassKey = (short) (SeedSource.getSeedInt() ^ (0x3e4123d9 ^ 0x3e417f78));
        int[] baseClassChars = new int["".length()];
        CodePointReader baseClassReader = new CodePointReader("");
        int baseClassLength = 0;
        while (baseClassReader.hasNext()) {
            int codePoint = baseClassReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code point is raised by the key plus its position. The key is a seed getter
            // XORed with a constant, so the name depends on that getter.
            baseClassChars[baseClassLength] = mapper.fromValue(baseClassKey + baseClassLength + mapper.toValue(codePoint));
            baseClassLength++;
        }
        String baseClassName = new String(baseClassChars, 0, baseClassLength);
        int baseFieldSeed = MersenneTwister.nextInt() ^ (0x32ff325 ^ 0x771a0a8c);
        short baseFieldKey = (short) (SeedSource.getSeedInt() ^ baseFieldSeed);
        int[] baseFieldChars = new int["".length()];
        CodePointReader baseFieldReader = new CodePointReader("");
        int baseFieldLength = 0;
        while (baseFieldReader.hasNext()) {
            int codePoint = baseFieldReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            baseFieldChars[baseFieldLength] = mapper.fromValue(baseFieldKey + baseFieldKey + baseFieldLength + mapper.toValue(codePoint));
            baseFieldLength++;
        }
        String baseFieldName = new String(baseFieldChars, 0, baseFieldLength);
        Integer baseValue = base;
        try {
            Class<?> cls = Class.forName(baseClassName);
            Field fld;
            boolean usePublic = (0 != 0);
            if (usePublic) {
                fld = cls.getField(baseFieldName);
            } else {
                // usePublic is always false, so getDeclaredField is used. It finds private fields,
                // but only those declared on that exact class, not inherited ones. setAccessible
                // then lifts the access check.
                fld = cls.getDeclaredField(baseFieldName);
            }
            fld.setAccessible(true);
            // A null target requires a static field. Any lookup or write failure is dropped by the
            // empty catch, leaving that field as it was.
            fld.set(null, baseValue);
        } catch (Throwable t) {
        }
        // Integer division, so an odd base would round down.
        int half = base / 2;
        short halfClassKey = (short) (XorKeyD.getKey() ^ (0xb735dfd ^ 0xb737f5c));
        int[] halfClassChars = new int["".length()];
        CodePointReader halfClassReader = new CodePointReader("");
        int halfClassLength = 0;
        while (halfClassReader.hasNext()) {
            int codePoint = halfClassReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code point is lowered by twice the key plus its position.
            halfClassChars[halfClassLength] = mapper.fromValue(mapper.toValue(codePoint) - (halfClassKey + halfClassKey + halfClassLength));
            halfClassLength++;
        }
        String halfClassName = new String(halfClassChars, 0, halfClassLength);
        String halfFieldName = ScanUtils.decodeShifted("", (short) (PseudoRandom.getSeed() ^ (0x31749d23 ^ 0x9d484bf ^ 0xc75facb6)),
                (short) (PseudoRandom.getSeed() ^ (0x15cc9d97 ^ 0xea33014e)));
        Integer halfValue = half;
        try {
            Class<?> cls = Class.forName(halfClassName);
            Field fld;
            boolean usePublic = (0 != 0);
            if (usePublic) {
                fld = cls.getField(halfFieldName);
            } else {
                fld = cls.getDeclaredField(halfFieldName);
            }
            fld.setAccessible(true);
            fld.set(null, halfValue);
        } catch (Throwable t) {
        }
        Random random = new Random();
        short randomClassKey = (short) (MersenneTwister.nextInt() ^ (0x23ef2df6 ^ 0x568bfa4f ^ 0x8a9b7bb7));
        int[] randomClassChars = new int["".length()];
        CodePointReader randomClassReader = new CodePointReader("");
        int randomClassLength = 0;
        while (randomClassReader.hasNext()) {
            int codePoint = randomClassReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code point is lowered by the key plus its position.
            randomClassChars[randomClassLength] = mapper.fromValue(mapper.toValue(codePoint) - (randomClassKey + randomClassLength));
            randomClassLength++;
        }
        String randomClassName = new String(randomClassChars, 0, randomClassLength);
        short randomFieldShift = (short) (XorKeyD.getKey() ^ (0x5d98d32f ^ 0x5d98c8ee));
        short randomFieldOffset = (short) (XorKeyD.getKey() ^ (0x3bd9b8e1 ^ 0x4721872f ^ 0x7cf84425));
        int[] randomFieldChars = new int["".length()];
        CodePointReader randomFieldReader = new CodePointReader("");
        int randomFieldLength = 0;
        while (randomFieldReader.hasNext()) {
            int codePoint = randomFieldReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Adds the shift and position and subtracts the offset for each code point.
            randomFieldChars[randomFieldLength] = mapper.fromValue(randomFieldShift + randomFieldLength + mapper.toValue(codePoint) - randomFieldOffset);
            randomFieldLength++;
        }
        String randomFieldName = new String(randomFieldChars, 0, randomFieldLength);
        try {
            Class<?> cls = Class.forName(randomClassName);
            Field fld;
            boolean usePublic = (0 != 0);
            if (usePublic) {
                fld = cls.getField(randomFieldName);
            } else {
                fld = cls.getDeclaredField(randomFieldName);
            }
            fld.setAccessible(true);
            fld.set(null, random);
        } catch (Throwable t) {
        }
    }

    /**
     * Has no body. run calls it first, and a call from elsewhere triggers class initialization if
     * this is the first use of the class.
     */
    public static void init() {
    }

    /**
     * Decodes three class and field name pairs on every call, then reads a base Integer, a Random
     * and an Integer bound from those static fields.
     */
    public static long nextDelay() {
        int baseClassSeed = XorShiftRandom.getSeedInt() ^ (0x565849b4 ^ 0xfe9d7c63);
        String baseClassName = ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ baseClassSeed),
                (short) (SeedSource.getSeedInt() ^ (0x278e8d9b ^ 0x2e167a1 ^ 0x256f86d0)));
        int baseFieldSeed = MersenneTwister.nextInt() ^ 0x7435e398;
        String baseFieldName = Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ baseFieldSeed));
        Object baseObject = null;
        try {
            Class<?> cls = Class.forName(baseClassName);
            Field fld;
            boolean usePublic = (0 != 0);
            if (usePublic) {
                fld = cls.getField(baseFieldName);
            } else {
                fld = cls.getDeclaredField(baseFieldName);
            }
            fld.setAccessible(true);
            baseObject = fld.get(null);
        } catch (Throwable t) {
        }
        // If the lookup failed, baseObject is still null and unboxing throws NullPointerException.
        // A value that is not an Integer throws ClassCastException.
        int base = (Integer) baseObject;
        short randomClassKey = (short) (ElRandomSource.getSeedValue() ^ (0x630a4a9d ^ 0x57041ffc ^ 0x340e085d));
        short randomClassStep = (short) (ElRandomSource.getSeedValue() ^ (0x2f99127f ^ 0x2f997120));
        int[] randomClassChars = new int["".length()];
        CodePointReader randomClassReader = new CodePointReader("");
        int randomClassLength = 0;
        while (randomClassReader.hasNext()) {
            int codePoint = randomClassReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code point is lowered by position times step XORed with the key.
            randomClassChars[randomClassLength] = mapper.fromValue(mapper.toValue(codePoint) - (randomClassLength * randomClassStep ^ randomClassKey));
            randomClassLength++;
        }
        String randomClassName = new String(randomClassChars, 0, randomClassLength);
        String randomFieldName = ScanUtils.decodeOffset("", (short) (XorKeyD.getKey() ^ (0x4f46a936 ^ 0x4f468666)),
                (short) (XorKeyD.getKey() ^ (0x342fe605 ^ 0x64c930d ^ 0x32631d36)));
        Object randomObject = null;
        try {
            Class<?> cls = Class.forName(randomClassName);
            Field fld;
            boolean usePublic = (0 != 0);
            if (usePublic) {
                fld = cls.getField(randomFieldName);
            } else {
                fld = cls.getDeclaredField(randomFieldName);
            }
            fld.setAccessible(true);
            randomObject = fld.get(null);
        } catch (Throwable t) {
        }
        // A null here, from a failed lookup, makes the nextInt call below throw
        // NullPointerException.
        Random random = (Random) randomObject;
        String boundClassName = ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ (0x7eda94db ^ 0x5cb646ec ^ 0x226ccb29)));
        String boundFieldName = CryptoUtil.decodeXorPair("", (short) (PcgRandom.getSalt() ^ (0xa58ef73 ^ 0xa58a0f3)),
                (short) (PcgRandom.getSalt() ^ (0x3a2211b4 ^ 0x7934c0ae ^ 0x4316b8ac)));
        Object boundObject = null;
        try {
            Class<?> cls = Class.forName(boundClassName);
            Field fld;
            boolean usePublic = (0 != 0);
            if (usePublic) {
                fld = cls.getField(boundFieldName);
            } else {
                fld = cls.getDeclaredField(boundFieldName);
            }
            fld.setAccessible(true);
            boundObject = fld.get(null);
        } catch (Throwable t) {
        }
        // The long constant evaluates to 1000, so the sum counts seconds and the result is
        // milliseconds. nextInt returns 0 up to bound minus 1, and throws IllegalArgumentException
        // unless the bound is positive. For example, base 60 with bound 30 gives delays from 60000
        // to 89000 ms.
        return (base + random.nextInt(((Integer) boundObject).intValue()))
                * (0x45dd372272246fa4L ^ 0x68615c9b7f474d84L ^ 0x2dbc6bb90d6321c8L);
    }

    @Override
    public void run() {
        init();
        // Timer.schedule throws IllegalArgumentException if this delay is negative.
        long delay = nextDelay();
        // Each run creates a new Timer and a new task, so every firing queues exactly one
        // successor. The chain goes on until a step throws.
        Timer timer = new Timer();
        timer.schedule(new ReschedulingTask(), delay);
    }
}
