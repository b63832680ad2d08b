/*
 * Runnable that applies a requested screen orientation to the Rhodes activity. The request key is
 * compared, ignoring case, with four names built at run time, in turn. The first match picks an
 * orientation that depends on whether the display is currently at ROTATION_180, clears the
 * auto-rotate flag and builds an orientation name. Both outcomes are logged, and the name is
 * passed to the controller only when a key matched.
 */
package app.scanner;

import android.view.Surface;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;

public class OrientationSetter implements Runnable {

    public final ScreenOrientationController owner;
    public final String requestKey;



    public OrientationSetter(ScreenOrientationController owner, String requestKey) {
        this.owner = owner;
        this.requestKey = requestKey;
    }

    @Override
    public void run() {

        // Stays null when no name matches, which skips setOrientationName at the end.
        String data = null;

        // each request key is decoded code point by code point before comparing
        short firstKey = (short) (MersenneTwister.nextInt() ^ 0xfffff0e7);
        // Each comparison name is built from keys mixed with a seed source. The step is scaled by
        // position, so every code point gets its own shift.
        short firstStep = (short) (MersenneTwister.nextInt() ^ 0xffffdba4);
        int[] firstCodes = new int["".length()];
        CodePointReader firstReader = new CodePointReader("");
        int firstIndex = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Position times step, xored with the key, is added to the code point's index within
            // its character class.
            firstCodes[firstIndex] = mapper.fromIndex((firstIndex * firstStep ^ firstKey) + mapper.toIndex(codePoint));
            firstIndex++;
        }
        // First name: at ROTATION_180 landscape is requested, otherwise portrait.
        if (requestKey.equalsIgnoreCase(new String(firstCodes, 0, firstIndex))) {
            if (ScreenOrientationController.getCurrentRotation() == Surface.ROTATION_180)
                RhodesActivity.safeGetInstance().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            else
                RhodesActivity.safeGetInstance().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Every matched branch clears the auto-rotate flag right after requesting an
            // orientation.
            ScreenOrientationController.setAutoRotateFlag(false);
            // The name stored for this branch comes from a one-key decoder.
            data = ScannerHelpers.decodeXorIndex("", (short) (KeyProviderB.getSeedInt() ^ 0x4c19) );
        } else {
            // Second name: the key plus the position is added to each index.
            short secondKey = (short) (XorKeyD.getKey() ^ 0x6e17);
            int[] secondCodes = new int["".length()];
            CodePointReader secondReader = new CodePointReader("");
            int secondIndex = 0;
            while (secondReader.hasNext()) {
                int codePoint = secondReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                secondCodes[secondIndex] = mapper.fromIndex(secondKey + secondIndex + mapper.toIndex(codePoint));
                secondIndex++;
            }
            // Second name: at ROTATION_180 reverse portrait is requested, otherwise reverse
            // landscape.
            if (requestKey.equalsIgnoreCase(new String(secondCodes, 0, secondIndex))) {
                if (ScreenOrientationController.getCurrentRotation() == Surface.ROTATION_180)
                    RhodesActivity.safeGetInstance().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                else
                    RhodesActivity.safeGetInstance().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                ScreenOrientationController.setAutoRotateFlag(false);
                short nameKey = (short) (PseudoRandom.getSeed() ^ 0xffff94af);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // The key is added twice, along with the position.
                    nameCodes[nameIndex] = mapper.fromIndex(nameKey + nameKey + nameIndex + mapper.toIndex(codePoint));
                    nameIndex++;
                }
                data = new String(nameCodes, 0, nameIndex);
            } else {
                // Third name: twice the key plus the position is subtracted from each index.
                short thirdKey = (short) (XorKeyD.getKey() ^ 0x36a2);
                int[] thirdCodes = new int["".length()];
                CodePointReader thirdReader = new CodePointReader("");
                int thirdIndex = 0;
                while (thirdReader.hasNext()) {
                    int codePoint = thirdReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    thirdCodes[thirdIndex] = mapper.fromIndex(mapper.toIndex(codePoint) - (thirdKey + thirdKey + thirdIndex));
                    thirdIndex++;
                }
                // Third name: at ROTATION_180 portrait is requested, otherwise landscape. For
                // example, a match while the display is at ROTATION_180 yields
                // SCREEN_ORIENTATION_PORTRAIT.
                if (requestKey.equalsIgnoreCase(new String(thirdCodes, 0, thirdIndex))) {
                    if (ScreenOrientationController.getCurrentRotation() == Surface.ROTATION_180)
                        RhodesActivity.safeGetInstance().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    else
                        RhodesActivity.safeGetInstance().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    ScreenOrientationController.setAutoRotateFlag(false);
                    short nameKey = (short) (MersenneTwister.nextInt() ^ 0xffffc6e2);
                    short nameShift = (short) (MersenneTwister.nextInt() ^ 0xffffd3ce);
                    int[] nameCodes = new int["".length()];
                    CodePointReader nameReader = new CodePointReader("");
                    int nameIndex = 0;
                    while (nameReader.hasNext()) {
                        int codePoint = nameReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        // Subtracts the key plus the position, then the shift.
                        nameCodes[nameIndex] = mapper.fromIndex(mapper.toIndex(codePoint) - (nameKey + nameIndex) - nameShift);
                        nameIndex++;
                    }
                    data = new String(nameCodes, 0, nameIndex);
                } else {
                    // Fourth name: the key plus the position is subtracted from each index.
                    short fourthKey = (short) (PcgRandom.getSalt() ^ 0x8e3);
                    int[] fourthCodes = new int["".length()];
                    CodePointReader fourthReader = new CodePointReader("");
                    int fourthIndex = 0;
                    while (fourthReader.hasNext()) {
                        int codePoint = fourthReader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        fourthCodes[fourthIndex] = mapper.fromIndex(mapper.toIndex(codePoint) - (fourthKey + fourthIndex));
                        fourthIndex++;
                    }
                    // Fourth name: at ROTATION_180 reverse landscape is requested, otherwise
                    // reverse portrait.
                    if (requestKey.equalsIgnoreCase(new String(fourthCodes, 0, fourthIndex))) {
                        if (ScreenOrientationController.getCurrentRotation() == Surface.ROTATION_180)
                            RhodesActivity.safeGetInstance().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        else
                            RhodesActivity.safeGetInstance().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        ScreenOrientationController.setAutoRotateFlag(false);
                        short nameKey = (short) (MersenneTwister.nextInt() ^ 0xffff8bb5);
                        short nameShift = (short) (MersenneTwister.nextInt() ^ 0xffff8478);
                        int[] nameCodes = new int["".length()];
                        CodePointReader nameReader = new CodePointReader("");
                        int nameIndex = 0;
                        while (nameReader.hasNext()) {
                            int codePoint = nameReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            // Adds the key and the position, then subtracts the shift.
                            nameCodes[nameIndex] = mapper.fromIndex(nameKey + nameIndex + mapper.toIndex(codePoint) - nameShift);
                            nameIndex++;
                        }
                        data = new String(nameCodes, 0, nameIndex);
                    }
                }
            }
        }

        // String concatenation turns a null data into the text null, so an unmatched key is still
        // logged.
        Logger.D(ScreenOrientationController.getLogTag(), ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x3645) )+ data);
        // The owner's callback is logged through the controller, also by concatenation.
        Logger.D(ScreenOrientationController.getLogTag(), ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ 0xffff89d0) )
                + ScreenOrientationController.getCallback(owner));

        // When no key matched, setOrientationName is not called at all.
        if (data != null)

            ScreenOrientationController.setOrientationName(data);
    }
}
