/*
 * Sets up one button bar variant in its constructor. It logs a tag built inline together with a
 * message from ApkIntegrityChecker.decodeMixed. It then derives the resource class with
 * CryptoUtil.decodeXorStringB and the resource name inline, finds that view on Common.mainActivity
 * as an AbsoluteLayout, and sets mButtonBarName. A setup log line follows, then
 * InitialiseButtonBar, then a last log line whose tag and message are both built inline.
 */
package com.velmelia.rhoelements.plugins;

import android.util.Log;
import android.widget.AbsoluteLayout;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import app.scanner.MersenneTwister;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScannerHelpers;
import app.scanner.XorKeyD;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

public class ButtonBar48 extends ButtonBarBase {

    /**
     * Both fields are assigned before InitialiseButtonBar, matching the order in which the
     * constructor runs its steps.
     */
    public ButtonBar48() {
        // obfuscator: string encryption
		int tagKey=(short)(MersenneTwister.nextInt()^0xffff8134), tagShift=(short)(MersenneTwister.nextInt()^0xffffded7);
		// Each index i is raised by tagKey+i+tagShift. The array is sized to the source length,
		// and only the filled entries become the tag.
		int[] tagCodes=new int["".length()]; int tagLength=0; CharCursor tagCursor=new CharCursor(""); while(tagCursor.hasNext()){ int codePoint=tagCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); tagCodes[tagLength]=kind.encode(tagKey+tagLength+kind.decode(codePoint)+tagShift); tagLength++;} String tag=new String(tagCodes,0,tagLength); String message=ApkIntegrityChecker.decodeMixed("",
					(short)(RandomSource2.getSeedValue()^0x2216), (short)(RandomSource2.getSeedValue()^0x4cd8)); 
		Log.d(tag, message);
		// obfuscator: string encryption
		String resourceClass=CryptoUtil.decodeXorStringB("",
					(short)(RandomSource2.getSeedValue()^0x11de));
		// obfuscator: string encryption
		int idKey=(short)(RandomSource2.getSeedValue()^0x53a), idStep=(short)(RandomSource2.getSeedValue()^0x7277);
		// Since * binds before ^, the added offset is (i*idStep)^idKey. With idStep=3 and idKey=4,
		// index 2 adds 6^4=2.
		int[] idCodes=new int["".length()]; int idLength=0; CharCursor idCursor=new CharCursor(""); while(idCursor.hasNext()){ int codePoint=idCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); idCodes[idLength]=kind.encode((idLength*idStep^idKey)+kind.decode(codePoint)); idLength++;} String resourceName=new String(idCodes,0,idLength);
		// findViewById returns null when the id is unknown, which is stored as is. A view of
		// another type fails the cast with ClassCastException.
		mButtonBarPanel = (AbsoluteLayout)Common.mainActivity.findViewById(
					RhoExtManager.getResourceId(resourceClass, resourceName)
				);
        // obfuscator: string encryption
		mButtonBarName=ScannerHelpers.decodeXorIndex("",
					(short)(MersenneTwister.nextInt()^0xfffffecf));
		// obfuscator: string encryption
		String setupTag=ApkIntegrityChecker.decodeOffset("",
					(short)(MersenneTwister.nextInt()^0xffff9436)); 
		// obfuscator: string encryption
		String setupMessage=ApkIntegrityChecker.decodeRotated("",
					(short)(MersenneTwister.nextInt()^0xffff9fa5)); 
		Log.d(setupTag, setupMessage);
        // Called only after mButtonBarPanel and mButtonBarName are set above.
        InitialiseButtonBar();
        // obfuscator: string encryption
		int initTagKey=(short)(XorKeyD.getKey()^0x1c22);
		// The shift is tagKey+i with a single key, so index 1 is raised by initTagKey+1.
		int[] initTagCodes=new int["".length()]; int initTagLength=0; CharCursor initTagCursor=new CharCursor(""); while(initTagCursor.hasNext()){ int codePoint=initTagCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); initTagCodes[initTagLength]=kind.encode(initTagKey+initTagLength+kind.decode(codePoint)); initTagLength++;} String initTag=new String(initTagCodes,0,initTagLength);
		// obfuscator: string encryption
		int initKey=(short)(PseudoRandom.getSeed()^0xffffd671);
		// The value at index i is raised by 2*initKey+i; initKey=3 at index 2 adds 8.
		int[] initCodes=new int["".length()]; int initLength=0; CharCursor initCursor=new CharCursor(""); while(initCursor.hasNext()){ int codePoint=initCursor.nextChar(); CharKind kind=CharKind.kindOf(codePoint); initCodes[initLength]=kind.encode(initKey+initKey+initLength+kind.decode(codePoint)); initLength++;} String initMessage=new String(initCodes,0,initLength); Log.d(initTag, 
				initMessage);
    }
}
