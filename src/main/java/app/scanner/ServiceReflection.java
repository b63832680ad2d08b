/*
 * Looks up a service object through reflection: loadClass resolves a class, findMethod finds a
 * public method, and invokeMethod calls it. lookupService chains these in order: it calls a static
 * method taking a String with a decoded name, loads a decoded stub class, and passes the resulting
 * object to that class's static method taking an IBinder. Each step reports failure as null and
 * logs unexpected runtime exceptions under TAG, so a failed step ends the chain with a null
 * result. findBooleanMethod uses the same helpers to find a one-boolean method on a service
 * object.
 */
package app.scanner;

import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ServiceReflection {

    /**
     * Returned on every failure path, so callers test results for null instead of catching
     * exceptions.
     */
    public static final Object NULL_OBJECT = null;
    public static final Method NULL_METHOD = null;
    public static final String TAG = ServiceReflection.class.getSimpleName();

    public static Object lookupService() {
        final Class<?> mgr = loadClass(ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 14834)));
        if (mgr == null)
            return NULL_OBJECT;
        // The method must be public and take one String; it is invoked with a null receiver, so it
        // must be static, or the NullPointerException is logged in invokeMethod and null comes
        // back.
        final Method getSvc = findMethod(mgr, ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 3538)), String.class);
        if (getSvc == null)
            return NULL_OBJECT;
        final short nameKey = (short) (ScrambledRandom.getSeedInt() ^ 7792);
        final int[] nameChars = new int["".length()];
        final StringCursor nameCursor = new StringCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            final int codePoint = nameCursor.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            final int index = mapper.toIndex(codePoint);
            final short[] table = XorTable.VALUES;
            // Addition binds tighter than XOR, so each table entry is XORed with (nameKey +
            // position) and the result is subtracted from the index.
            nameChars[nameLength] = mapper.fromIndex(index - (table[nameLength % table.length] ^ nameKey + nameLength));
            nameLength++;
        }
        // This result becomes the IBinder argument below; a non-IBinder object makes invoke throw
        // IllegalArgumentException, which invokeMethod logs.
        final Object obj = invokeMethod(getSvc, null, new String(nameChars, 0, nameLength));
        if (obj == null)
            return NULL_OBJECT;
        final short stubKey = (short) (MersenneTwister.nextInt() ^ 0xffffb4b7);
        final int[] stubChars = new int["".length()];
        final StringCursor stubCursor = new StringCursor("");
        int stubLength = 0;
        while (stubCursor.hasNext()) {
            final int codePoint = stubCursor.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            stubChars[stubLength] = mapper.fromIndex(stubKey + stubLength + mapper.toIndex(codePoint));
            stubLength++;
        }
        final Class<?> stub = loadClass(new String(stubChars, 0, stubLength));
        if (stub == null)
            return NULL_OBJECT;
        final String encodedMethod = "";
        final short methodKey = (short) (RandomSource2.getSeedValue() ^ 0x1b0d);
        final int[] methodChars = new int[encodedMethod.length()];
        final StringCursor methodCursor = new StringCursor(encodedMethod);
        int methodLength = 0;
        while (methodCursor.hasNext()) {
            final int codePoint = methodCursor.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            // The key is added twice plus the position for each code point.
            methodChars[methodLength] = mapper.fromIndex(methodKey + methodKey + methodLength + mapper.toIndex(codePoint));
            methodLength++;
        }
        // Only a public method taking exactly one IBinder matches, and it is invoked statically.
        final Method asIf = findMethod(stub, new String(methodChars, 0, methodLength), IBinder.class);
        if (asIf == null)
            return NULL_OBJECT;
        return invokeMethod(asIf, null, obj);
    }

    /**
     * initialize, release and setEnabled have empty bodies, so calling them has no effect.
     */
    public static void initialize() {
    }

    public static void release() {
    }

    public static void setEnabled(final boolean enabled) {
    }

    /**
     * Searches the service's runtime class, not a declared interface, for a public method taking
     * one boolean.
     */
    public static Method findBooleanMethod(final Object service) {
        if (service == null)
            return NULL_METHOD;
        return findMethod(service.getClass(), Mixer.decodeStringKey("", (short) (XorKeyD.getKey() ^ 12511)), boolean.class);
    }

    public static Class<?> loadClass(final String name) {
        Class<?> result = null;
        try {
            // Only ClassNotFoundException and RuntimeException are caught; errors such as
            // ExceptionInInitializerError from class initialization still propagate.
            result = Class.forName(name);
        } catch (ClassNotFoundException ignored) {
            result = null;
        } catch (RuntimeException e) {
            Log.w(TAG, CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ 22648), (short) (XorShiftRandom.getSeedInt() ^ 6909)) + name, e);
        }
        return result;
    }

    public static Method findMethod(final Class<?> cls, final String name, final Class<?>... args) {
        Method result = NULL_METHOD;
        try {
            // getMethod sees only public methods, inherited ones included.
            result = cls.getMethod(name, args);
        } catch (NoSuchMethodException ignored) {
            result = NULL_METHOD;
        } catch (RuntimeException e) {
            Log.w(TAG, Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 8255)) + name, e);
        }
        return result;
    }

    public static Object invokeMethod(final Method method, final Object object, final Object... args) {
        Object result = null;
        try {
            // A method that itself returns null cannot be told apart from a failed call, since
            // both give null.
            result = method.invoke(object, args);
        } catch (IllegalAccessException e) {
            final short shift = (short) (SeedSource.getSeedInt() ^ 18686);
            final short offset = (short) (SeedSource.getSeedInt() ^ 12370);
            final int[] chars = new int["".length()];
            final StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                final int codePoint = cursor.next();
                final CharMapper mapper = CharMapper.of(codePoint);
                chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (shift + length) - offset);
                length++;
            }
            Log.w(TAG, new String(chars, 0, length) + method, e);
        } catch (InvocationTargetException e) {
            // Logs the cause thrown inside the method, not the reflective wrapper.
            Log.w(TAG, ScannerHelpers.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 23258)) + method, e.getCause());
        } catch (RuntimeException e) {
            Log.w(TAG, ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.getKey() ^ 30169), (short) (XorKeyD.getKey() ^ 29796)) + method, e);
        }
        return result;
    }
}
