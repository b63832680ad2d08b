/*
 * Each broadcast received advances a shared shortcut index, then either adds the shortcut at the
 * new position or, once the index reaches the shortcut count, tears everything down. All state
 * lives on the ShortcutCreator2 passed to the constructor and is reached through its static
 * accessors. That object must therefore already hold the index, the count, the registered handler
 * and the four lists. Any exception from these steps is caught and printed with its message
 * instead of reaching the broadcast system.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;

/**
 * Receiver that adds the next pending shortcut, or unregisters the handler
 * and clears all pending shortcut data once every shortcut has been added.
 */
public class CacheResetReceiver extends BroadcastReceiver {
  /**
   * Each broadcast reads and updates this creator's index and lists, so one receiver instance
   * serves exactly one creator.
   */
  public final ShortcutCreator2 owner;
  public CacheResetReceiver(ShortcutCreator2 s) {this.owner = s;}

  @Override
  public void onReceive(Context context, Intent intent) {
    // Decode the obfuscated log message
    short mask = (short) (KeySeed.value() ^ 0x57c7);
    int[] chars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      GlyphCodec codec = GlyphCodec.of(codePoint);
      chars[count] = codec.fromOrdinal(mask + count + codec.toOrdinal(codePoint));
      count++;
    }
    System.out.println(new String(chars, 0, count));
    // The index is incremented before the bound check, so this receiver never adds the entry at
    // the index it starts from. For a count of 3 and a start of 0, the first broadcast adds index
    // 1 and the second adds index 2. The third reaches 3 and triggers cleanup.
    try {

      // Increase the index
      ShortcutCreator2.incrementIndex(owner);

      // Using >= instead of == means an index that is already past the count also stops, rather
      // than adding out of range.
      if(ShortcutCreator2.getIndex(owner) >= ShortcutCreator2.getShortcutCount(owner)) {
        System.out.println(TextDecoder.decode("", (short) (MaskSeed.value() ^ 0x3fac)));
        // Unregister the handler
        RhodesActivity.getContext().unregisterReceiver(ShortcutCreator2.getHandler(owner));
        // Clean all arrays
        ShortcutCreator2.getFileNames(owner).clear();
        ShortcutCreator2.getUrls(owner).clear();
        ShortcutCreator2.getShortcutIds(owner).clear();
        ShortcutCreator2.getIconPaths(owner).clear();
        // Returning here skips the add below, so the final broadcast only cleans up and adds
        // nothing.
        return;
      } else {
        // Decode the obfuscated log message
        short nextMask = (short) (SaltSeed.value() ^ 0xffffebc7);
        int[] nextChars = new int["".length()];
        CodePointReader nextReader = new CodePointReader("");
        int nextCount = 0;
        while (nextReader.hasNext()) {
          int codePoint = nextReader.next();
          GlyphCodec codec = GlyphCodec.of(codePoint);
          nextChars[nextCount] = codec.fromOrdinal(nextMask + nextMask + nextCount + codec.toOrdinal(codePoint));
          nextCount++;
        }
        System.out.println(new String(nextChars, 0, nextCount));
      }

      // Add the shortcut at the current index
      ShortcutCreator2.addShortcutAt(owner, ShortcutCreator2.getIndex(owner));

    } catch (Exception e) {
      // Decode the obfuscated error prefix
      short errorMask = (short) (MaskSeed.value() ^ 0x703f);
      short errorStep = (short) (MaskSeed.value() ^ 0x17b6);
      int[] errorChars = new int["".length()];
      CodePointReader errorReader = new CodePointReader("");
      int errorCount = 0;
      while (errorReader.hasNext()) {
        int codePoint = errorReader.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        errorChars[errorCount] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (errorMask + errorCount) - errorStep);
        errorCount++;
      }
      // Failures from unregistering, clearing or adding are reported only on standard output. The
      // index stays advanced even when the add that followed it failed.
      System.out.println(new String(errorChars, 0, errorCount) + e.getMessage());
    }


  }
}
