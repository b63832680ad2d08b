/*
 * Abstract factory that declares create methods, each taking an output stream, writer, reader,
 * input stream or map and returning an object that the chosen subclass builds. getInstance picks
 * the implementation. It returns the first provider registered through ServiceLoader, or else a
 * class whose name is built by a character-mapping loop and loaded reflectively. Callers obtain an
 * instance first and then call the create methods on it.
 */
package app.scanner;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import java.util.ServiceLoader;

public abstract class DataFormatProvider {

    /**
     * Computed once, when the class is initialized, from two MersenneTwister.nextInt calls
     * combined with fixed constants, so the first reference to this class triggers those calls.
     */
    public static final String PROVIDER_KEY = ScannerHelpers.decodeIndexXor("", (short) (MersenneTwister.nextInt() ^ (0x472ca784 ^ 0xb8d30000)), (short) (MersenneTwister.nextInt() ^ (0x2c98048 ^ 0x7379d6db ^ 0x8e4ffafd)));

    /**
     * Each call runs a fresh ServiceLoader lookup or creates a new fallback instance, with no
     * caching. Callers that need one shared provider must keep the result themselves.
     */
    public static DataFormatProvider getInstance() {
        for (DataFormatProvider provider : ServiceLoader.load(DataFormatProvider.class)) {
            // Returns on the first provider the iterator yields, and any others are ignored.
            return provider;
        }
        int backendId = SeedSource.getSeedInt();
        short ms = (short) (backendId ^ 0x42c4);
        // decode the name of the fallback implementation class
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        // The codes array is sized by the input's char count, which is at least its code point
        // count, so it cannot overflow. Only the first i entries form the name.
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharTable table = CharTable.of(codePoint);
            // The character's table position is shifted down by ms XOR the position, so each
            // character moves by a different amount. ms comes from SeedSource.getSeedInt XORed
            // with a constant.
            codes[i] = table.charAt(table.indexOf(codePoint) - (ms ^ i));
            i++;
        }
        String impl = new String(codes, 0, i);
        DataFormatProvider instance = null;
        try {
            // newInstance needs an accessible no-argument constructor. A missing class becomes an
            // AppRuntimeException with a fixed message and the original cause.
            Class<?> implClass = Class.forName(impl);
            instance = (DataFormatProvider) implClass.newInstance();
        } catch (ClassNotFoundException e) {
            throw new AppRuntimeException(ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffdcd4)), e);
        } catch (Exception e) {
            // Any other failure is wrapped with the exception's text appended to the message. This
            // includes a class that does not extend DataFormatProvider, which fails the cast with
            // a ClassCastException inside the try.
            throw new AppRuntimeException(ApkIntegrityChecker.decodeRotated("", (short) (XorKeyD.getKey() ^ 0x373c)) + e, e);
        }
        return instance;
    }

    public abstract ScanEventSource createStreamEmitter(OutputStream out);

    public abstract ScanEventSource createWriterEmitter(Writer out);

    public abstract BarcodeParserFactory createMapSerializer(Map<String, ?> data);

    public abstract SerializerFactory createMapDeserializer(Map<String, ?> data);

    public abstract WriterFactory createMapReader(Map<String, ?> data);

    public abstract ValueBuilder createDefaultOptions();

    public abstract ValueBuilder2 createFeatureSet();

    public abstract JsonWriter2 createWriterGenerator(Writer out);

    public abstract JsonWriter2 createStreamGenerator(OutputStream out);

    public abstract JsonReader createReaderParser(Reader r);

    public abstract JsonReader createStreamParser(InputStream in);

    public abstract DecodeContext createMapValue(Map<String, ?> data);

    public abstract ResultDecoder createMapTree(Map<String, ?> data);

    public abstract Connection5 createReaderTree(Reader r);

    public abstract Connection5 createStreamTree(InputStream in);

}
