/*
 * Sets up a button bar in a fixed sequence: it logs a start message, finds the panel view, sets
 * the bar name, logs, calls InitialiseButtonBar and logs once more. Each string is produced at run
 * time, some by inline loops that shift every code point by a seed-derived key and its position,
 * others by helper calls such as ScannerHelpers.decodeOffset and CryptoUtil.decodeXorCipher. The
 * view lookup reads Common.mainActivity, which must be set before construction.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.KeyTable;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.ScannerHelpers;
import app.scanner.SeedSource;
import app.scanner.CryptoUtil;
import app.scanner.PseudoRandom;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class ButtonBar12 extends ButtonBarBase {

  public ButtonBar12() {
    // Strings are decoded in place, one code point at a time.
    short startTagKey = (short) (XorKeyD.getKey() ^ 0x7141);
    // Sized by char count, the buffer always has room, because the code points never outnumber the
    // chars; only the first startTagLength slots are used.
    int[] startTagChars = new int["".length()];
    CharCursor startTagCursor = new CharCursor("");
    int startTagLength = 0;
    while (startTagCursor.hasNext()) {
      int codePoint = startTagCursor.next();
      CharKind kind = CharKind.of(codePoint);
      // The parentheses make the key XOR the index before the value is added: with key 8,
      // positions 0 to 3 add 8, 9, 10 and 11.
      startTagChars[startTagLength] = kind.fromValue((startTagKey ^ startTagLength) + kind.toValue(codePoint));
      startTagLength++;
    }
    String startTag = new String(startTagChars, 0, startTagLength);
    short startMessageKey = (short) (XorShiftRandom.getSeedInt() ^ 0x76e1);
    short startMessageStep = (short) (XorShiftRandom.getSeedInt() ^ 0x5468);
    int[] startMessageChars = new int["".length()];
    CharCursor startMessageCursor = new CharCursor("");
    int startMessageLength = 0;
    while (startMessageCursor.hasNext()) {
      int codePoint = startMessageCursor.next();
      CharKind kind = CharKind.of(codePoint);
      // Precedence gives (index*step) XOR key, which is then added; at position 0 this is just the
      // key.
      startMessageChars[startMessageLength] = kind.fromValue((startMessageLength * startMessageStep ^ startMessageKey) + kind.toValue(codePoint));
      startMessageLength++;
    }
    Log.d(startTag, new String(startMessageChars, 0, startMessageLength));

    Activity mainActivity = Common.mainActivity;
    // The resource type comes from one helper call rather than an inline loop.
    String resourceType = ScannerHelpers.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x4a2));
    // Casting to short drops the upper 16 bits, so only the low half of 0xffff8eea acts on the
    // key.
    short nameKey = (short) (PseudoRandom.getSeed() ^ 0xffff8eea);
    int[] nameChars = new int["".length()];
    CharCursor nameCursor = new CharCursor("");
    int nameLength = 0;
    while (nameCursor.hasNext()) {
      int codePoint = nameCursor.next();
      CharKind kind = CharKind.of(codePoint);
      // Three times the key plus the index is added: with key 2, position 5 gains 11.
      nameChars[nameLength] = kind.fromValue(nameKey + nameKey + nameKey + nameLength + kind.toValue(codePoint));
      nameLength++;
    }
    // A missing id gives null from findViewById, while a view that is not an AbsoluteLayout makes
    // the cast throw.
    mButtonBarPanel = (AbsoluteLayout) mainActivity.findViewById(
        RhoExtManager.getResourceId(resourceType,
            new String(nameChars, 0, nameLength)
        ));

    short barNameKey = (short) (XorShiftRandom.getSeedInt() ^ 0x278c);
    int[] barNameChars = new int["".length()];
    CharCursor barNameCursor = new CharCursor("");
    int barNameLength = 0;
    while (barNameCursor.hasNext()) {
      int codePoint = barNameCursor.next();
      CharKind kind = CharKind.of(codePoint);
      int value = kind.toValue(codePoint);
      short[] keys = KeyTable.KEYS;
      // The addition binds first, so the table entry is XORed with key plus index and the result
      // is subtracted; the index wraps by modulo over the table.
      barNameChars[barNameLength] = kind.fromValue(value - (keys[barNameLength % keys.length] ^ barNameKey + barNameLength));
      barNameLength++;
    }
    mButtonBarName = new String(barNameChars, 0, barNameLength);

    String initTag = CryptoUtil.decodeXorCipher("", (short) (SeedSource.getSeedInt() ^ 0x33ea));
    short initMessageKey = (short) (PcgRandom.getSalt() ^ 0x6102);
    int[] initMessageChars = new int["".length()];
    CharCursor initMessageCursor = new CharCursor("");
    int initMessageLength = 0;
    while (initMessageCursor.hasNext()) {
      int codePoint = initMessageCursor.next();
      CharKind kind = CharKind.of(codePoint);
      // Twice the key plus the index is added, a shift that rises by one per position.
      initMessageChars[initMessageLength] = kind.fromValue(initMessageKey + initMessageKey + initMessageLength + kind.toValue(codePoint));
      initMessageLength++;
    }
    Log.d(initTag, new String(initMessageChars, 0, initMessageLength));

    // Called only after mButtonBarPanel and mButtonBarName are assigned.
    this.InitialiseButtonBar();

    String doneTag = Mixer.decodeStatic("", (short) (XorShiftRandom.getSeedInt() ^ 0x5968));
    short doneMessageKey = (short) (SeedSource.getSeedInt() ^ 0x65a7);
    short doneMessageOffset = (short) (SeedSource.getSeedInt() ^ 0x66b9);
    int[] doneMessageChars = new int["".length()];
    CharCursor doneMessageCursor = new CharCursor("");
    int doneMessageLength = 0;
    while (doneMessageCursor.hasNext()) {
      int codePoint = doneMessageCursor.next();
      CharKind kind = CharKind.of(codePoint);
      // Key plus index and the offset are both subtracted: with key 4 and offset 1, position 2
      // moves down by 7.
      doneMessageChars[doneMessageLength] = kind.fromValue(kind.toValue(codePoint) - (doneMessageKey + doneMessageLength) - doneMessageOffset);
      doneMessageLength++;
    }
    Log.d(doneTag, new String(doneMessageChars, 0, doneMessageLength));
  }

}
