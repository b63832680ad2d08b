/*
 * Wraps another BlockCipher2 and keeps a buffer that carries state from one block to the next. Its
 * size comes from a length the wrapped cipher reports at construction. Each block call runs three
 * reflected helpers: a size query on this object, a static routine combining two byte arrays over
 * a length, and a four-argument processing method on the delegate. Decrypting combines the buffer
 * with the input, processes the buffer in place and copies it out. Encrypting processes input into
 * output, combines output with the buffer, then loads the input into the buffer.
 */
package app.scanner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectiveStream implements BlockCipher2 {

    /**
     * Every processing call and reset is forwarded to this wrapped cipher through reflection.
     */
    public final BlockCipher2 delegate;

    /**
     * Its length is fixed at construction and is what blockSize reports. Both block methods
     * overwrite its contents, so each result depends on the calls made since the last reset.
     */
    public final byte[] data;

    // The chaining buffer as it was at init, which reset brings back
    public final byte[] iv;

    /**
     * Calls a no-argument method, looked up by name on a class loaded with Class.forName, on impl
     * and uses its Integer result as the buffer length. A null result fails unboxing, and a
     * negative one makes Arrays.copyOf throw.
     */
    public ReflectiveStream(byte[] old, BlockCipher2 impl) throws Throwable {
        delegate = impl;
        int typeSeed = RandomSource2.getSeedValue() ^ 0x5e54e05e;
        Class<?> type = Class.forName(ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ typeSeed)));
        Class[] paramTypes = new Class[0];
        Object[] args = new Object[0];
        Method method = type.getMethod(ScannerHelpers.decodeAddDifference("",
                (short) (MersenneTwister.nextInt() ^ (0xadd15ab ^ 0x651b0e5b ^ 0x9039f261)),
                (short) (MersenneTwister.nextInt() ^ (0xca3d9cb ^ 0xf35c5d2d))), paramTypes);
        Object result;
        try {
            // setAccessible lets invoke proceed even when the method's declaring class is not
            // public.
            method.setAccessible(true);
            result = method.invoke(impl, args);
        } catch (InvocationTargetException ex) {
            // Unwraps the reflection wrapper so callers see the exception thrown inside the method
            // itself, which is why the constructor declares Throwable.
            throw ex.getCause();
        }
        // The buffer takes the length reported by the delegate
        data = Arrays.copyOf(old, ((Integer) result).intValue());
        // Kept as a separate copy, so later writes to data leave the starting contents intact for
        // reset to restore.
        iv = data.clone();
    }

    @Override
    public int decryptBlock(byte[] input, int inOff, byte[] output, int outOff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Returns the length reported by the size query and writes that many bytes to output at
        // outOff. input is only read. System.arraycopy throws if that length exceeds data.length
        // or the room left in output after outOff.
        try {
            // Number of bytes to process, from a method resolved by its encoded name
            Class<?> sizeType = Class.forName(ScanUtils.decodeKeyed("",
                    (short) (RandomSource2.getSeedValue() ^ (0x6e06f0e3 ^ 0x6e06bed3)),
                    (short) (RandomSource2.getSeedValue() ^ (0x755988c2 ^ 0x75599104))));
            Class[] sizeParamTypes = new Class[0];
            Object[] sizeArgs = new Object[0];
            short sizeKey = (short) (XorShiftRandom.getSeedInt() ^ (0x78aadf70 ^ 0x7319311 ^ 0x7f9b4189));
            int[] sizeName = new int["".length()];
            CodePointReader sizeReader = new CodePointReader("");
            int sizeCount = 0;
            // Builds the method name one code point at a time, moving each character within its
            // CharTable by the key XOR its position. The other name loops below differ only in how
            // that shift is formed.
            while (sizeReader.hasNext()) {
                int codePoint = sizeReader.next();
                CharTable table = CharTable.of(codePoint);
                sizeName[sizeCount] = table.charAt((sizeKey ^ sizeCount) + table.indexOf(codePoint));
                sizeCount++;
            }
            Method sizeMethod = sizeType.getMethod(new String(sizeName, 0, sizeCount), sizeParamTypes);
            Object result;
            try {
                sizeMethod.setAccessible(true);
                // The query runs on this wrapper, not on delegate, so invoke throws
                // IllegalArgumentException unless the resolved class is this object's type or a
                // supertype.
                result = sizeMethod.invoke(this, sizeArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            // The cast and unboxing fail with ClassCastException or NullPointerException if the
            // method returns a non-Integer or null.
            int length = (Integer) result;
            byte[] buffer = data;
            Class<?> combineType = Class.forName(ScannerHelpers.decodeIndexXor("",
                    (short) (PcgRandom.getSalt() ^ (0x8417243 ^ 0xf4b24b ^ 0x8b5b4e8)),
                    (short) (PcgRandom.getSalt() ^ (0x25a6d339 ^ 0x25a687f2))));
            // The types byte[], int, byte[], int, int must match the declared method exactly,
            // because getDeclaredMethod does no widening or boxing.
            Class[] combineParamTypes = new Class[0x56204098 ^ 0x4fccb13b ^ 0x19ecf1a6];
            combineParamTypes[0] = byte[].class;
            combineParamTypes[1] = int.class;
            combineParamTypes[0x30a683a4 ^ 0x30a683a6] = byte[].class;
            combineParamTypes[0x586f9c68 ^ 0x5270cf8e ^ 0xa1f53e5] = int.class;
            combineParamTypes[0x54881c35 ^ 0x54881c31] = int.class;
            Object[] combineArgs = new Object[0x57a7d390 ^ 0x506af5a0 ^ 0x7cd2635];
            // Passes the buffer at offset 0, then input at inOff, then the reported length, in the
            // order of the parameter types above.
            combineArgs[0] = buffer;
            combineArgs[1] = 0;
            combineArgs[0x34671766 ^ 0x6b75f5b1 ^ 0x5f12e2d5] = input;
            combineArgs[0x2f00e293 ^ 0x59ddb77f ^ 0x76dd55ef] = inOff;
            combineArgs[0x428681e7 ^ 0x428681e3] = length;
            short combineKey = (short) (XorShiftRandom.getSeedInt() ^ (0x18885b0f ^ 0x188869b1));
            int[] combineName = new int["".length()];
            CodePointReader combineReader = new CodePointReader("");
            int combineCount = 0;
            while (combineReader.hasNext()) {
                int codePoint = combineReader.next();
                CharTable table = CharTable.of(codePoint);
                combineName[combineCount] = table.charAt(table.indexOf(codePoint) - (combineKey ^ combineCount));
                combineCount++;
            }
            // getDeclaredMethod also finds non-public methods, hence the setAccessible call.
            // Invoking with a null target requires the method to be static, otherwise it throws
            // NullPointerException.
            Method combineMethod = combineType.getDeclaredMethod(new String(combineName, 0, combineCount), combineParamTypes);
            try {
                combineMethod.setAccessible(true);
                combineMethod.invoke(null, combineArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            BlockCipher2 cipher = delegate;
            byte[] block = data;
            short cipherKey = (short) (RandomSource2.getSeedValue() ^ (0x52da880a ^ 0x52dabb27));
            int[] cipherName = new int["".length()];
            CodePointReader cipherReader = new CodePointReader("");
            int cipherCount = 0;
            while (cipherReader.hasNext()) {
                int codePoint = cipherReader.next();
                CharTable table = CharTable.of(codePoint);
                cipherName[cipherCount] = table.charAt(cipherKey + cipherKey + cipherKey + cipherCount + table.indexOf(codePoint));
                cipherCount++;
            }
            Class<?> cipherType = Class.forName(new String(cipherName, 0, cipherCount));
            Class[] processParamTypes = new Class[0x5963c34 ^ 0x78671e07 ^ 0x7df12237];
            processParamTypes[0] = byte[].class;
            processParamTypes[1] = int.class;
            processParamTypes[0x4cf8a9a8 ^ 0x68ab4e7c ^ 0x2453e7d6] = byte[].class;
            processParamTypes[0x274462ab ^ 0x1abd1308 ^ 0x3df971a0] = int.class;
            Object[] processArgs = new Object[0x15b35004 ^ 0x39470949 ^ 0x2cf45949];
            // Source and destination are both data at offset 0, so the delegate processes the
            // buffer in place after the combine step has updated it.
            processArgs[0] = block;
            processArgs[1] = 0;
            processArgs[0x27766f36 ^ 0xf684891 ^ 0x281e27a5] = block;
            processArgs[0x6e1524b3 ^ 0xb226e5f ^ 0x65374aef] = 0;
            Method processMethod = cipherType.getMethod(ScanUtils.decodeMixed("",
                    (short) (XorShiftRandom.getSeedInt() ^ (0xf39cdcf ^ 0xf39e8ea))), processParamTypes);
            try {
                processMethod.setAccessible(true);
                processMethod.invoke(cipher, processArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            // The buffer keeps the processed bytes, so the next decryptBlock starts from this
            // block's result unless reset runs first.
            System.arraycopy(data, 0, output, outOff, length);
            return length;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, including any unwrapped from
            // InvocationTargetException, unchanged even when it is a checked type the throws
            // clause does not list.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int encryptBlock(byte[] input, int inOff, byte[] output, int outOff) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Runs the decryptBlock steps in the reverse order and returns the reported length. The
        // delegate processes input into output, the combine routine then works on output together
        // with the buffer, and finally the start of the buffer is replaced by input.
        try {
            int offsetSeed = XorShiftRandom.getSeedInt() ^ (0x14a6bb24 ^ 0xbc63edf5);
            int stepSeed = XorShiftRandom.getSeedInt() ^ 0xa8c55f93;
            short offsetKey = (short) (XorKeyD.getValue() ^ offsetSeed);
            short stepKey = (short) (XorKeyD.getValue() ^ stepSeed);
            int[] sizeTypeName = new int["".length()];
            CodePointReader sizeTypeReader = new CodePointReader("");
            int sizeTypeCount = 0;
            // The key here comes per position from KeyTable.keys, cycled with modulo so longer
            // names reuse entries. Because * and + bind tighter than ^, the table entry is XORed
            // with the whole sum of the position times stepKey plus offsetKey.
            while (sizeTypeReader.hasNext()) {
                int codePoint = sizeTypeReader.next();
                CharTable table = CharTable.of(codePoint);
                int index = table.indexOf(codePoint);
                short[] keys = KeyTable.keys;
                sizeTypeName[sizeTypeCount] = table.charAt(index - (keys[sizeTypeCount % keys.length] ^ sizeTypeCount * stepKey + offsetKey));
                sizeTypeCount++;
            }
            Class<?> sizeType = Class.forName(new String(sizeTypeName, 0, sizeTypeCount));
            Class[] sizeParamTypes = new Class[0];
            Object[] sizeArgs = new Object[0];
            int sizeSeed = SeedSource.getSeedInt() ^ (0x49cddf23 ^ 0xc1385b9d);
            short sizeKey = (short) (MersenneTwister.nextInt() ^ sizeSeed);
            int[] sizeName = new int["".length()];
            CodePointReader sizeReader = new CodePointReader("");
            int sizeCount = 0;
            while (sizeReader.hasNext()) {
                int codePoint = sizeReader.next();
                CharTable table = CharTable.of(codePoint);
                int index = table.indexOf(codePoint);
                short[] keys = KeyTable.keys;
                sizeName[sizeCount] = table.charAt((keys[sizeCount % keys.length] ^ sizeKey + sizeKey + sizeCount) + index);
                sizeCount++;
            }
            Method sizeMethod = sizeType.getMethod(new String(sizeName, 0, sizeCount), sizeParamTypes);
            Object result;
            try {
                sizeMethod.setAccessible(true);
                // As in decryptBlock, the size query runs on this object rather than on the
                // delegate.
                result = sizeMethod.invoke(this, sizeArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int length = (Integer) result;
            BlockCipher2 cipher = delegate;
            Class<?> cipherType = Class.forName(Mixer.decodeWithKeys("",
                    (short) (SeedSource.getSeedInt() ^ (0x5ca9b151 ^ 0x5ca9f2b7)),
                    (short) (SeedSource.getSeedInt() ^ (0x58c6ce6a ^ 0x958eefb ^ 0x519e39c5))));
            Class[] processParamTypes = new Class[0x49c536f6 ^ 0xd224095 ^ 0x44e77667];
            processParamTypes[0] = byte[].class;
            processParamTypes[1] = int.class;
            processParamTypes[0x1840a59 ^ 0x5467624d ^ 0x55e36816] = byte[].class;
            processParamTypes[0x27d55276 ^ 0x2df357e ^ 0x250a670b] = int.class;
            Object[] processArgs = new Object[0x207c797 ^ 0x207c793];
            // The delegate reads input at inOff and writes output at outOff, and the combine step
            // below then reads those output bytes back.
            processArgs[0] = input;
            processArgs[1] = inOff;
            processArgs[0x672e7445 ^ 0x672e7447] = output;
            processArgs[0x1d1ddc3c ^ 0x6f1df258 ^ 0x72002e67] = outOff;
            short processKey = (short) (RandomSource2.getSeedValue() ^ (0x5e26d047 ^ 0x5e26eebe));
            short processOffset = (short) (RandomSource2.getSeedValue() ^ (0x56ab14de ^ 0x56ab4c41));
            int[] processName = new int["".length()];
            CodePointReader processReader = new CodePointReader("");
            int processCount = 0;
            while (processReader.hasNext()) {
                int codePoint = processReader.next();
                CharTable table = CharTable.of(codePoint);
                processName[processCount] = table.charAt(table.indexOf(codePoint) - (processKey + processCount) + processOffset);
                processCount++;
            }
            Method processMethod = cipherType.getMethod(new String(processName, 0, processCount), processParamTypes);
            try {
                processMethod.setAccessible(true);
                processMethod.invoke(cipher, processArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            byte[] buffer = data;
            short combineTypeKey = (short) (MersenneTwister.nextInt() ^ (0x3b402032 ^ 0x75ed9e90 ^ 0xb15236bd));
            int[] combineTypeName = new int["".length()];
            CodePointReader combineTypeReader = new CodePointReader("");
            int combineTypeCount = 0;
            while (combineTypeReader.hasNext()) {
                int codePoint = combineTypeReader.next();
                CharTable table = CharTable.of(codePoint);
                combineTypeName[combineTypeCount] = table.charAt(table.indexOf(codePoint) - (combineTypeKey + combineTypeKey + combineTypeKey + combineTypeCount));
                combineTypeCount++;
            }
            Class<?> combineType = Class.forName(new String(combineTypeName, 0, combineTypeCount));
            Class[] combineParamTypes = new Class[0x61e58e53 ^ 0x419ce62d ^ 0x2079687b];
            combineParamTypes[0] = byte[].class;
            combineParamTypes[1] = int.class;
            combineParamTypes[0x15f70f79 ^ 0x15f70f7b] = byte[].class;
            combineParamTypes[0x4396ce00 ^ 0x4396ce03] = int.class;
            combineParamTypes[0x5a33b8cd ^ 0x5a33b8c9] = int.class;
            Object[] combineArgs = new Object[0x1ef5c3ff ^ 0x1ef5c3fa];
            // Here output comes first and the buffer second, with offsets outOff and 0, the
            // reverse of the decrypt argument order.
            combineArgs[0] = output;
            combineArgs[1] = outOff;
            combineArgs[0x53d0c17b ^ 0x53d0c179] = buffer;
            combineArgs[0x1b260b1a ^ 0x315f2aa5 ^ 0x2a7921bc] = 0;
            combineArgs[0x650fcace ^ 0x17f19359 ^ 0x72fe5993] = length;
            short combineNameKey = (short) (XorShiftRandom.getSeedInt() ^ (0x4f8defe6 ^ 0x4f8dc10f));
            short combineNameOffset = (short) (XorShiftRandom.getSeedInt() ^ (0x74bc34d3 ^ 0x517daae6 ^ 0x25c19668));
            int[] combineName = new int["".length()];
            CodePointReader combineReader = new CodePointReader("");
            int combineCount = 0;
            while (combineReader.hasNext()) {
                int codePoint = combineReader.next();
                CharTable table = CharTable.of(codePoint);
                combineName[combineCount] = table.charAt(combineNameKey + combineCount + table.indexOf(codePoint) + combineNameOffset);
                combineCount++;
            }
            Method combineMethod = combineType.getDeclaredMethod(new String(combineName, 0, combineCount), combineParamTypes);
            try {
                combineMethod.setAccessible(true);
                combineMethod.invoke(null, combineArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            // Stores the first length bytes of input for the next call. If input and output are
            // the same array at the same offset, this copies the already processed bytes instead
            // of the original input.
            System.arraycopy(input, inOff, data, 0, length);
            return length;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int blockSize() {
        // Never changes, because data is final and is only ever written in place.
        return data.length;
    }

    @Override
    public void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // The buffer is restored before the delegate is reached, so it is back at its starting
            // contents even if the delegate call throws.
            System.arraycopy(iv, 0, data, 0, data.length);
            BlockCipher2 cipher = delegate;
            int typeSeed = KeySource.getKey() ^ 0xc1489442;
            Class<?> type = Class.forName(CryptoUtil.decodeXorString("", (short) (MersenneTwister.nextInt() ^ typeSeed)));
            Class[] paramTypes = new Class[0];
            Object[] args = new Object[0];
            int nameSeed = RandomSource2.getSeedValue() ^ 0x5e54a9b8;
            // Then calls a no-argument method, looked up by name, on the delegate.
            Method method = type.getMethod(Mixer.decodeWithKey("", (short) (OffsetSource.getOffset() ^ nameSeed)), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(cipher, args);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }
}
