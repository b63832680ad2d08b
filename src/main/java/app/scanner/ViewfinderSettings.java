/*
 * Translates between mode names and the viewfinder mode inside a com.symbol.emdk ScannerConfig.
 * applyMode compares a name, ignoring case, against two texts built at run time. On a match it
 * writes the enabled or static-reticle mode into the config and returns true; otherwise it returns
 * false and leaves the config unchanged. getModeName maps those same two modes back to texts and
 * returns null for any other mode.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class ViewfinderSettings extends ScannerSetting {

    public static final String ENABLED_NAME,
                               STATIC_NAME;

    static {
        // Each step value is ZoneMask.value() XOR three XORed constants, cut to a short.
        short enabledBase = (short) (ZoneMask.value() ^ (0x5dd37029 ^ 0x7a90762a ^ 0x2743593f));
        short enabledStep = (short) (ZoneMask.value() ^ (0x2ba86fd1 ^ 0x44a42917 ^ 0x6f0c520c));
        int[] enabledCodes = new int["".length()];
        CharCursor enabledCursor = new CharCursor("");
        int enabledLength = 0;
        while (enabledCursor.hasNext()) {
            int ch = enabledCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each character is raised by (i * enabledStep) XOR enabledBase.
            enabledCodes[enabledLength] = codec.fromCode((enabledLength * enabledStep ^ enabledBase) + codec.toCode(ch));
            enabledLength++;
        }
        ENABLED_NAME = new String(enabledCodes, 0, enabledLength);
        // The mask comes from LineMask and is then XORed with ValueMask to give the key for
        // StringShifter.shiftTable.
        int staticMask = LineMask.value() ^ (0x50886d9e ^ 0xf1232104);
        STATIC_NAME = StringShifter.shiftTable("", (short) (ValueMask.value() ^ staticMask));
    }

    public static boolean applyMode(ScannerConfig scannerConfig__, String modeName) {

        boolean result = true;

        short enabledKey = (short) (KeyMask.value() ^ 0xffff9e66);
        int[] enabledCodes = new int["".length()];
        CharCursor enabledCursor = new CharCursor("");
        int enabledLength = 0;
        while (enabledCursor.hasNext()) {
            int ch = enabledCursor.next();
            CharCodec codec = CharCodec.of(ch);
            // Each character is raised by enabledKey plus its index. The text is rebuilt on every
            // call.
            enabledCodes[enabledLength] = codec.fromCode(enabledKey + enabledLength + codec.toCode(ch));
            enabledLength++;
        }
        
        // Names are compared ignoring case, and the enabled-mode text is checked first.
        if (modeName.equalsIgnoreCase(new String(enabledCodes, 0, enabledLength)))
          scannerConfig__.readerParams.readerSpecific.cameraSpecific.viewfinderMode =     ScannerConfig.ViewFinderMode.ENABLED;
        else if (modeName.equalsIgnoreCase(StringMasker.revealOffset("", (short) (ValueMask.value() ^ 0x89))))
          scannerConfig__.readerParams.readerSpecific.cameraSpecific.viewfinderMode =     ScannerConfig.ViewFinderMode.STATIC_RECTICLE;
        else
          result = false;

        return result;
    }
    
    public static String getModeName(ScannerConfig scannerConfig__) {
         
       String result=null;
       
       // A null viewfinderMode makes this switch throw NullPointerException.
       switch (scannerConfig__.readerParams.readerSpecific.cameraSpecific.viewfinderMode) {
         case ENABLED:
           result = StringMixer.mix("", (short) (KeyMask.value() ^ 0xffffd44a));
           break;
         case STATIC_RECTICLE:
           result = StringMixer.mixTable("", (short) (ValueMask.value() ^ 0x7c31));
           break;
         // Every viewfinder mode other than these two gives null.
         default:
           result = null;
           break;
       }
       return result;
    }
}
