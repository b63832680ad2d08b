/*
 * A card reader singleton that reports at most one reader, found by probing the device through
 * reflection. listReaders and enumerate each log a message and call collectReaders. On a device
 * that CardreaderFactory flags, collectReaders loads a class by name and calls a no-argument
 * static method on it; if that returns true it returns a one-element list holding a label, and
 * other outcomes end in an empty list. Log text, the class and method names and the labels are
 * built at run time by shifting each code point with keys derived from seeds. logTag, set once in
 * the static initializer, is the tag for every log call.
 */
package app.scanner;

import com.velmelia.cardreader.CardReaderSingletonBase;
import scanner.ReaderSession;
import com.velmelia.cardreader.CardreaderFactory;
import com.velmelia.cardreader.ICardReaderSingleton;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.util.ContextFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SymbolCardReader extends CardReaderSingletonBase implements ICardReaderSingleton {
    
    public static final String logTag;
    public static final String decodedLabel;
    
    static {
        // key is a seed XORed with a constant and cut to 16 bits; each character is shifted by
        // three times key plus its position, with the sum taken as an int.
        short key = (short)(PcgRandom.getSalt() ^ 0x7fc0);
        int length = "".length();
        // In these loops the array is sized by the source's char count, and new String uses only
        // the idx entries actually filled.
        int[] chars = new int[length];
        CharCursor reader = new CharCursor("");
        int idx = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            chars[idx] = kind.encode(key + key + key + idx + kind.decode(codePoint));
            idx++;
        }
        decodedLabel = new String(chars, 0, idx);
        // The tag is a decoded prefix followed by the simple name of ReaderSession.
        logTag = ApkIntegrityChecker.decodeRotated("", (short)(XorShiftRandom.getSeedInt() ^ 0x1bd4)) + ReaderSession.class.getSimpleName();
    }

    /**
     * Logs a decoded message under logTag once the base class has been built from the factory.
     */
    public SymbolCardReader(CardreaderFactory factory) {
        super(factory);
        int length = "".length();
        int[] chars = new int[length];
        short shift = (short)(RandomSource2.getSeedValue() ^ 0x590);
        CharCursor reader = new CharCursor("");
        int idx = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            chars[idx] = kind.encode(shift + idx + kind.decode(codePoint));
            idx++;
        }
        Logger.D(logTag, new String(chars, 0, idx));
    }

    /**
     * Logs a message, then returns the same kind of list that enumerate passes to its result.
     */
    public List<Object> listReaders() {
        Logger.D(logTag, ApkIntegrityChecker.decodeMixed("", (short)(XorKeyD.getKey() ^ 0x5ee0), (short)(XorKeyD.getKey() ^ 0x2122)));
        return collectReaders();
    }//end_method

    /**
     * The default ID is decoded again on each call, from a 16-bit key.
     */
    @Override
    public String getInitialDefaultID() { return CryptoUtil.decodeXorStringB("", (short)(XorKeyD.getKey() ^ 0x7a88)); }

    /**
     * Delivers the reader list through IMethodResult instead of returning it.
     */
    @Override
    public void enumerate(IMethodResult result) {
        Logger.D(logTag, CryptoUtil.decodeXorStringC("", (short)(SeedSource.getSeedInt() ^ 0x5d71), (short)(SeedSource.getSeedInt() ^ 0x50fe)));
        result.set(collectReaders());
    }//end_method

    /**
     * Each caught reflection failure is logged and then breaks out to the empty list at the end.
     */
    private List<Object> collectReaders() {
        do {
            // Devices that the factory does not flag skip the probe and get an empty list.
            if (!CardreaderFactory.isSymbolCardReaderDevice()) break;
            int length = "".length();
            int idx = 0;
            int[] chars = new int[length];
            short key = (short)(MersenneTwister.nextInt() ^ 0xffffd96c);
            CharCursor reader = new CharCursor("");
            while (reader.hasNext()) {
                int codePoint = reader.nextChar();
                CharKind kind = CharKind.kindOf(codePoint);
                chars[idx] = kind.encode(key + key + idx + kind.decode(codePoint));
                idx++;
            }
            String targetClassName = new String(chars, 0, idx);
            try {
                // Passing false loads the class without running its static initializer; the class
                // loader comes from the app context.
                Class<?> deviceClass = Class.forName(targetClassName, false, ContextFactory.getContext().getClassLoader());
                String tmp2 = logTag;
                String tmp3 = Mixer.decodeStringKey("", (short)(SeedSource.getSeedInt() ^ 0x6e59));
                Logger.D(tmp2, tmp3);
                int length2 = ("").length();
                int i = 0;
                int[] encoded = new int[length2];
                CharCursor reader2 = new CharCursor("");
                int _key = (short)(SeedSource.getSeedInt() ^ 0x777);
                int _shift = (short)(SeedSource.getSeedInt() ^ 0x47e);
                while (reader2.hasNext()) {
                    int currentCodePoint = reader2.nextChar();
                    CharKind kind = CharKind.kindOf(currentCodePoint);
                    // Unlike the other loops, this one subtracts the key, the position and the
                    // shift from each character.
                    encoded[i] = kind.encode(kind.decode(currentCodePoint) - (_key + i) - _shift);
                    i++;
                }
                String tmp4 = new String(encoded, 0, i);
                // getMethod with no parameter types finds only a public no-argument method, and
                // invoke with a null receiver works only for a static method.
                Method method = deviceClass.getMethod(tmp4);
                // A result that is not a Boolean raises ClassCastException, which is handled
                // below; false falls through to the empty list.
                if (((Boolean)method.invoke(null)).booleanValue()) {
                    String tmp5 = logTag;
                    String tmp6 = ScannerHelpers.decodeSubtract("", (short)(PseudoRandom.getSeed() ^ 0xffffefbe));
                    Logger.D(tmp5, tmp6);
                    // Capacity 1, since the list holds only the one decoded label.
                    List<Object> devices = new ArrayList<>(1);
                    int length3 = ("").length();
                    int idx3 = 0;
                    int[] chars3 = new int[length3];
                    CharCursor reader3 = new CharCursor("");
                    short key3 = (short)(XorShiftRandom.getSeedInt() ^ 0x735);
                    short shift3 = (short)(XorShiftRandom.getSeedInt() ^ 0xf87);
                    while (reader3.hasNext()) {
                        int cp = reader3.nextChar();
                        CharKind kind3 = CharKind.kindOf(cp);
                        chars3[idx3] = kind3.encode(key3 + idx3 + kind3.decode(cp) - shift3);
                        idx3++;
                    }
                    String label = new String(chars3, 0, idx3);
                    devices.add(label);
                    return devices;
                } else break;
            } catch (ClassCastException e) {
                e.printStackTrace();
                int length4 = ("").length();
                int i4 = 0;
                int[] enc2 = new int[length4];
                CharCursor reader4 = new CharCursor("");
                short _k = (short)(ScrambledRandom.getSeedInt() ^ 0x53f0);
                short _s = (short)(ScrambledRandom.getSeedInt() ^ 0x3ed5);
                while (reader4.hasNext()) {
                    int cp = reader4.nextChar();
                    CharKind kind4 = CharKind.kindOf(cp);
                    // A KeyTable key, cycled by position, is XORed with position times _s plus _k,
                    // and the result is subtracted from the character.
                    int keyVal = KeyTable.keys[i4 % KeyTable.keys.length];
                    enc2[i4] = kind4.encode(kind4.decode(cp) - (keyVal ^ (i4 * _s + _k)));
                    i4++;
                }
                Logger.D(logTag, new String(enc2, 0, i4));
                break;
            } catch (ClassNotFoundException e) {
                String tag = logTag;
                String fallback = "";
                int fbLen = fallback.length();
                int j = 0;
                int[] fbChars = new int[fbLen];
                CharCursor fbReader = new CharCursor(fallback);
                int fbKey = (short)(MersenneTwister.nextInt() ^ 0xffffe74e);
                while (fbReader.hasNext()) {
                    int cp = fbReader.nextChar();
                    CharKind kind = CharKind.kindOf(cp);
                    int keyVal = KeyTable.keys[j % KeyTable.keys.length];
                    // A KeyTable key is XORed with twice fbKey plus the position, and the result
                    // is added to the character.
                    fbChars[j] = kind.encode((keyVal ^ (fbKey + fbKey + j)) + kind.decode(cp));
                    j++;
                }
                Logger.D(tag, new String(fbChars, 0, j));
                break;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                String tag2 = logTag;
                String seed = "";
                int sLen = seed.length();
                int k = 0;
                int[] sChars = new int[sLen];
                CharCursor sReader = new CharCursor(seed);
                short _a = (short)(MersenneTwister.nextInt() ^ 0xffffb381);
                short _b = (short)(MersenneTwister.nextInt() ^ 0xffffa751);
                while (sReader.hasNext()) {
                    int cp = sReader.nextChar();
                    CharKind kind = CharKind.kindOf(cp);
                    // Java precedence makes this _a XOR (k * _b), which is then subtracted.
                    sChars[k] = kind.encode(kind.decode(cp) - (_a ^ k * _b));
                    k++;
                }
                Logger.D(tag2, new String(sChars, 0, k));
                break;
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                String tag3 = logTag;
                String msg1 = "";
                int m1Len = msg1.length();
                int l = 0;
                int[] m1Chars = new int[m1Len];
                CharCursor m1Reader = new CharCursor(msg1);
                int _p = (short)(SeedSource.getSeedInt() ^ 0x7d44);
                int _q = (short)(SeedSource.getSeedInt() ^ 0xd30);
                while (m1Reader.hasNext()) {
                    int cp = m1Reader.nextChar();
                    CharKind kind = CharKind.kindOf(cp);
                    // Subtracts the position plus _p from each character, then adds _q.
                    m1Chars[l] = kind.encode(kind.decode(cp) - (l + _p) + _q);
                    l++;
                }
                Logger.D(tag3, new String(m1Chars, 0, l));
                break;
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
                String tag4 = logTag;
                String msg2 = "";
                int m2Len = msg2.length();
                int n = 0;
                int[] m2Chars = new int[m2Len];
                CharCursor m2Reader = new CharCursor(msg2);
                int _x = (short)(RandomSource2.getSeedValue() ^ 0x4d34);
                while (m2Reader.hasNext()) {
                    int cp = m2Reader.nextChar();
                    CharKind kind = CharKind.kindOf(cp);
                    // Subtracts three times _x plus the position from each character.
                    m2Chars[n] = kind.encode(kind.decode(cp) - (_x + _x + _x + n));
                    n++;
                }
                Logger.D(tag4, new String(m2Chars, 0, n));
                break;
            }
        } while (false);
        // Reached after a false result, any caught exception or a device the factory does not
        // flag; a new list is returned each time.
        return new ArrayList<>();
    }

}
