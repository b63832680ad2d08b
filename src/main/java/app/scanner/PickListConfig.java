/*
 * Maps between a text setting and the imager pick-list mode of an EMDK ScannerConfig. setPickList
 * compares the input, ignoring case, with two decoded strings and writes DISABLED or ENABLED into
 * the config. When neither matches, it returns false and leaves the config unchanged. getPickList
 * works in the other direction, turning the current mode into one of two decoded strings, or null
 * for any other mode. The static block decodes a prefix constant and a suffix constant once, when
 * the class loads.
 */
package app.scanner;

import com.symbol.emdk.barcode.ScannerConfig;

public class PickListConfig extends AbstractMessage {
   public static final String PICK_LIST_PREFIX;
   public static final String PICK_LIST_SUFFIX;

   public static boolean setPickList(ScannerConfig config, String pickList) {
      // Starts true and is cleared only on the unmatched branch, so the result tells whether the
      // config was written.
      boolean applied = true;
      // Decode the value that disables the pick list.
      short base = (short)(XorShiftRandom.getSeedInt() ^ 0x1e14);
      short offset = (short)(XorShiftRandom.getSeedInt() ^ 0x75f3);
      int[] codes = new int["".length()];
      CodePointIterator it = new CodePointIterator("");
      int index = 0;
      while (it.hasNext()) {
         int codePoint = it.next();
         CharTransform transform = CharTransform.forCodePoint(codePoint);
         // Each value is lowered by base plus its index, then raised by offset, before it is
         // turned back into a code point.
         codes[index] = transform.fromValue(transform.toValue(codePoint) - (base + index) + offset);
         index++;
      }
      // equalsIgnoreCase is called on the argument, so a null pickList throws NullPointerException
      // here.
      if (pickList.equalsIgnoreCase(new String(codes, 0, index))) {
         config.readerParams.readerSpecific.imagerSpecific.pickList = ScannerConfig.PickList.DISABLED;
      } else if (pickList.equalsIgnoreCase(ApkIntegrityChecker.decodeCipher("", (short)(PseudoRandom.getSeed() ^ 0xffffd566)))) {
         config.readerParams.readerSpecific.imagerSpecific.pickList = ScannerConfig.PickList.ENABLED;
      } else {
         // An unrecognised value leaves the existing pickList setting in place.
         applied = false;
      }
      return applied;
   }

   public static String getPickList(ScannerConfig config) {
      String result;
      // A switch on a null enum value throws NullPointerException before any case is reached.
      switch (config.readerParams.readerSpecific.imagerSpecific.pickList) {
         case DISABLED:
            {
               short key = (short)(MersenneTwister.nextInt() ^ 0xffffa8a3);
               int[] codes = new int["".length()];
               CodePointIterator it = new CodePointIterator("");
               int index = 0;
               while (it.hasNext()) {
                  int codePoint = it.next();
                  CharTransform transform = CharTransform.forCodePoint(codePoint);
                  int value = transform.toValue(codePoint);
                  short[] keys = KeyTable.keys;
                  // Because + binds tighter than ^, the added shift is the key-table entry XORed
                  // with twice the key plus the index.
                  codes[index] = transform.fromValue((keys[index % keys.length] ^ key + key + index) + value);
                  index++;
               }
               result = new String(codes, 0, index);
               break;
            }
         case ENABLED:
            result = Mixer.decodeStringTwoKeys("", (short)(XorShiftRandom.getSeedInt() ^ 0x1cb2),
                    (short)(XorShiftRandom.getSeedInt() ^ 0x4140));
            break;
         default:
            // Any mode other than DISABLED or ENABLED gives null, so callers must handle a null
            // result.
            result = null;
            break;
      }
      return result;
   }

   static {
      // Each key XORs the same salt with a constant that is itself the XOR of two literals.
      PICK_LIST_PREFIX = TextDecoder.decodeWithKeys("", (short)(PcgRandom.getSalt() ^ (0x6ee202fe ^ 0x6ee20aa2)),
              (short)(PcgRandom.getSalt() ^ (0x5e906238 ^ 0x5e9010c1)));
      int mask = PcgRandom.getSalt() ^ (0x431813ec ^ 0x61e02451);
      short base = (short)(SeedSource.getSeedInt() ^ mask);
      short step = (short)(SeedSource.getSeedInt() ^ (0x3e1503a8 ^ 0x17829a59 ^ 0x2997fc51));
      int[] codes = new int["".length()];
      CodePointIterator it = new CodePointIterator("");
      int index = 0;
      while (it.hasNext()) {
         int codePoint = it.next();
         CharTransform transform = CharTransform.forCodePoint(codePoint);
         int value = transform.toValue(codePoint);
         short[] keys = KeyTable.keys;
         // The subtracted shift is the key-table entry XORed with index times step plus base, so
         // each position gets its own shift.
         codes[index] = transform.fromValue(value - (keys[index % keys.length] ^ index * step + base));
         index++;
      }
      PICK_LIST_SUFFIX = new String(codes, 0, index);
   }
}
