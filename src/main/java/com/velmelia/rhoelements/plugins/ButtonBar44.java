/*
 * Sets up one button bar variant in its constructor. It writes a debug log line, then builds a
 * resource class and name at run time and passes them to RhoExtManager.getResourceId. The view
 * with that id is taken from Common.mainActivity and kept as an AbsoluteLayout in mButtonBarPanel,
 * and mButtonBarName is set. A second log line comes next, then the inherited InitialiseButtonBar
 * call, then a last log line, so both fields are assigned before that call starts.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import obfuscation.KeyTable;
import app.scanner.Mixer;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.SeedSource;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

public class ButtonBar44 extends ButtonBarBase {

    /**
     * Every key below is a seed getter XORed with a constant, and (short) keeps only the low 16
     * bits, sign-extended. For example, a result of 0x1F000 becomes 0xF000, which is -4096 as an
     * int.
     */
    public ButtonBar44() {
        // obfuscator: string encryption
		int tagKey=(short)(RandomSource2.getSeedValue()^0x5f30), tagShift=(short)(RandomSource2.getSeedValue()^0x56b0);
		// The loop walks the source with CharCursor, has CharKind map each code to a value, shifts
		// it and encodes it back. The array is sized to the source length, and new
		// String(int[],0,n) keeps only the n entries filled. The shift at index i is
		// tagKey+i-tagShift, so index 3 moves by tagKey+3-tagShift.
		int[] tagCodes=new int["".length()]; int tagLength=0; CharCursor tagCursor=new CharCursor(""); while(tagCursor.hasNext()){ int codePoint=tagCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); tagCodes[tagLength]=kind.encode(tagKey+tagLength+kind.decode(codePoint)-tagShift); tagLength++;} String tag=new String(tagCodes,0,tagLength);
		// obfuscator: string encryption
		int messageKey=(short)(XorKeyD.getKey()^0x3c27), messageStep=(short)(XorKeyD.getKey()^0x3550);
		// Java applies * and + before ^, so the subtracted offset is keys[i%len] ^
		// (i*messageStep+messageKey). With i=2, messageStep=3 and messageKey=5 it is keys[2]^11.
		// The modulo restarts the table once i passes its length.
		int[] messageCodes=new int["".length()]; int messageLength=0; CharCursor messageCursor=new CharCursor(""); while(messageCursor.hasNext()){ int codePoint=messageCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); short[] keys=KeyTable.keys; messageCodes[messageLength]=kind.encode(value-(keys[messageLength%keys.length]^messageLength*messageStep+messageKey)); messageLength++;} Log.d(tag, 
				new String(messageCodes,0,messageLength));
		// findViewById returns null when no view has the id, and the cast then leaves
		// mButtonBarPanel null. A view of any other type makes the cast throw ClassCastException.
		mButtonBarPanel = (AbsoluteLayout) Common.mainActivity.findViewById(RhoExtManager.getResourceId(
					Mixer.decodeStringTable("", (short)(XorShiftRandom.getSeedInt()^0x139e)), 
					Mixer.decodeStringTwoKeys("", (short)(PseudoRandom.getSeed()^0xffffd4c0), (short)(PseudoRandom.getSeed()^0xffffd2da)) ));
        // obfuscator: string encryption
		int nameKey=(short)(PseudoRandom.getSeed()^0xffffdff5), nameShift=(short)(PseudoRandom.getSeed()^0xffffb762);
		// Per index i the value moves by nameShift-(nameKey+i). The name is stored before
		// InitialiseButtonBar runs.
		int[] nameCodes=new int["".length()]; int nameLength=0; CharCursor nameCursor=new CharCursor(""); while(nameCursor.hasNext()){ int codePoint=nameCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); nameCodes[nameLength]=kind.encode(value-(nameKey+nameLength)+nameShift); nameLength++;} mButtonBarName=new String(nameCodes,0,nameLength);
        // obfuscator: string encryption
		int setupKey=(short)(SeedSource.getSeedInt()^0x6682);
		// The tag loop subtracts setupKey*3+i; with setupKey=4, index 1 is lowered by 13.
		int[] setupCodes=new int["".length()]; int setupLength=0; CharCursor setupCursor=new CharCursor(""); while(setupCursor.hasNext()){ int codePoint=setupCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); setupCodes[setupLength]=kind.encode(value-(setupKey*3+setupLength)); setupLength++;} String setupTag=new String(setupCodes,0,setupLength); String setupMessage=CryptoUtil.decodeXorStringC("",
					(short)(PseudoRandom.getSeed()^0xffffb31f), (short)(PseudoRandom.getSeed()^0xffffbe95)); 
		Log.d(setupTag, setupMessage);
        // Runs only after mButtonBarPanel and mButtonBarName are both assigned above; moving it
        // earlier would start it with those fields unset.
        InitialiseButtonBar();
        // obfuscator: string encryption
		String initTag=ApkIntegrityChecker.decodeMixed("",
					(short)(SeedSource.getSeedInt()^0x3cc3), (short)(SeedSource.getSeedInt()^0x352e)); 
		// obfuscator: string encryption
		int initKey=(short)(PseudoRandom.getSeed()^0xffffc010);
		// This loop adds the offset: (initLength^initKey) with initKey=6 adds 6 at index 0 and 7
		// at index 1.
		int[] initCodes=new int["".length()]; int initLength=0; CharCursor initCursor=new CharCursor(""); while(initCursor.hasNext()){ int codePoint=initCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); int value=kind.decode(codePoint); initCodes[initLength]=kind.encode(value+(initLength^initKey)); initLength++;} String initMessage=new String(initCodes,0,initLength); Log.d(initTag, 
				initMessage);
    }
}
