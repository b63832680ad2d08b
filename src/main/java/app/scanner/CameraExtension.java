/*
 * Answers a property query from the Rhodes extension manager. The requested name is compared,
 * ignoring case, with property text rebuilt at runtime. On a match, the code asks the camera
 * factory singleton how many cameras it has. It returns a second decoded string only when at least
 * one camera exists, and returns null in every other case.
 */
package app.scanner;

import com.velmelia.camera.CameraFactorySingleton;
import com.velmelia.camera.ICameraSingletonObject;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoExtension;

public class CameraExtension extends AbstractRhoExtension implements IRhoExtension {
    public static final String className = CameraExtension.class.getSimpleName();
    /**
     * Computed once at class load, from a literal and a key that is MaskSeed's value XORed with a
     * constant.
     */
    public static final String cameraKey = StringDecoder.decode("", (short) (MaskSeed.value() ^ 0x746d));

    public CameraExtension() {
    }

    @Override
    public String onGetProperty(IRhoExtManager extManager, String name) {
        String result = null;

        // Both shift parameters come from PadSeed, so the rebuilt text depends on that seed's
        // runtime value.
        short base = (short) (PadSeed.value() ^ 0xffffc9c6);
        short step = (short) (PadSeed.value() ^ 0xffff9e46);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Each code point moves within its mapper's index range by (index * step) ^ base, so
            // the shift changes with position; at index 0 it is just base.
            codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (index * step ^ base));
            index++;
        }

        // The name must be non-null, since equalsIgnoreCase is called on it.
        if (name.equalsIgnoreCase(new String(codes, 0, index))) {
            CameraFactory factory = (CameraFactory)CameraFactorySingleton.getInstance();
            ICameraSingletonObject singleton = factory.getSingleton();

            // A count of zero leaves the result null, just as a non-matching name does.
            if (singleton.getCameraCount() > 0) {
                result = LabelDecoder.decodeKeyed("", (short) (BiasSeed.value() ^ 0x670), (short) (BiasSeed.value() ^ 0x50d8));
            }
        }
        return result;
    }
}
