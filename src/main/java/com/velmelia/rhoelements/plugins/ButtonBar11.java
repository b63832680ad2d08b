/*
 * Builds a button bar and attaches it to a layout in the main activity. Every string it needs is
 * produced at run time, either by a per-character loop that shifts each code point by keys taken
 * from static seed sources, or by a helper call. The constructor logs a start message, looks up
 * the panel by resource type and name, and sets the bar name. It then logs again, runs
 * InitialiseButtonBar from ButtonBarBase and logs a closing message.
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
import app.scanner.MersenneTwister;
import app.scanner.PcgRandom;
import app.scanner.RandomSource2;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class ButtonBar11 extends ButtonBarBase{
	
	public ButtonBar11(){
		// Strings are decoded in place, one code point at a time.
		short startTagKey = (short) (PcgRandom.getSalt() ^ 0x582);
		// The buffer is sized by the source's char count. A surrogate pair gives one code point
		// from two chars, so the code points never outnumber the slots, and startTagLength records
		// how many slots are filled.
		int[] startTagChars = new int["".length()];
		CharCursor startTagCursor = new CharCursor("");
		int startTagLength = 0;
		while (startTagCursor.hasNext()) {
			int codePoint = startTagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			// Twice the key plus the index is added to each value, so the shift grows by one per
			// position: with a key of 3, positions 0, 1 and 2 move up by 6, 7 and 8.
			startTagChars[startTagLength] = kind.fromValue(startTagKey + startTagKey + startTagLength + kind.toValue(codePoint));
			startTagLength++;
		}
		Log.d(new String(startTagChars, 0, startTagLength),
				Mixer.decodeStatic("",
						(short) (XorShiftRandom.getSeedInt() ^ 0x6e75)));

		// Common.mainActivity is dereferenced below, so it must be set before this constructor
		// runs or findViewById throws NullPointerException.
		Activity mainActivity = Common.mainActivity;
		short typeKey = (short) (RandomSource2.getSeedValue() ^ 0x5412);
		short typeOffset = (short) (RandomSource2.getSeedValue() ^ 0x37a);
		int[] typeChars = new int["".length()];
		CharCursor typeCursor = new CharCursor("");
		int typeLength = 0;
		while (typeCursor.hasNext()) {
			int codePoint = typeCursor.next();
			CharKind kind = CharKind.of(codePoint);
			// Both a position-dependent key and a fixed offset are subtracted: with key 10 and
			// offset 2, position 4 moves down by 16.
			typeChars[typeLength] = kind.fromValue(kind.toValue(codePoint) - (typeKey + typeLength) - typeOffset);
			typeLength++;
		}
		String resourceType = new String(typeChars, 0, typeLength);
		// The XOR result is cast to short, so only its low 16 bits survive and the leading ffff of
		// the constant has no effect on the key.
		short nameKey = (short) (MersenneTwister.getSalt() ^ 0xfffff37c);
		int[] nameChars = new int["".length()];
		CharCursor nameCursor = new CharCursor("");
		int nameLength = 0;
		while (nameCursor.hasNext()) {
			int codePoint = nameCursor.next();
			CharKind kind = CharKind.of(codePoint);
			nameChars[nameLength] = kind.fromValue(kind.toValue(codePoint) - (nameKey + nameLength));
			nameLength++;
		}
		// findViewById yields null when no view has the id, and the cast keeps that null; a view
		// of another class makes the cast throw ClassCastException.
		this.mButtonBarPanel =
				((AbsoluteLayout)mainActivity.findViewById(
						RhoExtManager.getResourceId(resourceType,
								new String(nameChars, 0, nameLength))));
        
		// The bar name comes from one helper call that takes two separate keys, both read from
		// XorKeyD.
		this.mButtonBarName =
				ScannerHelpers.decodeXorShift("",
						(short) (XorKeyD.getKey() ^ 0x101e), (short) (XorKeyD.getKey() ^ 0x247f));

		short initTagKey = (short) (XorKeyD.getKey() ^ 0x54);
		short initTagStep = (short) (XorKeyD.getKey() ^ 0x1e59);
		int[] initTagChars = new int["".length()];
		CharCursor initTagCursor = new CharCursor("");
		int initTagLength = 0;
		while (initTagCursor.hasNext()) {
			int codePoint = initTagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			int value = kind.toValue(codePoint);
			short[] keys = KeyTable.KEYS;
			// Multiplication and addition bind tighter than XOR, so the table entry picked by
			// index modulo the table length is XORed with index*step+key, and that whole value is
			// subtracted; the modulo lets any string length reuse the table.
			initTagChars[initTagLength] = kind.fromValue(value - (keys[initTagLength % keys.length] ^ initTagLength * initTagStep + initTagKey));
			initTagLength++;
		}
		Log.d(new String(initTagChars, 0, initTagLength),
				Mixer.decodeShifted("",
						(short) (PcgRandom.getSalt() ^ 0x5858)));

		// Panel and name are assigned first, so both fields already hold their values when this
		// runs.
		this.InitialiseButtonBar();

		short doneTagKey = (short) (MersenneTwister.getSalt() ^ 0xffffb090);
		short doneTagStep = (short) (MersenneTwister.getSalt() ^ 0xffff8b25);
		int[] doneTagChars = new int["".length()];
		CharCursor doneTagCursor = new CharCursor("");
		int doneTagLength = 0;
		while (doneTagCursor.hasNext()) {
			int codePoint = doneTagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			// The product index*step is XORed with the key before subtracting, so position 0 is
			// shifted by the key alone.
			doneTagChars[doneTagLength] = kind.fromValue(kind.toValue(codePoint) - (doneTagLength * doneTagStep ^ doneTagKey));
			doneTagLength++;
		}
		String doneTag = new String(doneTagChars, 0, doneTagLength);
		short doneMessageKey = (short) (ScrambledRandom.getSeedInt() ^ 0x462e);
		short doneMessageOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x5ec1);
		int[] doneMessageChars = new int["".length()];
		CharCursor doneMessageCursor = new CharCursor("");
		int doneMessageLength = 0;
		while (doneMessageCursor.hasNext()) {
			int codePoint = doneMessageCursor.next();
			CharKind kind = CharKind.of(codePoint);
			// Key plus index is subtracted and the offset added back: with key 7 and offset 2,
			// position 1 moves down by 6.
			doneMessageChars[doneMessageLength] = kind.fromValue(kind.toValue(codePoint) - (doneMessageKey + doneMessageLength) + doneMessageOffset);
			doneMessageLength++;
		}
		Log.d(doneTag, new String(doneMessageChars, 0, doneMessageLength));
	}

}
