/*
 * Creates a button bar by resolving its panel view in the main activity, setting its name, and
 * calling InitialiseButtonBar, with log messages at start, before initialising and after. The
 * tags, messages, resource type, resource name and bar name are each built at run time, mostly by
 * loops that shift every code point by keys from static seed sources, a few by helper calls. These
 * loops differ in whether they add or subtract, in whether they use a shared key table, and in how
 * position enters the key. Common.mainActivity must be set before this constructor runs.
 */
package com.velmelia.rhoelements.plugins;

import android.app.Activity;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import app.scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.PcgRandom;
import app.scanner.ScrambledRandom;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class ButtonBar13 extends ButtonBarBase {

  public ButtonBar13() {
    // Strings are decoded in place, one code point at a time.
    short startTagKey = (short) (XorShiftRandom.getSeedInt() ^ 0x213a);
    short startTagStep = (short) (XorShiftRandom.getSeedInt() ^ 0x430f);
    // The char count bounds the number of code points, so this buffer cannot overflow;
    // startTagLength tracks the filled part.
    int[] startTagChars = new int["".length()];
    CharCursor startTagCursor = new CharCursor("");
    int startTagLength = 0;
    while (startTagCursor.hasNext()) {
      int codePoint = startTagCursor.next();
      CharKind kind = CharKind.of(codePoint);
      int value = kind.toValue(codePoint);
      short[] keys = KeyTable.KEYS;
      // Precedence yields entry XOR (index*step + key), so a table entry chosen by index modulo
      // its length is mixed with a key that grows by step per position before being subtracted.
      startTagChars[startTagLength] = kind.fromValue(value - (keys[startTagLength % keys.length] ^ startTagLength * startTagStep + startTagKey));
      startTagLength++;
    }
    String startTag = new String(startTagChars, 0, startTagLength);
    short startMessageKey = (short) (PcgRandom.getSalt() ^ 0x36f2);
    int[] startMessageChars = new int["".length()];
    CharCursor startMessageCursor = new CharCursor("");
    int startMessageLength = 0;
    while (startMessageCursor.hasNext()) {
      int codePoint = startMessageCursor.next();
      CharKind kind = CharKind.of(codePoint);
      int value = kind.toValue(codePoint);
      short[] keys = KeyTable.KEYS;
      // Here the entry is XORed with twice the key plus the index and the result is added to the
      // value, the reverse direction of the tag loop above.
      startMessageChars[startMessageLength] = kind.fromValue((keys[startMessageLength % keys.length] ^ startMessageKey + startMessageKey + startMessageLength) + value);
      startMessageLength++;
    }
    Log.d(startTag, new String(startMessageChars, 0, startMessageLength));

    Activity mainActivity = Common.mainActivity;
    short typeKey = (short) (XorKeyD.getKey() ^ 0x1b6);
    short typeStep = (short) (XorKeyD.getKey() ^ 0x6295);
    int[] typeChars = new int["".length()];
    CharCursor typeCursor = new CharCursor("");
    int typeLength = 0;
    while (typeCursor.hasNext()) {
      int codePoint = typeCursor.next();
      CharKind kind = CharKind.of(codePoint);
      // (index*step) XOR key is subtracted: with step 3 and key 1, position 2 moves down by 6 XOR
      // 1, which is 7.
      typeChars[typeLength] = kind.fromValue(kind.toValue(codePoint) - (typeLength * typeStep ^ typeKey));
      typeLength++;
    }
    String resourceType = new String(typeChars, 0, typeLength);
    // The key and the offset come from the same salt, so after the cast they differ exactly by the
    // XOR of the constants' low 16 bits.
    short nameKey = (short) (MersenneTwister.getSalt() ^ 0xffffc0f9);
    short nameOffset = (short) (MersenneTwister.getSalt() ^ 0xffff99c6);
    int[] nameChars = new int["".length()];
    CharCursor nameCursor = new CharCursor("");
    int nameLength = 0;
    while (nameCursor.hasNext()) {
      int codePoint = nameCursor.next();
      CharKind kind = CharKind.of(codePoint);
      // Key plus index is subtracted and the offset added: with key 5 and offset 1, position 2
      // moves down by 6.
      nameChars[nameLength] = kind.fromValue(kind.toValue(codePoint) - (nameKey + nameLength) + nameOffset);
      nameLength++;
    }
    // Null from findViewById passes through the cast; any view that is not an AbsoluteLayout makes
    // it throw ClassCastException.
    mButtonBarPanel = (AbsoluteLayout) mainActivity
        .findViewById(RhoExtManager.getResourceId(resourceType,
            new String(nameChars, 0, nameLength)
        ));

    short barNameKey = (short) (XorShiftRandom.getSeedInt() ^ 0x75a2);
    int[] barNameChars = new int["".length()];
    CharCursor barNameCursor = new CharCursor("");
    int barNameLength = 0;
    while (barNameCursor.hasNext()) {
      int codePoint = barNameCursor.next();
      CharKind kind = CharKind.of(codePoint);
      // Three times the key plus the index is subtracted from each value.
      barNameChars[barNameLength] = kind.fromValue(kind.toValue(codePoint) - (barNameKey + barNameKey + barNameKey + barNameLength));
      barNameLength++;
    }
    mButtonBarName = new String(barNameChars, 0, barNameLength);

    short initTagKey = (short) (ScrambledRandom.getSeedInt() ^ 0x7299);
    short initTagOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x7288);
    int[] initTagChars = new int["".length()];
    CharCursor initTagCursor = new CharCursor("");
    int initTagLength = 0;
    while (initTagCursor.hasNext()) {
      int codePoint = initTagCursor.next();
      CharKind kind = CharKind.of(codePoint);
      // Key, index and offset are all added: with key 1 and offset 2, position 3 gains 6.
      initTagChars[initTagLength] = kind.fromValue(initTagKey + initTagLength + kind.toValue(codePoint) + initTagOffset);
      initTagLength++;
    }
    // The message comes from a helper call given two keys, both read from ScrambledRandom.
    Log.d(new String(initTagChars, 0, initTagLength),
          ApkIntegrityChecker.decodeRepeatedShuffleShift("",
              (short) (ScrambledRandom.getSeedInt() ^ 0x7112), (short) (ScrambledRandom.getSeedInt() ^ 0x3fd1))
    );

    // Panel and name are set above, so both hold their values when this runs.
    this.InitialiseButtonBar();
    
    String doneTag = CryptoUtil.decodeRandomStart("", (short) (PcgRandom.getSalt() ^ 0x5000));
    short doneMessageKey = (short) (XorShiftRandom.getSeedInt() ^ 0x7da8);
    short doneMessageStep = (short) (XorShiftRandom.getSeedInt() ^ 0x19d2);
    int[] doneMessageChars = new int["".length()];
    CharCursor doneMessageCursor = new CharCursor("");
    int doneMessageLength = 0;
    while (doneMessageCursor.hasNext()) {
      int codePoint = doneMessageCursor.next();
      CharKind kind = CharKind.of(codePoint);
      // (index*step) XOR key is added here, so the shift at position 0 equals the key.
      doneMessageChars[doneMessageLength] = kind.fromValue((doneMessageLength * doneMessageStep ^ doneMessageKey) + kind.toValue(codePoint));
      doneMessageLength++;
    }
    Log.d(doneTag, new String(doneMessageChars, 0, doneMessageLength));
  }

}
