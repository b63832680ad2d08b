/*
 * Video capture singleton that reports one device ID. enumerate passes the result of listIds to
 * the caller's IMethodResult, and getInitialDefaultID takes its first entry. listIds logs under
 * LOG_TAG and builds a fresh one-element list on every call. CONFIG_KEY and LOG_TAG are fixed
 * once, in the static block, when the class initializes.
 */
package app.scanner;

import com.velmelia.videocapture.IVideocaptureSingleton;
import com.velmelia.videocapture.VideocaptureSingletonBase;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.symbol.rho.videocapture.VideocaptureFactory;

import java.util.LinkedList;
import java.util.List;

public class VideocaptureDeviceEnumerator extends VideocaptureSingletonBase implements IVideocaptureSingleton {

    public static final String CONFIG_KEY;

    public static final String LOG_TAG;

    static {
        // key and step come from two PcgRandom.getSalt calls XORed with different constants, made
        // once during class initialization.
        short key = (short) (PcgRandom.getSalt() ^ 0x4527);
        short step = (short) (PcgRandom.getSalt() ^ 0x388c);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        // shift each character by a position-dependent offset
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharTable table = CharTable.of(codePoint);
            // Multiplication binds tighter than XOR, so the shift is (i * step) XOR key, added to
            // the character's table position. For i = 0 the shift is just key.
            codes[i] = table.charAt((i * step ^ key) + table.indexOf(codePoint));
            i++;
        }
        CONFIG_KEY = new String(codes, 0, i);
        LOG_TAG = VideocaptureDeviceEnumerator.class.getSimpleName();
    }

    public VideocaptureDeviceEnumerator(VideocaptureFactory factory) {
        super(factory);
    }

    @Override
    public void enumerate(IMethodResult result) {
        result.set(listIds());
    }

    /**
     * Builds a new mutable list each time, so a caller may change it without affecting later
     * calls.
     */
    public List<Object> listIds() {

        Logger.D(LOG_TAG, ScannerHelpers.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ 0xffff91a5)));

        List<Object> ids = new LinkedList<>();

        int i = XorShiftRandom.getSeedInt();
        short j = (short) (i ^ 0x3dc6);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharTable table = CharTable.of(codePoint);
            // The offset is three times j plus the position, so each later character moves one
            // step further along its table.
            codes[index] = table.charAt(j + j + j + index + table.indexOf(codePoint));
            index++;
        }
        String s = new String(codes, 0, index);
        ids.add(s);

        return ids;
    }

    @Override
    public String getInitialDefaultID() {
        // listIds always returns exactly one String, so get(0) does not throw and the cast holds.
        // Each call repeats the logging and the string building.
        return (String) listIds().get(0);
    }
}
