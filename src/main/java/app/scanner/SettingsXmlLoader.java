/*
 * Loads scanner settings from an XML file in external storage into a shared SettingsStore and
 * returns them to a caller as a map. initConfigPath builds the file path into the static
 * configPath, and getInstance, loadSettings and getSettingsMap each build it on demand when it is
 * still null. getSettingsMap either reports the file as absent or calls loadSettings, which parses
 * the file with a DOM parser and passes a series of computed element names to readSettingsGroup.
 * That method reads one attribute from each matching element and writes it into the store with
 * setValue, and getSettingsMap then copies the store's getters into a new HashMap for
 * IMethodResult.set. Element names, attribute names, log text and map keys are computed at run
 * time from code-point loops or helper decoders fed by static seed getters.
 */
package app.scanner;

import android.os.Environment;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SettingsXmlLoader {

    /**
     * Log label text computed once in the static block through Mixer.decodeStringTable; being
     * final, it is fixed for the life of the class.
     */
    public static final String TAG;
    /**
     * Text built once in the static block by a code-point loop; final, so it cannot be changed
     * after class initialization.
     */
    public static final String PREFIX;
    /**
     * Absolute path of the settings file. It stays null until initConfigPath runs, and each entry
     * point checks for null and builds it lazily. Being static, one path serves all loader
     * objects, and any later initConfigPath call overwrites it.
     */
    public static String configPath = null;
    /**
     * Singleton created by getInstance on its first call; the public constructor can still create
     * further loader objects, and they share the same static store.
     */
    public static SettingsXmlLoader instance = null;
    /**
     * Holder that readSettingsGroup writes into and getSettingsMap reads from. It is null until
     * some loader is constructed, and the first constructor call creates it, passing that first
     * loader as its argument.
     */
    public static SettingsStore store = null;

    static {
        // The second argument is a seed-based short; Mixer.decodeStringTable turns the source text
        // into the label using it.
        TAG = Mixer.decodeStringTable("", (short) (XorKeyD.getKey() ^ 0x3668));
        // Each cast keeps only the low 16 bits of the XOR, so mask and step are short values;
        // later arithmetic promotes them to int before it is used.
        short prefixMask = (short) (MersenneTwister.nextInt() ^ 0xffffc4ce);
        short prefixStep = (short) (MersenneTwister.nextInt() ^ 0xffff954a);
        // The array is sized by the source's UTF-16 length, which is at least its code-point
        // count, so indexing with prefixLength stays in range as long as the cursor yields no more
        // items than the source has chars.
        int[] prefixCodes = new int["".length()];
        CodePointCursor prefixCursor = new CodePointCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int codePoint = prefixCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code point goes through the codec's decode, is shifted, then goes through
            // encode. The expression prefixLength * prefixStep ^ prefixMask parses as
            // (prefixLength * prefixStep) ^ prefixMask because * binds tighter than ^. With a step
            // of 3 and a mask of 1, position 0 subtracts 0 ^ 1 = 1 and position 2 subtracts 6 ^ 1
            // = 7.
            prefixCodes[prefixLength] = codec.encode(codec.decode(codePoint) - (prefixLength * prefixStep ^ prefixMask));
            prefixLength++;
        }
        // new String(int[], offset, count) builds text from code points and takes only the filled
        // prefix; a value outside the code-point range would throw IllegalArgumentException here,
        // which during static initialization surfaces as ExceptionInInitializerError on first use
        // of the class.
        PREFIX = new String(prefixCodes, 0, prefixLength);
    }

    /**
     * A store is created only when none exists yet, so later loaders reuse the existing store and
     * its values instead of resetting them.
     */
    public SettingsXmlLoader() {
        if (store == null) {
            store = new SettingsStore(this);
        }
    }

    /**
     * Returns the static field directly; before any SettingsXmlLoader has been constructed the
     * result is null, so code that may run first should go through getInstance.
     */
    public static SettingsStore getStore() {
        return store;
    }

    /**
     * On first call, builds configPath if needed and then constructs the loader, whose constructor
     * creates the store, so once this returns configPath, instance and store are all set. Later
     * calls return the same object without rebuilding anything.
     */
    public static SettingsXmlLoader getInstance() {
        if (instance == null) {
            if(configPath == null) {
                initConfigPath();
            }
            instance = new SettingsXmlLoader();
        }
        return instance;
    }
    
    /**
     * Reads the settings file into the shared store: it logs the path, parses the XML when the
     * file exists, then calls readSettingsGroup for a sequence of element names in a fixed order.
     * A missing file is logged as an error and a parse failure returns early; in both cases this
     * method makes no setValue calls.
     */
    private void loadSettings() {
        // configPath can still be null here when this object came from the public constructor
        // instead of getInstance, so the path is built on demand.
        if(configPath == null) {
            initConfigPath();
        }
        File file = new File(configPath);
        
        // Label for the info line below, produced by ScanUtils.decodeOffset from the source text
        // and two seed-based shorts.
        String _tag = ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffff90ba), (short) (PseudoRandom.getSeed() ^ 0xffff9e34));
        // Holds the single info message: the computed text from the loop below followed by the
        // file's path.
        StringBuilder logBuilder = new StringBuilder();
        short logMask = (short) (XorShiftRandom.getSeedInt() ^ 0x7032);
        int[] logCodes = new int["".length()];
        CodePointCursor logCursor = new CodePointCursor("");
        int logLength = 0;
        while (logCursor.hasNext()) {
            int codePoint = logCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The offset is three times the mask plus the position; the short mask is promoted to
            // int, so the sum does not wrap at 16 bits. With a mask of 2, position 0 subtracts 6
            // and position 4 subtracts 10.
            logCodes[logLength] = codec.encode(codec.decode(codePoint) - (logMask + logMask + logMask + logLength));
            logLength++;
        }
        // File.toString returns the path the File was created with, so the log line shows
        // configPath exactly as built.
        Logger.I(_tag, logBuilder.append(new String(logCodes, 0, logLength)).append(file.toString()).toString());
        
        // Only an existing file is parsed; a missing file goes to the else branch, which logs an
        // error and writes nothing to the store.
        if(file.exists()){
            //Load
            Document doc = null;
            DocumentBuilderFactory docFactory;
            DocumentBuilder docBuilder = null;
            // A fresh factory per load, so the feature settings below apply only to builders made
            // from this factory.
            docFactory = DocumentBuilderFactory.newInstance();
            try {
                // Turning off external general and parameter entities means the parser does not
                // fetch outside content named in a DOCTYPE while reading the settings file.
                docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // Not every parser supports these features
            }
            // Builder creation and parsing share one try, so a failure in either, whether
            // configuration, malformed XML or I/O, prints a stack trace and leaves doc null.
            try {
                docBuilder = docFactory.newDocumentBuilder();
                doc = docBuilder.parse(file);
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Without a parsed document there is nothing to read, so the method returns before any
            // setValue call, and whatever the store held from an earlier load is untouched by this
            // call.
            if (doc == null) {
                return;
            }
            // normalize merges adjacent text nodes and removes empty ones below the root element;
            // it has to follow the null check because it is called through doc.
            doc.getDocumentElement().normalize();

            // Each block of this shape turns a source string into an element name: it walks the
            // code points, passes each through the codec's decode, shifts it by an offset built
            // from a seed-derived mask, sometimes a step, and the position, encodes it back and
            // collects the results. readSettingsGroup then reads the elements with that name.
            String encoded1 = "";
            short mask1 = (short) (MersenneTwister.nextInt() ^ 0xffffeea6);
            short step1 = (short) (MersenneTwister.nextInt() ^ 0xffffea58);
            int[] codes1 = new int[encoded1.length()];
            CodePointCursor cursor1 = new CodePointCursor(encoded1);
            int length1 = 0;
            while (cursor1.hasNext()) {
                int codePoint = cursor1.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Here the offset is added: mask1 + position + step1. With a mask of 4 and a step
                // of 1, position 0 adds 5 and position 3 adds 8.
                codes1[length1] = codec.encode(mask1 + length1 + codec.decode(codePoint) + step1);
                length1++;
            }
            // Groups are read strictly one after another; if two calls resolve to the same element
            // name, the later call's setValue runs last for that key.
            readSettingsGroup(doc, new String(codes1, 0, length1));

            String encoded2 = "";
            short mask2 = (short) (PseudoRandom.getSeed() ^ 0xffffedb8);
            short step2 = (short) (PseudoRandom.getSeed() ^ 0xffff8edb);
            int[] codes2 = new int[encoded2.length()];
            CodePointCursor cursor2 = new CodePointCursor(encoded2);
            int length2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                CharCodec codec = CharCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = KeyTable.KEYS;
                // Precedence groups this as table entry ^ (mask2 + mask2 + position * step2), and
                // the result is added to the decoded value. The table index wraps with %, so with
                // a four-entry table position 5 uses entry 1. A zero-length KeyTable.KEYS would
                // make % throw ArithmeticException as soon as one code point is processed.
                codes2[length2] = codec.encode((table[length2 % table.length] ^ mask2 + mask2 + length2 * step2) + decoded);
                length2++;
            }
            readSettingsGroup(doc, new String(codes2, 0, length2));

            // Some names come from helper decoders in CryptoUtil, ApkIntegrityChecker, ScanUtils,
            // Mixer and TextScrambler instead of an inline loop; each takes the source text plus
            // one or two seed-derived shorts, and its result is passed to readSettingsGroup just
            // like a loop result.
            readSettingsGroup(doc, CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x320e)));

            String encoded4 = "";
            short mask4 = (short) (SeedSource.getSeedInt() ^ 0x68d4);
            short step4 = (short) (SeedSource.getSeedInt() ^ 0x6a5c);
            int[] codes4 = new int[encoded4.length()];
            CodePointCursor cursor4 = new CodePointCursor(encoded4);
            int length4 = 0;
            while (cursor4.hasNext()) {
                int codePoint = cursor4.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The offset (position * step4) ^ mask4 is added, not subtracted. With a step of 2
                // and a mask of 1, position 3 adds 6 ^ 1 = 7.
                codes4[length4] = codec.encode((length4 * step4 ^ mask4) + codec.decode(codePoint));
                length4++;
            }
            readSettingsGroup(doc, new String(codes4, 0, length4));

            String encoded5 = "";
            short mask5 = (short) (MersenneTwister.nextInt() ^ 0xffffe7f2);
            int[] codes5 = new int[encoded5.length()];
            CodePointCursor cursor5 = new CodePointCursor(encoded5);
            int length5 = 0;
            while (cursor5.hasNext()) {
                int codePoint = cursor5.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The offset mask5 ^ position flips low bits of the mask as the position grows:
                // with a mask of 8, positions 0 to 3 subtract 8, 9, 10 and 11, and position 8
                // subtracts 0.
                codes5[length5] = codec.encode(codec.decode(codePoint) - (mask5 ^ length5));
                length5++;
            }
            readSettingsGroup(doc, new String(codes5, 0, length5));

            // The next three names come from two ApkIntegrityChecker helpers and one CryptoUtil
            // helper, each given a single seed-derived short.
            readSettingsGroup(doc, ApkIntegrityChecker.decodeCipher("", (short) (MersenneTwister.nextInt() ^ 0xffffbe38)));
            readSettingsGroup(doc, ApkIntegrityChecker.decodeWithSeed("", (short) (XorShiftRandom.getSeedInt() ^ 0x58f2)));
            readSettingsGroup(doc, CryptoUtil.decodeXorStringA("", (short) (XorKeyD.getKey() ^ 0x3910)));

            String encoded9 = "";
            short mask9 = (short) (RandomSource2.getSeedValue() ^ 0x4cd8);
            int[] codes9 = new int[encoded9.length()];
            CodePointCursor cursor9 = new CodePointCursor(encoded9);
            int length9 = 0;
            while (cursor9.hasNext()) {
                int codePoint = cursor9.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Twice the mask plus the position is added: a mask of 3 gives offsets 6, 7 and 8
                // for positions 0, 1 and 2.
                codes9[length9] = codec.encode(mask9 + mask9 + length9 + codec.decode(codePoint));
                length9++;
            }
            readSettingsGroup(doc, new String(codes9, 0, length9));

            String encoded10 = "";
            short mask10 = (short) (XorShiftRandom.getSeedInt() ^ 0x592f);
            int[] codes10 = new int[encoded10.length()];
            CodePointCursor cursor10 = new CodePointCursor(encoded10);
            int length10 = 0;
            while (cursor10.hasNext()) {
                int codePoint = cursor10.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Same offset as the block above, twice the mask plus the position, but subtracted
                // instead of added.
                codes10[length10] = codec.encode(codec.decode(codePoint) - (mask10 + mask10 + length10));
                length10++;
            }
            readSettingsGroup(doc, new String(codes10, 0, length10));

            // Java evaluates the two arguments left to right, so the first SeedSource.getSeedInt
            // call feeds the first short and the second call feeds the second.
            readSettingsGroup(doc, ScanUtils.decodeScaled("", (short) (SeedSource.getSeedInt() ^ 0x7873), (short) (SeedSource.getSeedInt() ^ 0x18b2)));

            String encoded12 = "";
            short mask12 = (short) (MersenneTwister.nextInt() ^ 0xfffff761);
            int[] codes12 = new int[encoded12.length()];
            CodePointCursor cursor12 = new CodePointCursor(encoded12);
            int length12 = 0;
            while (cursor12.hasNext()) {
                int codePoint = cursor12.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The offset is mask12 plus the position, subtracted; with a mask of 10, position
                // 0 subtracts 10 and position 5 subtracts 15.
                codes12[length12] = codec.encode(codec.decode(codePoint) - (mask12 + length12));
                length12++;
            }
            readSettingsGroup(doc, new String(codes12, 0, length12));

            // TextScrambler.unscramble takes two shorts, both computed from SeedSource before the
            // helper runs.
            readSettingsGroup(doc,
                    TextScrambler.unscramble("", (short) (SeedSource.getSeedInt() ^ 0x4a03),
                    (short) (SeedSource.getSeedInt() ^ 0x24e5)));

            String encoded14 = "";
            short mask14 = (short) (ScrambledRandom.getSeedInt() ^ 0x1d0d);
            short step14 = (short) (ScrambledRandom.getSeedInt() ^ 0x2644);
            int[] codes14 = new int[encoded14.length()];
            CodePointCursor cursor14 = new CodePointCursor(encoded14);
            int length14 = 0;
            while (cursor14.hasNext()) {
                int codePoint = cursor14.next();
                CharCodec codec = CharCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = KeyTable.KEYS;
                // Precedence groups this as decoded - (table entry ^ (position * step14 +
                // mask14)); because both the table entry and the step term change with position,
                // equal source characters at different positions give different results.
                codes14[length14] = codec.encode(decoded - (table[length14 % table.length] ^ length14 * step14 + mask14));
                length14++;
            }
            readSettingsGroup(doc, new String(codes14, 0, length14));

            // The same helper that supplies TAG, called here with a different seed-based short.
            readSettingsGroup(doc, Mixer.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ 0xffffb271)));

            String encoded16 = "";
            short mask16 = (short) (MersenneTwister.nextInt() ^ 0xffffea98);
            short step16 = (short) (MersenneTwister.nextInt() ^ 0xffffe89b);
            int[] codes16 = new int[encoded16.length()];
            CodePointCursor cursor16 = new CodePointCursor(encoded16);
            int length16 = 0;
            while (cursor16.hasNext()) {
                int codePoint = cursor16.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The offset (position * step16) ^ mask16 is subtracted, the mirror of the added
                // form used earlier.
                codes16[length16] = codec.encode(codec.decode(codePoint) - (length16 * step16 ^ mask16));
                length16++;
            }
            readSettingsGroup(doc, new String(codes16, 0, length16));

            String encoded17 = "";
            short mask17 = (short) (SeedSource.getSeedInt() ^ 0x3315);
            short step17 = (short) (SeedSource.getSeedInt() ^ 0x310d);
            int[] codes17 = new int[encoded17.length()];
            CodePointCursor cursor17 = new CodePointCursor(encoded17);
            int length17 = 0;
            while (cursor17.hasNext()) {
                int codePoint = cursor17.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Written as decoded - (mask17 + position) + step17, so the net shift is step17 -
                // mask17 - position; with a step of 9 and a mask of 4, position 0 adds 5 and
                // position 2 adds 3.
                codes17[length17] = codec.encode(codec.decode(codePoint) - (mask17 + length17) + step17);
                length17++;
            }
            readSettingsGroup(doc, new String(codes17, 0, length17));

            String encoded18 = "";
            short mask18 = (short) (XorKeyD.getKey() ^ 0x453f);
            int[] codes18 = new int[encoded18.length()];
            CodePointCursor cursor18 = new CodePointCursor(encoded18);
            int length18 = 0;
            while (cursor18.hasNext()) {
                int codePoint = cursor18.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Three times the mask plus the position is subtracted; a mask of 1 gives 3, 4, 5
                // for positions 0, 1, 2.
                codes18[length18] = codec.encode(codec.decode(codePoint) - (mask18 + mask18 + mask18 + length18));
                length18++;
            }
            readSettingsGroup(doc, new String(codes18, 0, length18));

            String encoded19 = "";
            short mask19 = (short) (PseudoRandom.getSeed() ^ 0xffffe5a0);
            short step19 = (short) (PseudoRandom.getSeed() ^ 0xffffc1fa);
            int[] codes19 = new int[encoded19.length()];
            CodePointCursor cursor19 = new CodePointCursor(encoded19);
            int length19 = 0;
            while (cursor19.hasNext()) {
                int codePoint = cursor19.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Same additive form as the first group: mask19 + position + decoded + step19.
                codes19[length19] = codec.encode(mask19 + length19 + codec.decode(codePoint) + step19);
                length19++;
            }
            readSettingsGroup(doc, new String(codes19, 0, length19));

            readSettingsGroup(doc,
                    ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x4f0d), (short) (ScrambledRandom.getSeedInt() ^ 0x5047)));

            String encoded21 = "";
            short mask21 = (short) (XorKeyD.getKey() ^ 0x61d8);
            int[] codes21 = new int[encoded21.length()];
            CodePointCursor cursor21 = new CodePointCursor(encoded21);
            int length21 = 0;
            while (cursor21.hasNext()) {
                int codePoint = cursor21.next();
                CharCodec codec = CharCodec.of(codePoint);
                // (mask21 ^ position) is added; the parentheses matter because + binds tighter
                // than ^, and without them the expression would become mask21 ^ (position +
                // decoded).
                codes21[length21] = codec.encode((mask21 ^ length21) + codec.decode(codePoint));
                length21++;
            }
            readSettingsGroup(doc, new String(codes21, 0, length21));

            String encoded22 = "";
            short mask22 = (short) (ScrambledRandom.getSeedInt() ^ 0x79d0);
            short step22 = (short) (ScrambledRandom.getSeedInt() ^ 0xc6d);
            int[] codes22 = new int[encoded22.length()];
            CodePointCursor cursor22 = new CodePointCursor(encoded22);
            int length22 = 0;
            while (cursor22.hasNext()) {
                int codePoint = cursor22.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The offset (position * step22) ^ mask22 is added; with a step of 0 the offset
                // stays equal to the mask at every position.
                codes22[length22] = codec.encode((length22 * step22 ^ mask22) + codec.decode(codePoint));
                length22++;
            }
            readSettingsGroup(doc, new String(codes22, 0, length22));

            String encoded23 = "";
            short mask23 = (short) (XorShiftRandom.getSeedInt() ^ 0x41f8);
            int[] codes23 = new int[encoded23.length()];
            CodePointCursor cursor23 = new CodePointCursor(encoded23);
            int length23 = 0;
            while (cursor23.hasNext()) {
                int codePoint = cursor23.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The offset mask23 ^ position is subtracted, the same form as the fifth group
                // with its own mask.
                codes23[length23] = codec.encode(codec.decode(codePoint) - (mask23 ^ length23));
                length23++;
            }
            readSettingsGroup(doc, new String(codes23, 0, length23));

            String encoded24 = "";
            short mask24 = (short) (MersenneTwister.nextInt() ^ 0xffffa071);
            int[] codes24 = new int[encoded24.length()];
            CodePointCursor cursor24 = new CodePointCursor(encoded24);
            int length24 = 0;
            while (cursor24.hasNext()) {
                int codePoint = cursor24.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Three times the mask plus the position is added; the int promotion keeps the sum
                // from wrapping at 16 bits.
                codes24[length24] = codec.encode(mask24 + mask24 + mask24 + length24 + codec.decode(codePoint));
                length24++;
            }
            readSettingsGroup(doc, new String(codes24, 0, length24));

            String encoded25 = "";
            short mask25 = (short) (SeedSource.getSeedInt() ^ 0x4485);
            int[] codes25 = new int[encoded25.length()];
            CodePointCursor cursor25 = new CodePointCursor(encoded25);
            int length25 = 0;
            while (cursor25.hasNext()) {
                int codePoint = cursor25.next();
                CharCodec codec = CharCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = KeyTable.KEYS;
                // Parsed as decoded - (table entry ^ (mask25 + position)); this form has no step
                // value, so only the table entry and position vary the shift.
                codes25[length25] = codec.encode(decoded - (table[length25 % table.length] ^ mask25 + length25));
                length25++;
            }
            readSettingsGroup(doc, new String(codes25, 0, length25));

            String encoded26 = "";
            short mask26 = (short) (XorKeyD.getKey() ^ 0x4b5c);
            int[] codes26 = new int[encoded26.length()];
            CodePointCursor cursor26 = new CodePointCursor(encoded26);
            int length26 = 0;
            while (cursor26.hasNext()) {
                int codePoint = cursor26.next();
                CharCodec codec = CharCodec.of(codePoint);
                // A plain additive shift of mask26 plus the position.
                codes26[length26] = codec.encode(mask26 + length26 + codec.decode(codePoint));
                length26++;
            }
            readSettingsGroup(doc, new String(codes26, 0, length26));

            // Mixer.decodeWithKey supplies this name from one seed-derived short.
            readSettingsGroup(doc, Mixer.decodeWithKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x6086)));

            String encoded28 = "";
            short mask28 = (short) (ScrambledRandom.getSeedInt() ^ 0x12ab);
            int[] codes28 = new int[encoded28.length()];
            CodePointCursor cursor28 = new CodePointCursor(encoded28);
            int length28 = 0;
            while (cursor28.hasNext()) {
                int codePoint = cursor28.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Twice the mask plus the position is subtracted.
                codes28[length28] = codec.encode(codec.decode(codePoint) - (mask28 + mask28 + length28));
                length28++;
            }
            readSettingsGroup(doc, new String(codes28, 0, length28));

            readSettingsGroup(doc, ScanUtils.decodeScaled("", (short) (RandomSource2.getSeedValue() ^ 0x54a1), (short) (RandomSource2.getSeedValue() ^ 0x2d69)));

            String encoded30 = "";
            short mask30 = (short) (PcgRandom.getSalt() ^ 0x64c6);
            int[] codes30 = new int[encoded30.length()];
            CodePointCursor cursor30 = new CodePointCursor(encoded30);
            int length30 = 0;
            while (cursor30.hasNext()) {
                int codePoint = cursor30.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The mask plus the position is subtracted; with a mask of 7, position 2 subtracts
                // 9.
                codes30[length30] = codec.encode(codec.decode(codePoint) - (mask30 + length30));
                length30++;
            }
            readSettingsGroup(doc, new String(codes30, 0, length30));

            readSettingsGroup(doc,
                    TextScrambler.unscramble("", (short) (RandomSource2.getSeedValue() ^ 0x5193), (short) (RandomSource2.getSeedValue() ^ 0x5491)));
            // ScanUtils.decodeMasked receives both shorts from MersenneTwister.nextInt, evaluated
            // left to right.
            readSettingsGroup(doc,
                    ScanUtils.decodeMasked("", (short) (MersenneTwister.nextInt() ^ 0xffff9d0d),
                    (short) (MersenneTwister.nextInt() ^ 0xffffa842)));

            String encoded33 = "";
            short mask33 = (short) (XorShiftRandom.getSeedInt() ^ 0x2e0c);
            int[] codes33 = new int[encoded33.length()];
            CodePointCursor cursor33 = new CodePointCursor(encoded33);
            int length33 = 0;
            while (cursor33.hasNext()) {
                int codePoint = cursor33.next();
                CharCodec codec = CharCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = KeyTable.KEYS;
                // Parsed as table entry ^ (mask33 + mask33 + position), added to the decoded
                // value; the table index cycles through KeyTable.KEYS by position.
                codes33[length33] = codec.encode((table[length33 % table.length] ^ mask33 + mask33 + length33) + decoded);
                length33++;
            }
            readSettingsGroup(doc, new String(codes33, 0, length33));

            // Two helper-produced names in a row, each from two seed-derived shorts.
            readSettingsGroup(doc, Mixer.decodeWithKeys("", (short) (SeedSource.getSeedInt() ^ 0x58f3), (short) (SeedSource.getSeedInt() ^ 0x6b3d)));
            readSettingsGroup(doc, ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffff923c), (short) (MersenneTwister.nextInt() ^ 0xffffff31)));

            String encoded36 = "";
            short mask36 = (short) (XorShiftRandom.getSeedInt() ^ 0x107);
            int[] codes36 = new int[encoded36.length()];
            CodePointCursor cursor36 = new CodePointCursor(encoded36);
            int length36 = 0;
            while (cursor36.hasNext()) {
                int codePoint = cursor36.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Three times the mask plus the position is subtracted.
                codes36[length36] = codec.encode(codec.decode(codePoint) - (mask36 + mask36 + mask36 + length36));
                length36++;
            }
            readSettingsGroup(doc, new String(codes36, 0, length36));

            // CryptoUtil.decodeXorPair takes two shorts from RandomSource2.
            readSettingsGroup(doc, CryptoUtil.decodeXorPair("", (short) (RandomSource2.getSeedValue() ^ 0x1285), (short) (RandomSource2.getSeedValue() ^ 0x734f)));

            String encoded38 = "";
            short mask38 = (short) (PcgRandom.getSalt() ^ 0x2c59);
            short step38 = (short) (PcgRandom.getSalt() ^ 0x469d);
            int[] codes38 = new int[encoded38.length()];
            CodePointCursor cursor38 = new CodePointCursor(encoded38);
            int length38 = 0;
            while (cursor38.hasNext()) {
                int codePoint = cursor38.next();
                CharCodec codec = CharCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = KeyTable.KEYS;
                // Same grouping as the second group: table entry ^ (mask38 + mask38 + position *
                // step38), then added to the decoded value.
                codes38[length38] = codec.encode((table[length38 % table.length] ^ mask38 + mask38 + length38 * step38) + decoded);
                length38++;
            }
            readSettingsGroup(doc, new String(codes38, 0, length38));

            String encoded39 = "";
            short mask39 = (short) (XorShiftRandom.getSeedInt() ^ 0x535f);
            int[] codes39 = new int[encoded39.length()];
            CodePointCursor cursor39 = new CodePointCursor(encoded39);
            int length39 = 0;
            while (cursor39.hasNext()) {
                int codePoint = cursor39.next();
                CharCodec codec = CharCodec.of(codePoint);
                // (mask39 ^ position) is added; the parentheses keep the XOR separate from the
                // addition.
                codes39[length39] = codec.encode((mask39 ^ length39) + codec.decode(codePoint));
                length39++;
            }
            readSettingsGroup(doc, new String(codes39, 0, length39));

            // TextScrambler.unscrambleWithOffset takes two shorts, both from XorShiftRandom.
            readSettingsGroup(doc, TextScrambler.unscrambleWithOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x9ee), (short) (XorShiftRandom.getSeedInt() ^ 0x1f6f)));

            String encoded41 = "";
            short mask41 = (short) (ScrambledRandom.getSeedInt() ^ 0x46dd);
            int[] codes41 = new int[encoded41.length()];
            CodePointCursor cursor41 = new CodePointCursor(encoded41);
            int length41 = 0;
            while (cursor41.hasNext()) {
                int codePoint = cursor41.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The offset mask41 ^ position is subtracted.
                codes41[length41] = codec.encode(codec.decode(codePoint) - (mask41 ^ length41));
                length41++;
            }
            readSettingsGroup(doc, new String(codes41, 0, length41));

            // ApkIntegrityChecker.decodeCipher again, with a different seed-based short than the
            // earlier call.
            readSettingsGroup(doc,
                    ApkIntegrityChecker.decodeCipher("",
                    (short) (ScrambledRandom.getSeedInt() ^ 0x53a4)));

            String encoded43 = "";
            short mask43 = (short) (ScrambledRandom.getSeedInt() ^ 0xc7f);
            int[] codes43 = new int[encoded43.length()];
            CodePointCursor cursor43 = new CodePointCursor(encoded43);
            int length43 = 0;
            while (cursor43.hasNext()) {
                int codePoint = cursor43.next();
                CharCodec codec = CharCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = KeyTable.KEYS;
                // Parsed as decoded - (table entry ^ (mask43 + position)).
                codes43[length43] = codec.encode(decoded - (table[length43 % table.length] ^ mask43 + length43));
                length43++;
            }
            readSettingsGroup(doc, new String(codes43, 0, length43));

            String encoded44 = "";
            short mask44 = (short) (PseudoRandom.getSeed() ^ 0xffffe9b0);
            int[] codes44 = new int[encoded44.length()];
            CodePointCursor cursor44 = new CodePointCursor(encoded44);
            int length44 = 0;
            while (cursor44.hasNext()) {
                int codePoint = cursor44.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The mask plus the position is added; with a mask of 5, position 1 adds 6.
                codes44[length44] = codec.encode(mask44 + length44 + codec.decode(codePoint));
                length44++;
            }
            readSettingsGroup(doc, new String(codes44, 0, length44));

            String encoded45 = "";
            short mask45 = (short) (RandomSource2.getSeedValue() ^ 0x3364);
            int[] codes45 = new int[encoded45.length()];
            CodePointCursor cursor45 = new CodePointCursor(encoded45);
            int length45 = 0;
            while (cursor45.hasNext()) {
                int codePoint = cursor45.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Twice the mask plus the position is added.
                codes45[length45] = codec.encode(mask45 + mask45 + length45 + codec.decode(codePoint));
                length45++;
            }
            readSettingsGroup(doc, new String(codes45, 0, length45));

            // Last group read; getSettingsMap reads the store's getters right after loadSettings
            // returns, so values written here are visible to that call.
            readSettingsGroup(doc, Mixer.decodeShifted("", (short) (XorKeyD.getKey() ^ 0x6111)));
        } else {
            // Missing-file branch: builds an error label and message with the same loop technique
            // and logs at error level. configPath is not rebuilt, so the next call checks the same
            // path again.
            short errorTagMask = (short) (PcgRandom.getSalt() ^ 0x23ea);
            short errorTagStep = (short) (PcgRandom.getSalt() ^ 0x6955);
            int[] errorTagCodes = new int["".length()];
            CodePointCursor errorTagCursor = new CodePointCursor("");
            int errorTagLength = 0;
            while (errorTagCursor.hasNext()) {
                int codePoint = errorTagCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The net shift is -(mask + position) - step; with a mask of 2 and a step of 1,
                // position 3 subtracts 6.
                errorTagCodes[errorTagLength] = codec.encode(codec.decode(codePoint) - (errorTagMask + errorTagLength) - errorTagStep);
                errorTagLength++;
            }
            String errorTag = new String(errorTagCodes, 0, errorTagLength);
            short messageMask = (short) (MersenneTwister.nextInt() ^ 0xffffb6b8);
            int[] messageCodes = new int["".length()];
            CodePointCursor messageCursor = new CodePointCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int codePoint = messageCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                messageCodes[messageLength] = codec.encode(codec.decode(codePoint) - (messageMask + messageLength));
                messageLength++;
            }
            // Logger.E only records the problem; no exception reaches the caller, and the store is
            // not written.
            Logger.E(errorTag, new String(messageCodes, 0, messageLength));
        }
    }

    /**
     * Builds configPath from the external storage root, a computed directory segment, the app's
     * package name, a second computed segment and a computed suffix, joined in that order with no
     * separators beyond what the computed parts contain. It overwrites any earlier value, so
     * calling it again recomputes the path.
     */
    public static void initConfigPath() {
        // StringBuilder.append(Object) uses File.toString, which is the storage root's path.
        StringBuilder builder = new StringBuilder().append(Environment.getExternalStorageDirectory());
        short dirMask = (short) (XorKeyD.getKey() ^ 0x28dd);
        short dirStep = (short) (XorKeyD.getKey() ^ 0x3a4f);
        int[] dirCodes = new int["".length()];
        CodePointCursor dirCursor = new CodePointCursor("");
        int dirLength = 0;
        while (dirCursor.hasNext()) {
            int codePoint = dirCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The shift is dirMask + position - dirStep, added to the decoded value; with a mask
            // of 5 and a step of 2, position 1 adds 4.
            dirCodes[dirLength] = codec.encode(dirMask + dirLength + codec.decode(codePoint) - dirStep);
            dirLength++;
        }
        // The package name is read from the activity returned by RhodesActivity.safeGetInstance at
        // the moment this runs, so the path depends on the installed app's package.
        StringBuilder withPackage = builder.append(new String(dirCodes, 0, dirLength))
                .append(RhodesActivity.safeGetInstance().getPackageName());
        short subDirMask = (short) (PseudoRandom.getSeed() ^ 0xffffb15b);
        short subDirStep = (short) (PseudoRandom.getSeed() ^ 0xffffb92e);
        int[] subDirCodes = new int["".length()];
        CodePointCursor subDirCursor = new CodePointCursor("");
        int subDirLength = 0;
        while (subDirCursor.hasNext()) {
            int codePoint = subDirCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            int decoded = codec.decode(codePoint);
            short[] table = KeyTable.KEYS;
            // Parsed as decoded - (table entry ^ (position * subDirStep + subDirMask)), with the
            // table index cycling by position.
            subDirCodes[subDirLength] = codec.encode(decoded - (table[subDirLength % table.length] ^ subDirLength * subDirStep + subDirMask));
            subDirLength++;
        }
        // Mixer.decodeStringTable supplies the final part, and toString fixes the assembled path
        // into the static field.
        configPath = withPackage.append(new String(subDirCodes, 0, subDirLength)).append(Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x77c1)))
                .toString();
    }

    /**
     * Answers a settings request through IMethodResult. If the settings file is absent it sets a
     * map with one computed entry; otherwise it reloads the file into the store and sets a map of
     * computed keys to the store's current values. Exceptions while filling the map are caught, so
     * the partial map is still passed to result.set.
     */
    public void getSettingsMap(IMethodResult result) {
        // A new map per call, so entries never carry over between requests; HashMap keeps the last
        // value if two computed keys turn out equal, and it accepts null values from the store.
        Map<String, Object> data = new HashMap<>();
        if(configPath == null) {
            initConfigPath();
        }
        File file = new File(configPath);
        // Checking existence here gives the caller an explicit missing-file entry instead of
        // whatever values an earlier load left in the store.
        if(!file.exists()){
            short missingMask = (short) (ScrambledRandom.getSeedInt() ^ 0x444b);
            int[] missingCodes = new int["".length()];
            CodePointCursor missingCursor = new CodePointCursor("");
            int missingLength = 0;
            while (missingCursor.hasNext()) {
                int codePoint = missingCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The mask plus the position is added to build the key for the missing-file entry.
                missingCodes[missingLength] = codec.encode(missingMask + missingLength + codec.decode(codePoint));
                missingLength++;
            }
            // The one entry pairs a computed key with a value from Mixer.decodeWithKey; no store
            // values are included on this path.
            data.put(new String(missingCodes, 0, missingLength), Mixer.decodeWithKey("", (short) (ScrambledRandom.getSeedInt() ^ 0xa79)));
            // On this path the map is sent immediately and loadSettings is never called.
            result.set(data);
        }else{
            // Each request re-parses the file, so edits to it show up on the next call, and the
            // getters below see whatever this load wrote.
            loadSettings();
            String key;
            short mask1 = (short) (SeedSource.getSeedInt() ^ 0x1540);
            int[] codes1 = new int["".length()];
            CodePointCursor cursor1 = new CodePointCursor("");
            int length1 = 0;
            while (cursor1.hasNext()) {
                int codePoint = cursor1.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Twice the mask plus the position is subtracted to form the first key; this runs
                // before the try, so the first key is ready when the map starts filling.
                codes1[length1] = codec.encode(codec.decode(codePoint) - (mask1 + mask1 + length1));
                length1++;
            }
            key = new String(codes1, 0, length1);
            // Any exception from a getter or a key computation jumps to the catch, leaving the map
            // with only the entries put so far.
            try {
                // Keys and values are paired by position: each computed key is put with the
                // matching numbered getter, so moving a block must keep its key with its getter.
                data.put(key, store.getEntry1());

                short mask2 = (short) (RandomSource2.getSeedValue() ^ 0x32fd);
                short step2 = (short) (RandomSource2.getSeedValue() ^ 0x1055);
                int[] codes2 = new int["".length()];
                CodePointCursor cursor2 = new CodePointCursor("");
                int length2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes2[length2] = codec.encode(codec.decode(codePoint) - (mask2 + length2) - step2);
                    length2++;
                }
                key = new String(codes2, 0, length2);
                data.put(key, store.getEntry2());

                // Helper-produced keys are interleaved with loop-produced ones; key is reassigned
                // before each put, so the assignment and the put must stay together.
                key = TextScrambler.unscrambleSingle("",
                        (short) (XorShiftRandom.getSeedInt() ^ 0x6858));
                data.put(key, store.getEntry3());

                key = TextScrambler.unscramble("",
                        (short) (ScrambledRandom.getSeedInt() ^ 0x709f), (short) (ScrambledRandom.getSeedInt() ^ 0x7c42));
                data.put(key, store.getEntry4());

                key = ScanUtils.decodeMasked("", (short) (XorShiftRandom.getSeedInt() ^ 0x235b),
                        (short) (XorShiftRandom.getSeedInt() ^ 0x5047));
                data.put(key, store.getEntry5());

                short mask6 = (short) (XorShiftRandom.getSeedInt() ^ 0x3fb);
                int[] codes6 = new int["".length()];
                CodePointCursor cursor6 = new CodePointCursor("");
                int length6 = 0;
                while (cursor6.hasNext()) {
                    int codePoint = cursor6.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int decoded = codec.decode(codePoint);
                    short[] table = KeyTable.KEYS;
                    // Parsed as table entry ^ (mask6 + mask6 + position), added to the decoded
                    // value.
                    codes6[length6] = codec.encode((table[length6 % table.length] ^ mask6 + mask6 + length6) + decoded);
                    length6++;
                }
                key = new String(codes6, 0, length6);
                data.put(key, store.getEntry6());

                short mask7 = (short) (RandomSource2.getSeedValue() ^ 0x42c2);
                short step7 = (short) (RandomSource2.getSeedValue() ^ 0x3a35);
                int[] codes7 = new int["".length()];
                CodePointCursor cursor7 = new CodePointCursor("");
                int length7 = 0;
                while (cursor7.hasNext()) {
                    int codePoint = cursor7.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // The offset (position * step7) ^ mask7 is subtracted.
                    codes7[length7] = codec.encode(codec.decode(codePoint) - (length7 * step7 ^ mask7));
                    length7++;
                }
                key = new String(codes7, 0, length7);
                data.put(key, store.getEntry7());

                short mask8 = (short) (XorShiftRandom.getSeedInt() ^ 0x55a6);
                short step8 = (short) (XorShiftRandom.getSeedInt() ^ 0x3c8d);
                int[] codes8 = new int["".length()];
                CodePointCursor cursor8 = new CodePointCursor("");
                int length8 = 0;
                while (cursor8.hasNext()) {
                    int codePoint = cursor8.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // The net shift is step8 - mask8 - position.
                    codes8[length8] = codec.encode(codec.decode(codePoint) - (mask8 + length8) + step8);
                    length8++;
                }
                key = new String(codes8, 0, length8);
                data.put(key, store.getEntry8());

                short mask9 = (short) (ScrambledRandom.getSeedInt() ^ 0x786b);
                int[] codes9 = new int["".length()];
                CodePointCursor cursor9 = new CodePointCursor("");
                int length9 = 0;
                while (cursor9.hasNext()) {
                    int codePoint = cursor9.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes9[length9] = codec.encode(codec.decode(codePoint) - (mask9 + mask9 + mask9 + length9));
                    length9++;
                }
                key = new String(codes9, 0, length9);
                data.put(key, store.getEntry9());

                short mask10 = (short) (XorKeyD.getKey() ^ 0x2857);
                short step10 = (short) (XorKeyD.getKey() ^ 0x5af6);
                int[] codes10 = new int["".length()];
                CodePointCursor cursor10 = new CodePointCursor("");
                int length10 = 0;
                while (cursor10.hasNext()) {
                    int codePoint = cursor10.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes10[length10] = codec.encode(mask10 + length10 + codec.decode(codePoint) + step10);
                    length10++;
                }
                key = new String(codes10, 0, length10);
                data.put(key, store.getEntry10());

                short mask11 = (short) (PcgRandom.getSalt() ^ 0xad8);
                short step11 = (short) (PcgRandom.getSalt() ^ 0x48c6);
                int[] codes11 = new int["".length()];
                CodePointCursor cursor11 = new CodePointCursor("");
                int length11 = 0;
                while (cursor11.hasNext()) {
                    int codePoint = cursor11.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int decoded = codec.decode(codePoint);
                    short[] table = KeyTable.KEYS;
                    // Parsed as table entry ^ (mask11 + mask11 + position * step11), added to the
                    // decoded value.
                    codes11[length11] = codec.encode((table[length11 % table.length] ^ mask11 + mask11 + length11 * step11) + decoded);
                    length11++;
                }
                key = new String(codes11, 0, length11);
                data.put(key, store.getEntry11());

                short mask12 = (short) (ScrambledRandom.getSeedInt() ^ 0x70a5);
                int[] codes12 = new int["".length()];
                CodePointCursor cursor12 = new CodePointCursor("");
                int length12 = 0;
                while (cursor12.hasNext()) {
                    int codePoint = cursor12.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // (mask12 ^ position) is added to each decoded code point.
                    codes12[length12] = codec.encode((mask12 ^ length12) + codec.decode(codePoint));
                    length12++;
                }
                key = new String(codes12, 0, length12);
                data.put(key, store.getEntry12());

                short mask13 = (short) (PseudoRandom.getSeed() ^ 0xffffdb66);
                short step13 = (short) (PseudoRandom.getSeed() ^ 0xffff908f);
                int[] codes13 = new int["".length()];
                CodePointCursor cursor13 = new CodePointCursor("");
                int length13 = 0;
                while (cursor13.hasNext()) {
                    int codePoint = cursor13.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes13[length13] = codec.encode((length13 * step13 ^ mask13) + codec.decode(codePoint));
                    length13++;
                }
                key = new String(codes13, 0, length13);
                data.put(key, store.getEntry13());

                // TextScrambler.unscrambleIndexed takes one short from XorKeyD.
                key = TextScrambler.unscrambleIndexed("", (short) (XorKeyD.getKey() ^ 0x7a7));
                data.put(key, store.getEntry14());

                key = ApkIntegrityChecker.decodeCipher("", (short) (SeedSource.getSeedInt() ^ 0x1fc5));
                data.put(key, store.getEntry15());

                short mask16 = (short) (XorKeyD.getKey() ^ 0x5227);
                int[] codes16 = new int["".length()];
                CodePointCursor cursor16 = new CodePointCursor("");
                int length16 = 0;
                while (cursor16.hasNext()) {
                    int codePoint = cursor16.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int decoded = codec.decode(codePoint);
                    short[] table = KeyTable.KEYS;
                    codes16[length16] = codec.encode(decoded - (table[length16 % table.length] ^ mask16 + length16));
                    length16++;
                }
                key = new String(codes16, 0, length16);
                data.put(key, store.getEntry16());

                short mask17 = (short) (RandomSource2.getSeedValue() ^ 0x1fef);
                int[] codes17 = new int["".length()];
                CodePointCursor cursor17 = new CodePointCursor("");
                int length17 = 0;
                while (cursor17.hasNext()) {
                    int codePoint = cursor17.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes17[length17] = codec.encode(mask17 + length17 + codec.decode(codePoint));
                    length17++;
                }
                key = new String(codes17, 0, length17);
                data.put(key, store.getEntry17());

                short mask18 = (short) (XorKeyD.getKey() ^ 0x3922);
                int[] codes18 = new int["".length()];
                CodePointCursor cursor18 = new CodePointCursor("");
                int length18 = 0;
                while (cursor18.hasNext()) {
                    int codePoint = cursor18.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes18[length18] = codec.encode(mask18 + mask18 + length18 + codec.decode(codePoint));
                    length18++;
                }
                key = new String(codes18, 0, length18);
                data.put(key, store.getEntry18());

                short mask19 = (short) (XorShiftRandom.getSeedInt() ^ 0x19ca);
                int[] codes19 = new int["".length()];
                CodePointCursor cursor19 = new CodePointCursor("");
                int length19 = 0;
                while (cursor19.hasNext()) {
                    int codePoint = cursor19.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes19[length19] = codec.encode(codec.decode(codePoint) - (mask19 + mask19 + length19));
                    length19++;
                }
                key = new String(codes19, 0, length19);
                data.put(key, store.getEntry19());

                key = ScanUtils.decodeScaled("", (short) (RandomSource2.getSeedValue() ^ 0x192d),
                        (short) (RandomSource2.getSeedValue() ^ 0x1773));
                data.put(key, store.getEntry20());

                short mask21 = (short) (XorShiftRandom.getSeedInt() ^ 0x12b6);
                int[] codes21 = new int["".length()];
                CodePointCursor cursor21 = new CodePointCursor("");
                int length21 = 0;
                while (cursor21.hasNext()) {
                    int codePoint = cursor21.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes21[length21] = codec.encode(codec.decode(codePoint) - (mask21 + length21));
                    length21++;
                }
                key = new String(codes21, 0, length21);
                data.put(key, store.getEntry21());

                short mask22 = (short) (MersenneTwister.nextInt() ^ 0xffffb4c5);
                short step22 = (short) (MersenneTwister.nextInt() ^ 0xffff81ff);
                int[] codes22 = new int["".length()];
                CodePointCursor cursor22 = new CodePointCursor("");
                int length22 = 0;
                while (cursor22.hasNext()) {
                    int codePoint = cursor22.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes22[length22] = codec.encode(mask22 + length22 + codec.decode(codePoint) - step22);
                    length22++;
                }
                key = new String(codes22, 0, length22);
                data.put(key, store.getEntry22());

                short mask23 = (short) (PcgRandom.getSalt() ^ 0x1657);
                short step23 = (short) (PcgRandom.getSalt() ^ 0x2f1b);
                int[] codes23 = new int["".length()];
                CodePointCursor cursor23 = new CodePointCursor("");
                int length23 = 0;
                while (cursor23.hasNext()) {
                    int codePoint = cursor23.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int decoded = codec.decode(codePoint);
                    short[] table = KeyTable.KEYS;
                    // Parsed as decoded - (table entry ^ (position * step23 + mask23)).
                    codes23[length23] = codec.encode(decoded - (table[length23 % table.length] ^ length23 * step23 + mask23));
                    length23++;
                }
                key = new String(codes23, 0, length23);
                data.put(key, store.getEntry23());

                short mask24 = (short) (XorShiftRandom.getSeedInt() ^ 0x682a);
                int[] codes24 = new int["".length()];
                CodePointCursor cursor24 = new CodePointCursor("");
                int length24 = 0;
                while (cursor24.hasNext()) {
                    int codePoint = cursor24.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int decoded = codec.decode(codePoint);
                    short[] table = KeyTable.KEYS;
                    codes24[length24] = codec.encode((table[length24 % table.length] ^ mask24 + mask24 + length24) + decoded);
                    length24++;
                }
                key = new String(codes24, 0, length24);
                data.put(key, store.getEntry24());

                short mask25 = (short) (ScrambledRandom.getSeedInt() ^ 0x4f6);
                short step25 = (short) (ScrambledRandom.getSeedInt() ^ 0x4884);
                int[] codes25 = new int["".length()];
                CodePointCursor cursor25 = new CodePointCursor("");
                int length25 = 0;
                while (cursor25.hasNext()) {
                    int codePoint = cursor25.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes25[length25] = codec.encode(codec.decode(codePoint) - (length25 * step25 ^ mask25));
                    length25++;
                }
                key = new String(codes25, 0, length25);
                data.put(key, store.getEntry25());

                short mask26 = (short) (ScrambledRandom.getSeedInt() ^ 0x313b);
                short step26 = (short) (ScrambledRandom.getSeedInt() ^ 0x772d);
                int[] codes26 = new int["".length()];
                CodePointCursor cursor26 = new CodePointCursor("");
                int length26 = 0;
                while (cursor26.hasNext()) {
                    int codePoint = cursor26.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes26[length26] = codec.encode(codec.decode(codePoint) - (mask26 + length26) + step26);
                    length26++;
                }
                key = new String(codes26, 0, length26);
                data.put(key, store.getEntry26());

                short mask27 = (short) (SeedSource.getSeedInt() ^ 0x632e);
                int[] codes27 = new int["".length()];
                CodePointCursor cursor27 = new CodePointCursor("");
                int length27 = 0;
                while (cursor27.hasNext()) {
                    int codePoint = cursor27.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes27[length27] = codec.encode(codec.decode(codePoint) - (mask27 + mask27 + mask27 + length27));
                    length27++;
                }
                key = new String(codes27, 0, length27);
                data.put(key, store.getEntry27());

                // CryptoUtil.decodeXorPair supplies this key from two PcgRandom-based shorts.
                key = CryptoUtil.decodeXorPair("",
                        (short) (PcgRandom.getSalt() ^ 0x1578), (short) (PcgRandom.getSalt() ^ 0x6c2f));
                data.put(key, store.getEntry28());

                key = ApkIntegrityChecker.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x2a67),
                        (short) (ScrambledRandom.getSeedInt() ^ 0x3b9c));
                data.put(key, store.getEntry29());

                key = CryptoUtil.decodeXorStringB("",
                        (short) (PcgRandom.getSalt() ^ 0x1d5c));
                data.put(key, store.getEntry30());

                key = TextScrambler.unscrambleWithOffset("",
                        (short) (PseudoRandom.getSeed() ^ 0xffff8a74), (short) (PseudoRandom.getSeed() ^ 0xffffd4e8));
                data.put(key, store.getEntry31());

                short mask32 = (short) (XorShiftRandom.getSeedInt() ^ 0x212f);
                int[] codes32 = new int["".length()];
                CodePointCursor cursor32 = new CodePointCursor("");
                int length32 = 0;
                while (cursor32.hasNext()) {
                    int codePoint = cursor32.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // The offset mask32 ^ position is subtracted.
                    codes32[length32] = codec.encode(codec.decode(codePoint) - (mask32 ^ length32));
                    length32++;
                }
                key = new String(codes32, 0, length32);
                data.put(key, store.getEntry32());

                short mask33 = (short) (PcgRandom.getSalt() ^ 0x3fbe);
                int[] codes33 = new int["".length()];
                CodePointCursor cursor33 = new CodePointCursor("");
                int length33 = 0;
                while (cursor33.hasNext()) {
                    int codePoint = cursor33.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes33[length33] = codec.encode(mask33 + mask33 + mask33 + length33 + codec.decode(codePoint));
                    length33++;
                }
                key = new String(codes33, 0, length33);
                data.put(key, store.getEntry33());

                short mask34 = (short) (RandomSource2.getSeedValue() ^ 0x5882);
                int[] codes34 = new int["".length()];
                CodePointCursor cursor34 = new CodePointCursor("");
                int length34 = 0;
                while (cursor34.hasNext()) {
                    int codePoint = cursor34.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int decoded = codec.decode(codePoint);
                    short[] table = KeyTable.KEYS;
                    codes34[length34] = codec.encode(decoded - (table[length34 % table.length] ^ mask34 + length34));
                    length34++;
                }
                key = new String(codes34, 0, length34);
                data.put(key, store.getEntry34());

                short mask35 = (short) (SeedSource.getSeedInt() ^ 0x5af9);
                int[] codes35 = new int["".length()];
                CodePointCursor cursor35 = new CodePointCursor("");
                int length35 = 0;
                while (cursor35.hasNext()) {
                    int codePoint = cursor35.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes35[length35] = codec.encode(mask35 + length35 + codec.decode(codePoint));
                    length35++;
                }
                key = new String(codes35, 0, length35);
                data.put(key, store.getEntry35());

                short mask36 = (short) (MersenneTwister.nextInt() ^ 0xffffe56f);
                int[] codes36 = new int["".length()];
                CodePointCursor cursor36 = new CodePointCursor("");
                int length36 = 0;
                while (cursor36.hasNext()) {
                    int codePoint = cursor36.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes36[length36] = codec.encode(mask36 + mask36 + length36 + codec.decode(codePoint));
                    length36++;
                }
                key = new String(codes36, 0, length36);
                data.put(key, store.getEntry36());

                // Mixer.decodeShifted supplies this key from one seed-based short.
                key = Mixer.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0xfffff934));
                data.put(key, store.getEntry37());

                short mask38 = (short) (PseudoRandom.getSeed() ^ 0xffff8b95);
                short step38 = (short) (PseudoRandom.getSeed() ^ 0xffff8c7b);
                int[] codes38 = new int["".length()];
                CodePointCursor cursor38 = new CodePointCursor("");
                int length38 = 0;
                while (cursor38.hasNext()) {
                    int codePoint = cursor38.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes38[length38] = codec.encode(codec.decode(codePoint) - (mask38 + length38) - step38);
                    length38++;
                }
                key = new String(codes38, 0, length38);
                data.put(key, store.getEntry38());

                short mask39 = (short) (PcgRandom.getSalt() ^ 0x118f);
                int[] codes39 = new int["".length()];
                CodePointCursor cursor39 = new CodePointCursor("");
                int length39 = 0;
                while (cursor39.hasNext()) {
                    int codePoint = cursor39.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes39[length39] = codec.encode(codec.decode(codePoint) - (mask39 + length39));
                    length39++;
                }
                key = new String(codes39, 0, length39);
                data.put(key, store.getEntry39());

                short mask40 = (short) (XorKeyD.getKey() ^ 0x187c);
                short step40 = (short) (XorKeyD.getKey() ^ 0x54a8);
                int[] codes40 = new int["".length()];
                CodePointCursor cursor40 = new CodePointCursor("");
                int length40 = 0;
                while (cursor40.hasNext()) {
                    int codePoint = cursor40.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes40[length40] = codec.encode(mask40 + length40 + codec.decode(codePoint) - step40);
                    length40++;
                }
                key = new String(codes40, 0, length40);
                data.put(key, store.getEntry40());

                short mask41 = (short) (RandomSource2.getSeedValue() ^ 0x7a2);
                short step41 = (short) (RandomSource2.getSeedValue() ^ 0x660f);
                int[] codes41 = new int["".length()];
                CodePointCursor cursor41 = new CodePointCursor("");
                int length41 = 0;
                while (cursor41.hasNext()) {
                    int codePoint = cursor41.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int decoded = codec.decode(codePoint);
                    short[] table = KeyTable.KEYS;
                    codes41[length41] = codec.encode(decoded - (table[length41 % table.length] ^ length41 * step41 + mask41));
                    length41++;
                }
                key = new String(codes41, 0, length41);
                // From here the values come from static SettingsStore.getStatus methods that take
                // the shared store as an argument, not from instance getters.
                data.put(key, SettingsStore.getStatus1(store));

                key = Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xffffbc1c));
                data.put(key, SettingsStore.getStatus2(store));

                key = Mixer.decodeWithKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x7d40),
                        (short) (ScrambledRandom.getSeedInt() ^ 0x3625));
                data.put(key, SettingsStore.getStatus3(store));

                short mask44 = (short) (XorKeyD.getKey() ^ 0x2cc7);
                short step44 = (short) (XorKeyD.getKey() ^ 0x7b01);
                int[] codes44 = new int["".length()];
                CodePointCursor cursor44 = new CodePointCursor("");
                int length44 = 0;
                while (cursor44.hasNext()) {
                    int codePoint = cursor44.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes44[length44] = codec.encode(codec.decode(codePoint) - (mask44 + length44) + step44);
                    length44++;
                }
                key = new String(codes44, 0, length44);
                data.put(key, SettingsStore.getStatus4(store));

                short mask45 = (short) (PseudoRandom.getSeed() ^ 0xffff8135);
                int[] codes45 = new int["".length()];
                CodePointCursor cursor45 = new CodePointCursor("");
                int length45 = 0;
                while (cursor45.hasNext()) {
                    int codePoint = cursor45.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes45[length45] = codec.encode(codec.decode(codePoint) - (mask45 + mask45 + mask45 + length45));
                    length45++;
                }
                key = new String(codes45, 0, length45);
                data.put(key, SettingsStore.getStatus5(store));

                short mask46 = (short) (RandomSource2.getSeedValue() ^ 0x2654);
                short step46 = (short) (RandomSource2.getSeedValue() ^ 0x5f6e);
                int[] codes46 = new int["".length()];
                CodePointCursor cursor46 = new CodePointCursor("");
                int length46 = 0;
                while (cursor46.hasNext()) {
                    int codePoint = cursor46.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes46[length46] = codec.encode(mask46 + length46 + codec.decode(codePoint) + step46);
                    length46++;
                }
                key = new String(codes46, 0, length46);
                // This entry's value is computed text from ApkIntegrityChecker.decodeMixed and is
                // not read from the store.
                String value = ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.getSeed() ^ 0xffffa3b5),
                        (short) (PseudoRandom.getSeed() ^ 0xffffcc96));
                data.put(key, value);

                key = CryptoUtil.decodeXorStringB("", (short) (ScrambledRandom.getSeedInt() ^ 0x4b68));
                // Last entry, filled from getStatus6; if any earlier step threw, this put is
                // skipped.
                data.put(key, SettingsStore.getStatus6(store));
            } catch (Exception ex) {
                // Prints the stack trace and falls through to result.set with the partial map.
                ex.printStackTrace();
            }
            // Runs after the try whether or not filling the map succeeded, so the caller gets a
            // result on this path either way.
            result.set(data);
        }
    }

    /**
     * Copies one attribute from each element named key into the store under that same key. The
     * first pass reads an attribute whose name is computed inside the loop; if anything throws, a
     * second pass over the same list reads another computed attribute name, and if that also
     * throws, the method logs the error message and stores an empty string for the key.
     */
    private void readSettingsGroup(Document doc, String key) {
        // getElementsByTagName returns all elements with this name anywhere in the document, in
        // document order; an empty list means neither pass runs its body and the store is not
        // written for this key.
        NodeList slist = doc.getElementsByTagName(key);
        
        try{
            for (int i = 0; i < slist.getLength(); i++) {
                // getAttributes is non-null for element nodes, and this list holds only elements.
                NamedNodeMap attri = slist.item(i).getAttributes();

                // The attribute name is recomputed for each element from fresh getSeedInt calls
                // rather than computed once before the loop.
                short attrMask = (short) (SeedSource.getSeedInt() ^ 0x1270);
                short attrStep = (short) (SeedSource.getSeedInt() ^ 0x3b34);
                int[] attrCodes = new int["".length()];
                CodePointCursor attrCursor = new CodePointCursor("");
                int attrLength = 0;
                while (attrCursor.hasNext()) {
                    int codePoint = attrCursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int decoded = codec.decode(codePoint);
                    // The offset (position * attrStep) ^ attrMask is subtracted.
                    attrCodes[attrLength] = codec.encode(decoded - (attrLength * attrStep ^ attrMask));
                    attrLength++;
                }
                // getNamedItem returns null when the element lacks this attribute, so
                // getTextContent then throws NullPointerException and control moves to the
                // fallback pass. For an attribute node, getTextContent returns its value.
                String value = attri.getNamedItem(new String(attrCodes, 0, attrLength)).getTextContent();

                short tagMask = (short) (XorKeyD.getKey() ^ 0x74a7);
                short tagStep = (short) (XorKeyD.getKey() ^ 0x2318);
                int[] tagCodes = new int["".length()];
                CodePointCursor tagCursor = new CodePointCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int codePoint = tagCursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int decoded = codec.decode(codePoint);
                    // The net shift is tagStep - tagMask - position.
                    tagCodes[tagLength] = codec.encode(decoded - (tagMask + tagLength) + tagStep);
                    tagLength++;
                }
                String tG = new String(tagCodes, 0, tagLength);

                StringBuilder message = new StringBuilder();
                // The message starts with text from ApkIntegrityChecker.decodeWithMask followed by
                // the element name.
                String messagePrefix = ApkIntegrityChecker.decodeWithMask("", (short) (PcgRandom.getSalt() ^ 0x317b));
                StringBuilder withKey = message.append(messagePrefix).append(key);

                short separatorMask = (short) (XorKeyD.getKey() ^ 0x4c5d);
                short separatorStep = (short) (XorKeyD.getKey() ^ 0x13b8);
                int[] separatorCodes = new int["".length()];
                CodePointCursor separatorCursor = new CodePointCursor("");
                int separatorLength = 0;
                while (separatorCursor.hasNext()) {
                    int codePoint = separatorCursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // mask + position + decoded + step builds the separator placed between key and
                    // value.
                    separatorCodes[separatorLength] = codec.encode(separatorMask + separatorLength + codec.decode(codePoint) + separatorStep);
                    separatorLength++;
                }
                String separator = new String(separatorCodes, 0, separatorLength);

                // Debug line made of prefix, key, separator and value.
                Logger.D(tG, withKey.append(separator).append(value).toString());
                // The element name is the store key; with several matching elements setValue runs
                // once per element in document order, so the last element is written last.
                store.setValue(key, value);
            }

        } catch (Exception ex) {
            // The fallback pass starts again at index 0, so elements handled before the failure
            // are read a second time with the other attribute name and written again.
            try{
                for (int i = 0; i < slist.getLength(); i++) {
                    NamedNodeMap attri = slist.item(i).getAttributes();
                    // The other attribute name, produced by ApkIntegrityChecker.decodeMixed from
                    // two MersenneTwister-based shorts.
                    String attrName = ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffff982c), (short) (MersenneTwister.nextInt() ^ 0xffffdb63));
                    String value = attri.getNamedItem(attrName).getTextContent();

                    short tagMask = (short) (SeedSource.getSeedInt() ^ 0x5083);
                    int[] tagCodes = new int["".length()];
                    CodePointCursor tagCursor = new CodePointCursor("");
                    int tagLength = 0;
                    while (tagCursor.hasNext()) {
                        int codePoint = tagCursor.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // (tagMask ^ position) is added to each decoded code point.
                        tagCodes[tagLength] = codec.encode((tagMask ^ tagLength) + codec.decode(codePoint));
                        tagLength++;
                    }
                    String tG = new String(tagCodes, 0, tagLength);

                    StringBuilder message = new StringBuilder();
                    // The message prefix here comes from TextScrambler.unscrambleWithOffset, not
                    // the helper used in the first pass.
                    String messagePrefix = TextScrambler.unscrambleWithOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x243b), (short) (ScrambledRandom.getSeedInt() ^ 0x48b4));
                    StringBuilder withKey = message.append(messagePrefix).append(key);

                    short separatorMask = (short) (PcgRandom.getSalt() ^ 0x1bf);
                    int[] separatorCodes = new int["".length()];
                    CodePointCursor separatorCursor = new CodePointCursor("");
                    int separatorLength = 0;
                    while (separatorCursor.hasNext()) {
                        int codePoint = separatorCursor.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decoded = codec.decode(codePoint);
                        // The offset separatorMask ^ position is subtracted.
                        separatorCodes[separatorLength] = codec.encode(decoded - (separatorMask ^ separatorLength));
                        separatorLength++;
                    }
                    String separator = new String(separatorCodes, 0, separatorLength);

                    Logger.D(tG, withKey.append(separator).append(value).toString());
                    // Same write as the first pass, using the value from the other attribute.
                    store.setValue(key, value);
                }

            } catch (Exception e) {
                // Reached when the fallback pass also throws; builds a debug label and records the
                // exception's message.
                short fallbackMask = (short) (XorShiftRandom.getSeedInt() ^ 0x5dd2);
                int[] fallbackCodes = new int["".length()];
                CodePointCursor fallbackCursor = new CodePointCursor("");
                int fallbackLength = 0;
                while (fallbackCursor.hasNext()) {
                    int codePoint = fallbackCursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Three times the mask plus the position is added.
                    fallbackCodes[fallbackLength] = codec.encode(fallbackMask + fallbackMask + fallbackMask + fallbackLength + codec.decode(codePoint));
                    fallbackLength++;
                }
                String fallbackTag = new String(fallbackCodes, 0, fallbackLength);
                // String concatenation turns a null getMessage into the text null, so the log line
                // is still built for exceptions that carry no message.
                Logger.D(fallbackTag, ApkIntegrityChecker.decodeWithSeed("", (short) (ScrambledRandom.getSeedInt() ^ 0x1d1c)) + e.getMessage());
                // The key gets an empty string once both passes fail; this call comes after any
                // setValue already made for the key during this call.
                store.setValue(key, "");
            }
        }
    }

}
