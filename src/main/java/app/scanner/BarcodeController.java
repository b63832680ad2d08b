/*
 * Barcode controller that forwards scanner listing and default-scanner selection to a shared
 * BatteryMonitor delegate, and decodes barcodes from image files. The constructor stores its
 * factory in a static field, so getResults, getInitialDefaultID and enumerate read the delegate of
 * whichever controller was built last, and a controller must be built before they are called.
 * decodeImage is static and doesn't use the delegate: it opens a file through RhoFileApi, turns it
 * into a Bitmap, wraps that in a luminance source and histogram binarizer, runs a multi-format
 * decoder with one hint, and reports the decoded text or an error through the IMethodResult. Log
 * and error texts are built at run time by per-character transforms keyed with seeded values.
 */
package app.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.DecodeHintType;
import com.velmelia.barcode.BarcodeSingletonBase;
import com.velmelia.barcode.IBarcodeSingleton;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.file.RhoFileApi;

import java.io.InputStream;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

public class BarcodeController extends BarcodeSingletonBase implements IBarcodeSingleton {

    /**
     * Shared by every instance and by the static members, and overwritten by each constructor
     * call.
     */
    public static BatteryMonitor delegate;
    /**
     * Tag for every Logger call in this class, computed once when the class loads.
     */
    public static String logTag = ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ (0xFFFF0000 | 0x0000C052)));

    public BarcodeController(BatteryMonitor factory) {
        super(factory);
        // Written through this but stored statically, so a second controller replaces the delegate
        // the first one sees.
        this.delegate = factory;
        Logger.D(logTag, ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ (0xFFFF0000 | 0x0000871B))));
    }

    /**
     * Logs a built message, then returns the delegate's scanner id list as is; getInitialDefaultID
     * indexes into this list.
     */
    public List<String> getResults() {
        // The short casts keep only the low 16 bits of each seeded value.
        short key = (short) (ScrambledRandom.getSeedInt() ^ (0x00000000 | 0x000011A1));
        short offset = (short) (ScrambledRandom.getSeedInt() ^ (0x00000000 | 0x00000EF2));
        // The array is sized by the source text's char count; if the iterator yields one value per
        // code point this bounds the writes, and count records how many slots were filled.
        int[] codes = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each output is the re-encoded sum key + position + decoded value + offset; for
            // example key 5, offset 2 and decoded value 100 at position 3 give 110 before
            // encoding.
            codes[count] = codec.encode(key + count + codec.decode(codePoint) + offset);
            count++;
        }
        // Only the first count entries form the message, because the array can be longer than the
        // number of code points.
        Logger.D(logTag, new String(codes, 0, count));
        return delegate.getScannerIds();
    }

    /**
     * Picks the default scanner id: the entry at the delegate's default index when it is
     * non-negative, otherwise the first id, or null if that fallback throws.
     */
    @Override
    public String getInitialDefaultID() {
        short startKey = (short) (XorShiftRandom.getSeedInt() ^ (0x00000000 | 0x00003E93));
        short startStep = (short) (XorShiftRandom.getSeedInt() ^ (0x00000000 | 0x00007ADE));
        int[] startCodes = new int["".length()];
        CodePointIterator startReader = new CodePointIterator("");
        int startCount = 0;
        while (startReader.hasNext()) {
            int codePoint = startReader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            short[] table = KeyTable.values;
            // By Java precedence this is table[i % table.length] ^ (startKey + startKey + i *
            // startStep), plus the decoded value; the modulo cycles through KeyTable, which
            // therefore must not be empty.
            startCodes[startCount] = codec.encode((table[startCount % table.length] ^ startKey + startKey + startCount * startStep) + codec.decode(codePoint));
            startCount++;
        }
        Logger.I(logTag, new String(startCodes, 0, startCount));

        String results = null;
        // A negative index means the delegate has no preferred scanner.
        int initialIndex = delegate.getDefaultIndex();

        if (initialIndex >= 0) {
            // This lookup is outside any try, so an index past the end of the list throws
            // IndexOutOfBoundsException to the caller.
            results = (String) getResults().get(initialIndex);
        } else {
            // The fallback catches any Exception, for example get(0) on an empty list, and turns
            // it into a null result.
            try {
                Logger.D(logTag, CryptoUtil.decodeXorStringB("",
                        (short) (PcgRandom.getSalt() ^ (0x00000000 | 0x00005410))));
                results = (String) getResults().get(0);
                short key = (short) (MersenneTwister.nextInt() ^ (0xFFFF0000 | 0x0000E847));
                short step = (short) (MersenneTwister.nextInt() ^ (0xFFFF0000 | 0x0000F08F));
                int[] codes = new int["".length()];
                CodePointIterator reader = new CodePointIterator("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    // Precedence gives (count * step) ^ key, which is then added to the decoded
                    // value.
                    codes[count] = codec.encode((count * step ^ key) + codec.decode(codePoint));
                    count++;
                }
                Logger.I(logTag, new String(codes, 0, count));
            } catch (Exception e) {
                short key = (short) (ScrambledRandom.getSeedInt() ^ (0x00000000 | 0x000074C5));
                int[] codes = new int["".length()];
                CodePointIterator reader = new CodePointIterator("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    // Subtracts key ^ position from each decoded value.
                    codes[count] = codec.encode(codec.decode(codePoint) - (key ^ count));
                    count++;
                }
                // The exception message follows the built prefix; a null message shows as the text
                // null.
                Logger.W(logTag, new String(codes, 0, count)
                        +  e.getMessage());
                // Resets the result because get(0) may already have assigned it before a later
                // step threw, and a failure must return null.
                results = null;
            }
        }

        return results;
    }

    /**
     * Hands the delegate's scanner list straight to the result; this controller keeps no copy.
     */
    @Override
    public void enumerate(IMethodResult result) {
        Logger.D(logTag, ApkIntegrityChecker.decodeCipher("",
                (short) (XorShiftRandom.getSeedInt() ^ (0x00000000 | 0x0000671E))));

        // The raw cast passes on whatever element type listScanners returns.
        result.set((Collection) delegate.listScanners());
    }

    /**
     * Uses only logTag and its arguments, never the delegate, so it can run before any controller
     * exists.
     */
    public static void decodeImage(String fname, IMethodResult result) {
        short entryKey = (short) (PseudoRandom.getSeed() ^ (0xFFFF0000 | 0x0000C6BE));
        int[] entryCodes = new int["".length()];
        CodePointIterator entryReader = new CodePointIterator("");
        int entryCount = 0;
        while (entryReader.hasNext()) {
            int codePoint = entryReader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            entryCodes[entryCount] = codec.encode(entryKey + entryCount + codec.decode(codePoint));
            entryCount++;
        }
        Logger.D(logTag, new String(entryCodes, 0, entryCount));

        try {
            // The stream is closed right after bitmap decoding; if decodeStream throws, close is
            // skipped and the outer catch takes over.
            InputStream is = RhoFileApi.open(fname);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            RhoFileApi.close(is);

            // A null bitmap means the file content couldn't be read as an image, which leads to
            // the logged error in the else branch.
            if (bitmap != null) {
                // The image flows from bitmap to luminance source to histogram binarizer to the
                // wrapper the decoder reads.
                LuminanceSourceImpl source =
                        new LuminanceSourceImpl(bitmap);
                BitmapWrapper bitmap_image =
                        new BitmapWrapper(new HistogramBinarizer(source));
                try {
                    BarcodeReader2 decoder = new MultiFormatDecoder();
                    // Capacity 1 matches the single hint put below.
                    Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(1);
                    ((Hashtable) hints).put(StateFlag.Delta, Boolean.TRUE);
                    // The raw cast on the line above lets a StateFlag key go into a map typed on
                    // DecodeHintType.
                    Payload result_data =
                            decoder.decodeWithHints(bitmap_image, hints);
                    // A null payload counts as no barcode found: an error is logged with the file
                    // name and setError is called, with no exception.
                    if (result_data != null) {
                        String value = result_data.getName();
                        short key = (short) (PcgRandom.getSalt() ^ (0x00000000 | 0x000044F2));
                        int[] codes = new int["".length()];
                        CodePointIterator reader = new CodePointIterator("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.nextCodePoint();
                            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            codes[count] = codec.encode(key + key + count + codec.decode(codePoint));
                            count++;
                        }
                        Logger.I(logTag, new String(codes, 0, count)
                                + value
                                + TextDecoder.decodeWithKey("",
                                        (short) (XorShiftRandom.getSeedInt() ^ (0x00000000 | 0x00002462)))
                                + fname);
                        // On success the caller receives only the payload's name text.
                        result.set(value);
                    } else {
                        short key = (short) (XorKeyD.nextInt() ^ (0x00000000 | 0x000037A4));
                        short offset = (short) (XorKeyD.nextInt() ^ (0x00000000 | 0x00002A78));
                        int[] codes = new int["".length()];
                        CodePointIterator reader = new CodePointIterator("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.nextCodePoint();
                            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            codes[count] = codec.encode(codec.decode(codePoint) - (key + count) - offset);
                            count++;
                        }
                        Logger.E(logTag, new String(codes, 0, count)
                                + fname);
                        short errorKey = (short) (XorShiftRandom.getSeedInt() ^ (0x00000000 | 0x00001299));
                        int[] errorCodes = new int["".length()];
                        CodePointIterator errorReader = new CodePointIterator("");
                        int errorCount = 0;
                        while (errorReader.hasNext()) {
                            int codePoint = errorReader.nextCodePoint();
                            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            errorCodes[errorCount] = codec.encode(codec.decode(codePoint) - (errorKey + errorCount));
                            errorCount++;
                        }
                        // This error text is built apart from the logged text, so the caller
                        // doesn't get the file name.
                        result.setError(new String(errorCodes, 0, errorCount));
                    }
                } catch (LookupException e) {
                    short key = (short) (MersenneTwister.nextInt() ^ (0xFFFF0000 | 0x0000ACF4));
                    short offset = (short) (MersenneTwister.nextInt() ^ (0xFFFF0000 | 0x0000AD7A));
                    int[] codes = new int["".length()];
                    CodePointIterator reader = new CodePointIterator("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        // key + position + decoded value - offset, re-encoded.
                        codes[count] = codec.encode(key + count + codec.decode(codePoint) - offset);
                        count++;
                    }
                    Logger.E(logTag, new String(codes, 0, count)
                            + fname);
                    short errorKey = (short) (XorShiftRandom.getSeedInt() ^ (0x00000000 | 0x00007262));
                    short errorStep = (short) (XorShiftRandom.getSeedInt() ^ (0x00000000 | 0x000044E3));
                    int[] errorCodes = new int["".length()];
                    CodePointIterator errorReader = new CodePointIterator("");
                    int errorCount = 0;
                    while (errorReader.hasNext()) {
                        int codePoint = errorReader.nextCodePoint();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        short[] table = KeyTable.values;
                        // Precedence gives table[i % table.length] ^ (i * errorStep + errorKey),
                        // which is subtracted from the decoded value.
                        errorCodes[errorCount] = codec.encode(codec.decode(codePoint) - (table[errorCount % table.length] ^ errorCount * errorStep + errorKey));
                        errorCount++;
                    }
                    result.setError(new String(errorCodes, 0, errorCount));
                }
            } else {
                // Image-read failure: log with the file name, then set an error without it.
                Logger.E(logTag, TextDecoder.decodeStringTwoKeys("",
                                (short) (SeedSource.getSeedInt() ^ (0x00000000 | 0x00002467)),
                                (short) (SeedSource.getSeedInt() ^ (0x00000000 | 0x00002603)))
                        + fname);
                result.setError(ScanUtils.decodeOffset("",
                        (short) (XorShiftRandom.getSeedInt() ^ (0x00000000 | 0x000058F0)),
                        (short) (XorShiftRandom.getSeedInt() ^ (0x00000000 | 0x00004158))));
            }
        } catch (Throwable exc) {
            // Catching Throwable also covers Errors, such as running out of memory on a large
            // bitmap, so the failure reaches the caller as a result.
            Logger.E(logTag, exc);
            short key = (short) (ScrambledRandom.getSeedInt() ^ (0x00000000 | 0x0000527A));
            int[] codes = new int["".length()];
            CodePointIterator reader = new CodePointIterator("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                short[] table = KeyTable.values;
                // Precedence gives table[i % table.length] ^ (key + key + count), then the decoded
                // value is added.
                codes[count] = codec.encode((table[count % table.length] ^ key + key + count) + codec.decode(codePoint));
                count++;
            }
            Logger.E(logTag, new String(codes, 0, count)
                    + fname);
            // Unlike the other failure paths, the Throwable itself goes through set, not setError.
            result.set(exc);
        }
    }
}
